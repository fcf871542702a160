/*
 * Popup list of class names that shows the chosen one as activated, reports a tap to an
 * ISelectListener and then closes. It relies on BaseListPopWindow for the data list, content view,
 * context and last selected position, and fills in the layout, component and data hooks.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;

import java.util.List;

public class ReportClassPopWindow extends BaseListPopWindow<String> {

    private ListView mListView;

    private ISelectListener mSelectListener;

    public ReportClassPopWindow(Context context, List<String> dataList) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, dataList);

        // The width from a dimension resource replaces the WRAP_CONTENT width passed to the base
        // constructor; the height stays wrapped.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.slp_exam_overview_class_pop_width);
        setWidth(width);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before dismissing, so the adapter marks this row as activated when the list is
        // shown again.
        mLastSelectPos = position;
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(position));
        }

        dismiss();
    }

    @Override
    public int setContentLayout() {
        return R.layout.slp_te_popwindow_report_class;
    }

    @Override
    protected void initComponent() {
        // The layout's root view is the ListView itself, so the content view is cast directly.
        mListView = (ListView) mContentView;
    }

    @Override
    protected void initData() {
        mListView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.slp_te_item_report_class_pop, R.id.tv_class_text, mDataList) {
            {
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // The text set by the superclass is replaced by CommonBiz's formatted class name.
                CommonBiz.displayClassName(mDataList.get(position), textView);
                textView.setActivated(position == mLastSelectPos);
                return textView;
            }
        });
    }

    public void setSelectListener(ISelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * 选择监听器
     */
    public interface ISelectListener {
        void onSelect(String item);
    }
}
