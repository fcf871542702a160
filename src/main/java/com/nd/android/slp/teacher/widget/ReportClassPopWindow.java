/*
 * Shows a fixed-width popup list of class strings. Each row text is set through
 * CommonBiz.displayClassName, and the row at the last tapped position is marked activated. Tapping
 * a row records its position, passes that row's string to the select listener and closes the
 * popup.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class ReportClassPopWindow extends BaseListPopWindow<String> {

    private ListView mListView;

    private ISelectListener mSelectListener;

    public ReportClassPopWindow(Context context, List<String> dataList) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                dataList);
        // Width comes from a dimension resource, replacing the WRAP_CONTENT width given to the
        // superclass.
        final int popWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen
                .slp_exam_overview_class_pop_width);
        setWidth(popWindowWidth);
    }// end ReportClassPopWindow(Context context, List<String>
    // dataList)

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before dismiss so rows drawn later show this position as activated.
        mLastSelectPos = position;
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(position));
        }// end if

        dismiss();

    }// end onItemClick(AdapterView<?> parent, View view, int position, long id)

    @Override
    public int setContentLayout() {
        return R.layout.popwindow_report_class;
    }// end setContentLayout()

    @Override
    protected void initComponent() {
        // The cast requires the root of popwindow_report_class to be the ListView itself.
        mListView = (ListView) mContentView;
    }// end initComponent()

    @Override
    protected void initData() {
        // The adapter reads mDataList directly, so each row's position maps one-to-one to a string
        // in the list.
        mListView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_report_class_pop, R
                .id.tv_class_text, mDataList) {
            {
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Replaces the plain string the ArrayAdapter set with the form CommonBiz produces.
                CommonBiz.displayClassName(mDataList.get(position), textView);
                textView.setActivated(position == mLastSelectPos);
                return textView;
            }// end getView(int position, View convertView, ViewGroup parent)
        });

    }// end initData()

    public void setSelectListener(ISelectListener selectListener) {
        mSelectListener = selectListener;
    }// end setSelectListener(ISelectListener mSelectListener)

    /**
     * Receives the tapped string itself, not its position.
     */
    public interface ISelectListener {
        void onSelect(String select);
    }// end interface

}
