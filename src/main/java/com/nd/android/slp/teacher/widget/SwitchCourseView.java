/*
 * Drop-down course picker: a vertical RecyclerView inside a PopupWindow lists the courses given to
 * replaceData, showing each course's name and a highlight color for the selected one. Picking a
 * row switches the user's current course, flips the selected flag on every CourseInfo so that only
 * the matching code is selected, and passes the code and list to the home view. It then forwards
 * the click to any external listener and closes the popup. Each showAsDropDown call wraps this
 * view in a fresh window, and dismissal is forwarded to the listener set through
 * setOnDismissListener.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.android.slp.teacher.adapter.recyclerview.SimpleRecyclerViewAdapter;
import com.nd.android.slp.teacher.biz.DictTypeCacheBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.CourseInfo;
import com.nd.android.slp.teacher.presenter.viewintf.ISlpHomeView;
import com.nd.slp.exam.teacher.utils.ioc.InjectData;
import com.nd.slp.exam.teacher.utils.ioc.InjectView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;

import java.util.List;

public class SwitchCourseView extends LinearLayout {
    /**
     * Told about every course pick, together with the updated list.
     */
    private final ISlpHomeView mHomeView;
    private SimpleRecyclerViewAdapter mAdapter;
    private SimpleRecyclerViewAdapter.OnItemClickListener extItemClickListener;
    private PopupWindow mWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    public SwitchCourseView(Context context, ISlpHomeView view) {
        super(context);

        this.mHomeView = view;
        init();
    }

    private void init() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(lp);

        // Minimum width of 70dp and vertical padding of 7dp, e.g. 140 px and 14 px at density 2.0.
        recyclerView.setMinimumWidth((int) (70 * getResources().getDisplayMetrics().density));
        recyclerView.setPadding(0, (int) (7 * getResources().getDisplayMetrics().density), 0, (int) (7 * getResources().getDisplayMetrics().density));
        recyclerView.setBackgroundResource(R.drawable.slp_home_course_menu_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with null data; rows come from later replaceData calls.
        mAdapter = new SimpleRecyclerViewAdapter(null, R.layout.item_recycle_view_switch_course, MyViewHolder.class);
        mAdapter.addBindViewHolderListener(new SimpleRecyclerViewAdapter.OnBindViewHolderCallback() {
            {
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<?> mData) {
                MyViewHolder vh = (MyViewHolder) viewHolder;
                // The course name is looked up by code in the course dictionary cache; the
                // selected row gets the first color and the rest get the second.
                vh.courseTv.setText(DictTypeCacheBiz.instance().getCodeName(DictTypeConstant.DT_COURSE,
                        vh.courseCode));
                vh.courseTv.setTextColor(vh.isSelected ? 0xff3fd1ad : 0xff999999);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerViewAdapter.OnItemClickListener() {
            {
            }

            @Override
            public void onItemClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                MyViewHolder vh = (MyViewHolder) viewHolder;
                // The user's current course is switched before the list flags and the home view
                // are updated.
                UserInfoCacheBiz.instance().switchCourse(vh.courseCode);

                // Each item is cast to CourseInfo, so replaceData must be given only CourseInfo
                // items. vh.courseCode must be non-null for the equals call.
                List<?> datas = mAdapter.getData();
                if (datas != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        CourseInfo courseInfo = (CourseInfo) datas.get(i);
                        courseInfo.setSelected(vh.courseCode.equals(courseInfo.getCourseCode()));
                    }
                }
                // Gets the same list just updated, which may be null if no data was set.
                mHomeView.setCurCourse(vh.courseCode, datas);

                // The external listener runs after the internal handling and before the popup
                // closes.
                if (extItemClickListener != null) extItemClickListener.onItemClickListener(viewHolder, position);
                if (mWindow != null) mWindow.dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);

        addView(recyclerView);
    }

    public void setOnItemClickListener(SimpleRecyclerViewAdapter.OnItemClickListener listener) {
        this.extItemClickListener = listener;
    }

    public void replaceData(List<?> data) {
        mAdapter.updateData(data);
    }

    public void showAsDropDown(View anchor) {
        // A new window is created on each call, wrapping its content on both sides.
        mWindow = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, is set so that touches outside the
        // focusable window dismiss it.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        // Reads onDismissListener when the window closes, so the listener may be set before or
        // after showing.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            {
            }

            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        mWindow.update();

        // Shifts the popup 15dp left of the anchor's left edge, e.g. -45 px at density 3.0,
        // directly below it.
        mWindow.showAsDropDown(anchor, (int) (-15 * getResources().getDisplayMetrics().density), 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * The binder reads these annotated public fields; isSelected drives the text color and
     * courseCode the name lookup and the switch.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectData("isSelected")
        public boolean isSelected;
        @InjectData("courseCode")
        public String courseCode;
        @InjectView("tv_course")
        public TextView courseTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
