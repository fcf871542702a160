/*
 * Shows the knowledge-map home screen as an expandable list of classes and their students. The
 * presenter loads data through firstInitData or refresh and calls back initStudentListView. A
 * click on the class entry or on a student opens the group or personal knowledge map through
 * IntentHelp, using the course read from UserInfoCacheBiz at click time.
 */
package com.nd.android.slp.teacher.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.presenter.KnowledgeHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IKnowledgeHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragment;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public class KnowledgeHomeFragment extends BaseFragment<IKnowledgeHomeView, KnowledgeHomePresenter>
        implements IKnowledgeHomeView, StudentListView.OnStudentClickListener{

    private StudentListView mListView;

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_knowledge_home;
    }

    @Override
    protected void afterCreateView(View contentView) {
        ExpandableListView listview = (ExpandableListView) findViewById(R.id.expandable_listview);
        mListView = new StudentListView(getContext(), listview);
        mListView.setOnStudentClickListener(this);

        // Records the knowledge-map platform event, then starts loading only once the list and its
        // listener are bound.
        SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Teacher.getFenXi_ZhiShiDiTu());
        mPresenter.firstInitData();
    }

    @Override
    public void initStudentListView(List<StudentListView.ClassEntity> datas) {
        mListView.setData(datas);
        // The first class group is expanded only for a non-empty list, while a null list is still
        // handed to setData.
        if (datas != null && datas.size() > 0) {
            mListView.expandGroup(0);
        }
        mListView.notifyDataSetChanged();
        mPresenter.showSuccessView();
    }

    /**
     * Does nothing without a presenter. reset precedes refreshData so the reload starts from the
     * presenter's reset state.
     */
    public void refresh() {
        if (mPresenter != null) {
            showLoadingView();
            mPresenter.reset();
            mPresenter.refreshData();
        }
    }

    @Override
    public Context getContext() {
        // Returns the application context, so the fragment must be attached to an activity,
        // including when afterCreateView builds the list.
        return getActivity().getApplicationContext();
    }

    @Override
    public void onChildClick(StudentListView.ClassInfo classInfo, StudentListView.Student student, int groupPosition, int childPosition) {
        LogUtil.d(TAG, "onChildClick, classId:" + classInfo.getClassId() + ", className:" + classInfo.getClassName() +
                ", studentName:" + student.getName() + ", studentId:" + student.getUid());
        String course = UserInfoCacheBiz.instance().getCurCourse();
        // Position 0 stands for the whole class and opens its group map. Any other position opens
        // the chosen student's personal map, passing the class id along.
        if (childPosition == 0) {
            IntentHelp.toKnowledgeMapGroup(getActivity(), classInfo.getClassId(), classInfo.getClassName(), course);
        } else {
            IntentHelp.toKnowledgeMapPersonal(getActivity(), student, course, classInfo.getClassId());
        }
    }

}
