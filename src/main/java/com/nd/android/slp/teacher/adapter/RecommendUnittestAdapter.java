/*
 * Shows each recommended test's title as one row whose whole layout is a TextView, reusing the
 * recycled row view.
 */
package com.nd.android.slp.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.service.UnittestInfo;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

/**
 * 推荐试题列表适配器
 */
public class RecommendUnittestAdapter extends BaseRefrenceAdapter<UnittestInfo>{

    public RecommendUnittestAdapter(List<UnittestInfo> lstUnittests) {
        super(lstUnittests);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_recommend_unittest,null);
        }
        // The cast requires the root of item_recommend_unittest to be a TextView.
        TextView tvUnittestName = (TextView) convertView;
        UnittestInfo unittestInfo = getItem(position);
        // A null item clears the text so a recycled row does not keep another test's title.
        if(unittestInfo != null){
            tvUnittestName.setText(unittestInfo.getTitle());
        }else{
            tvUnittestName.setText("");
        }
        return convertView;
    }
}
