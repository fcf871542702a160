/*
 * Shows the ability-attainment analysis home screen: an expandable list of classes with their
 * students, plus buttons that open general reports by education period. The base class creates the
 * presenter. The presenter loads data through firstInitData or refresh, then calls back
 * initStudentListView with the class list. Clicks on a class row, a student or a period button are
 * forwarded to the presenter's navigation methods. Which period buttons appear is decided from the
 * edu_period codes P1, P2 and P3 found in the loaded classes.
 */
package com.nd.android.slp.teacher.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.presenter.AbilityAttainmenHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IAbilityAttainmenHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragment;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public class AbilityAttainmenHomeFragment extends BaseFragment<IAbilityAttainmenHomeView, AbilityAttainmenHomePresenter>
        implements IAbilityAttainmenHomeView, StudentListView.OnStudentClickListener, View.OnClickListener {

    private StudentListView mListView;
    /**
     * mGeneral opens one report for the single period shared by all classes, which is kept in its
     * tag. The three period views open P1, P2 or P3 directly.
     */
    private View mGeneral;
    private View mPrimaryGeneral;
    private View mJuniorGeneral;
    private View mSeniorGeneral;

    @Override
    protected AbilityAttainmenHomePresenter createPresenter() {
        return new AbilityAttainmenHomePresenter();
    }

    /**
     * Guarded by the null check so nothing happens without a presenter. reset runs before
     * refreshData so the reload starts from the presenter's reset state.
     */
    public void refresh() {
        if (mPresenter != null) {
            showLoadingView();
            mPresenter.reset();
            mPresenter.refreshData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ability_attainmen_home;
    }

    @Override
    protected void afterCreateView(View contentView) {
        // StudentListView wraps the raw ExpandableListView and reports clicks back through
        // onChildClick.
        ExpandableListView listview = (ExpandableListView) findViewById(R.id.expandable_listview);
        mListView = new StudentListView(getContext(), listview);
        mListView.setOnStudentClickListener(this);

        mGeneral = findViewById(R.id.general);
        mGeneral.setOnClickListener(this);

        mPrimaryGeneral = findViewById(R.id.rl_primary);
        mJuniorGeneral = findViewById(R.id.rl_junior);
        mSeniorGeneral = findViewById(R.id.rl_senior);
        mPrimaryGeneral.setOnClickListener(this);
        mJuniorGeneral.setOnClickListener(this);
        mSeniorGeneral.setOnClickListener(this);

        SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Teacher.getFenXi_NengLiSuYang());//平台功能-分析-能力素养
        // Loading starts only after every view and listener above is bound, because the callback
        // initStudentListView writes to them.
        mPresenter.firstInitData();
    }


    @Override
    public void initStudentListView(List<StudentListView.ClassEntity> datas) {
        // Walks the classes in order. isMore is set when any edu_period differs from the previous
        // class's period, and the P1, P2 or P3 button matching each class is turned visible.
        if (datas != null) {
            String str = null;
            String st = null;
            boolean isMore = false;
            for (int i = 0; i < datas.size(); i++) {
                str = datas.get(i).getClassInfo().getEdu_period();
                if (st != null) {
                    if (!st.equals(str)) {
                        isMore = true;
                    }
                }
                st = datas.get(i).getClassInfo().getEdu_period();
                if ("P1".equals(datas.get(i).getClassInfo().getEdu_period())) {
                    mPrimaryGeneral.setVisibility(View.VISIBLE);
                } else if ("P2".equals(datas.get(i).getClassInfo().getEdu_period())) {
                    mJuniorGeneral.setVisibility(View.VISIBLE);
                } else if ("P3".equals(datas.get(i).getClassInfo().getEdu_period())) {
                    mSeniorGeneral.setVisibility(View.VISIBLE);
                }
            }
            // Example: periods P1, P1, P2 set isMore, show the primary and junior buttons and hide
            // mGeneral. Periods P2, P2 leave isMore false, tag mGeneral with P2 and hide all three
            // period buttons. An empty list also takes the else branch, leaving a null tag.
            if (isMore) {
                mGeneral.setVisibility(View.GONE);
            } else {
                mGeneral.setTag(st);
                mPrimaryGeneral.setVisibility(View.GONE);
                mJuniorGeneral.setVisibility(View.GONE);
                mSeniorGeneral.setVisibility(View.GONE);
            }
        }


        // setData runs even for a null list, while the first group is expanded only when at least
        // one class exists.
        mListView.setData(datas);
        if (datas != null && datas.size() > 0) {
            mListView.expandGroup(0);
        }
        mListView.notifyDataSetChanged();
        // The success view is requested through the presenter only after the list has been filled
        // and notified.
        mPresenter.showSuccessView();
    }

    @Override
    public Context getContext() {
        // Returns the application context, so the fragment must be attached to an activity
        // whenever this is called, including from afterCreateView.
        return getActivity().getApplicationContext();
    }

    @Override
    public void onClick(View v) {
        if (v == mGeneral) {
            // The tag holds the last scanned period and is set only when every class shares one
            // period.
            String eudPeriod = (String) mGeneral.getTag();
            mPresenter.goAbilityReport4GeneralActivity(eudPeriod);
        } else if (v == mPrimaryGeneral) {
            mPresenter.goAbilityReport4GeneralActivity("P1");
        } else if (v == mJuniorGeneral) {
            mPresenter.goAbilityReport4GeneralActivity("P2");
        } else if (v == mSeniorGeneral) {
            mPresenter.goAbilityReport4GeneralActivity("P3");
        }
    }

    @Override
    public void onChildClick(StudentListView.ClassInfo classInfo, StudentListView.Student student, int groupPosition, int childPosition) {
        LogUtil.d(TAG, "onChildClick,edu_period: " + classInfo.getEdu_period() + ",  classId:" + classInfo.getClassId() +
                ", className:" + classInfo.getClassName() + ", studentName:" + student.getName() + ", studentId:"
                + student.getUid());
        // Child position 0 is treated as the class entry and opens the class report; any other
        // position opens that student's report with the class's period, grade and id.
        if (childPosition == 0) {
            String classId = classInfo.getClassId();
            String className = classInfo.getClassName();
            String gradeGode = classInfo.getGradeCode();
            mPresenter.goAbilityReport4ClassActivity(classId, className, gradeGode, classInfo.getEdu_period());
        } else {
            String studentId = student.getUid();
            String studentName = student.getName();
            mPresenter.goAbilityReport4StudentActivity(studentId, studentName, classInfo.getEdu_period(),
                    classInfo.getGradeCode(), classInfo.getClassId());
        }
    }
}
