/*
 * Lists the teacher's classes and students in an expandable list and opens knowledge maps from it.
 * onCreate wraps the layout's ExpandableListView in a StudentListView, registers itself for child
 * clicks, and then asks the presenter to load data. The presenter hands the class groups back
 * through initStudentListView, which fills the list, opens the first class and switches to the
 * success view. A tap on a child opens the class map for position 0 and a personal map for any
 * other position. Both use the course cached at the moment of the tap.
 */
package com.nd.android.slp.teacher.module.knowlegemap;

import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.KnowledgeHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

/**
 * 知识结构的学生列表的页面
 */
public class KnowledgeHomeActivity extends BasePActivity<IKnowledgeHomeView, KnowledgeHomePresenter> implements IKnowledgeHomeView,StudentListView.OnStudentClickListener {

    private StudentListView mListView;

    public KnowledgeHomeActivity() {
    }

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_home);
        setTitleText(R.string.slp_student_list_view_title);
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.expandable_listview);
        // mListView must exist before firstInitData runs, because initStudentListView writes into
        // it.
        mListView = new StudentListView(this, listView);
        mListView.setOnStudentClickListener(this);
        mPresenter.firstInitData();
    }

    @Override
    public void initStudentListView(List<StudentListView.ClassEntity> data) {
        mListView.setData(data);
        // Only the first class group starts expanded, and the others stay collapsed until tapped.
        mListView.expandGroup(0);
        mListView.notifyDataSetChanged();
        mPresenter.showSuccessView();
    }

    @Override
    public Context getContext() {
        // Callers of the view interface get the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public void onChildClick(final StudentListView.ClassInfo classInfo, final StudentListView.Student student, int groupPosition, int childPosition) {
        LogUtil.d(TAG, "onChildClick, classId:" + classInfo.getClassId()
                + ", className:" + classInfo.getClassName() + ", studentName:" + student.getName() + ", studentId:" + student.getUid());
        // The course is read at click time, so a course change in the cache affects the next tap.
        String course = UserInfoCacheBiz.instance().getCurCourse();
        if(childPosition  == 0){//班级知识结构 跳转
            // In this branch the tapped Student is not used; only the class id and name are
            // passed.
            IntentHelp.toKnowledgeMapGroup(KnowledgeHomeActivity.this, classInfo.getClassId(), classInfo.getClassName(), course);
        } else {//个人知识结构 跳转
            IntentHelp.toKnowledgeMapPersonal(KnowledgeHomeActivity.this, student, course, classInfo.getClassId());
        }

    }
}
