/*
 * Lists a class's students; tapping one asks the presenter to open that student's improvement
 * resources for the given education period. onCreate sets the layout and then calls
 * mPresenter.init(intent), which is expected to call initComponent before initStudentList, because
 * mLvStudents is only found in initComponent.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.android.slp.teacher.activity.base.BaseResourcePActivity;
import com.nd.android.slp.teacher.adapter.ClassImproveResourceStudentAdapter;
import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.presenter.ClassImproveResourceStudentPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IClassImproveResourceStudentView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;

import java.util.List;

/**
 * 类：班级提升学生选择页
 */
public class ClassImproveResourceStudentActivity extends BaseResourcePActivity<IClassImproveResourceStudentView, ClassImproveResourceStudentPresenter> implements IClassImproveResourceStudentView {

    private ListView mLvStudents;

    private ClassImproveResourceStudentAdapter mStudentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_improve_resource_student);
        mPresenter.init(getIntent());
    }

    @Override
    protected ClassImproveResourceStudentPresenter createPresenter() {
        return new ClassImproveResourceStudentPresenter();
    }

    @Override
    public void initComponent(String class_name) {
        setTitleText(class_name);
        mLvStudents = (ListView) findViewById(R.id.lv_student);
    }

    @Override
    public void initTopLayout(BaseReportKnowledgeParams params) {
        //无操作
    }

    @Override
    public void initStudentList(List<UserInfo> studentList, final String edu_period) {
        // Each call replaces the adapter and the click listener. The listener reads
        // mStudentAdapter when a click happens, so the tapped item always comes from the latest
        // list, while edu_period is fixed as it was when the listener was made.
        mStudentAdapter = new ClassImproveResourceStudentAdapter(this, studentList, edu_period);
        mLvStudents.setAdapter(mStudentAdapter);
        mLvStudents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds only while the adapter's items are UserInfo objects built from
                // studentList.
                mPresenter.toImproveResourceActivity((UserInfo) mStudentAdapter.getItem(position), edu_period);
            }
        });
    }

    @Override
    public void notifyDataChanged() {

    }


}
