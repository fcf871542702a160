/*
 * Spinner adapter that shows each CodeTitleInfo's name in both the closed view and the drop-down
 * list. It inflates its own layouts through createViewFromResource instead of ArrayAdapter's
 * views. The short constructor supplies a default layout and text id. The drop-down layout is
 * recorded whenever it is set, so getDropDownView always uses the latest one.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;

import java.util.List;

/**
 * 通用spinner的Adapter
 */
public class SpnCommonArrayAdapter extends ArrayAdapter<CodeTitleInfo> {

    private int mTextViewId;
    private int mResource;
    private int mDropDownResource;

    /**
     * @param context
     * @param resource 资源，可以是复杂的布局（里面有textview就行）
     * @param textViewResourceId textview的id
     * @param data 数据列表
     */
    public SpnCommonArrayAdapter(Context context, int resource, int textViewResourceId, List<CodeTitleInfo> data) {
        super(context, resource, textViewResourceId,data);
        mTextViewId = 0;
        mResource = resource;
        mTextViewId = textViewResourceId;
        // The constructor sets the common drop-down layout; a later call to
        // setDropDownViewResource replaces it and updates mDropDownResource.
        setDropDownViewResource(R.layout.item_spn_common_drop);
    }

    public SpnCommonArrayAdapter(Context context,List<CodeTitleInfo> data){
        this(context,R.layout.spiner_common_style,R.id.tv_spn_text,data);
    }

    @Override
    public void setDropDownViewResource(@LayoutRes int resource) {
        super.setDropDownViewResource(resource);
        // The override keeps a copy of the resource because getDropDownView inflates it itself
        // instead of relying on ArrayAdapter.
        mDropDownResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mDropDownResource);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        TextView text;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), resource, null);
        }

        try {
            // A text id of 0 means the whole layout is the TextView. Otherwise the view is found
            // by id, and a non-TextView causes a ClassCastException that is rethrown as
            // IllegalStateException.
            if (mTextViewId == 0) {
                text = (TextView)convertView;
            } else {
                text = ViewHolder.get(convertView, mTextViewId);
            }
        } catch (ClassCastException e) {
            Log.e("SpnCommonArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("SpnCommonArrayAdapter requires the resource ID to be a TextView", e);
        }

        CodeTitleInfo codeTitleInfo = getItem(position);
        text.setText(codeTitleInfo.getName());

        return convertView;
    }
}
