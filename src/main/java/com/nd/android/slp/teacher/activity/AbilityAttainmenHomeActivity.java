/*
 * Shows the teacher's classes in an expandable student list, plus "general" entry views, and sends
 * taps to the presenter to open class, student or overall ability reports. onCreate finds the
 * views and sets listeners before calling the presenter's firstInitData, so every field is set
 * before data arrives through initStudentListView. That callback compares the classes' edu
 * periods: if they all match, it shows one combined entry tagged with that period; if they differ,
 * it shows one entry per period among P1, P2 and P3. onClick reads either that tag or a fixed
 * period code, and onChildClick splits child taps into class-wide or per-student reports.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.nd.android.slp.teacher.presenter.AbilityAttainmenHomePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IAbilityAttainmenHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

public class AbilityAttainmenHomeActivity extends BasePActivity<IAbilityAttainmenHomeView, AbilityAttainmenHomePresenter>
        implements IAbilityAttainmenHomeView, StudentListView.OnStudentClickListener, View.OnClickListener {

    /**
     * Wraps the layout's ExpandableListView; it is built in onCreate, so initStudentListView needs
     * onCreate to have run first.
     */
    private StudentListView mListView;

    /**
     * Combined entry used when all classes share one edu period; its view tag carries that period
     * for onClick.
     */
    private View mGeneral;
    /**
     * Per-period entries, left visible only when the classes span more than one edu period.
     */
    private View mPrimaryGeneral;
    private View mJuniorGeneral;
    private View mSeniorGeneral;

    public AbilityAttainmenHomeActivity() {
    }

    @Override
    protected AbilityAttainmenHomePresenter createPresenter() {
        return new AbilityAttainmenHomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ability_attainmen_home);
        setTitleText(R.string.slp_student_list_view_title);

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandable_listview);
        mListView = new StudentListView(this, expandableListView);
        mListView.setOnStudentClickListener(this);

        mGeneral = findViewById(R.id.general);
        mGeneral.setOnClickListener(this);
        mPrimaryGeneral = findViewById(R.id.rl_primary);
        mJuniorGeneral = findViewById(R.id.rl_junior);
        mSeniorGeneral = findViewById(R.id.rl_senior);
        mPrimaryGeneral.setOnClickListener(this);
        mJuniorGeneral.setOnClickListener(this);
        mSeniorGeneral.setOnClickListener(this);
        // Called last so that any callback from the presenter finds the list wrapper and all entry
        // views already set.
        mPresenter.firstInitData();
    }

    @Override
    public void initStudentListView(List<StudentListView.ClassEntity> datas) {
        // With null data, entry visibilities are left unchanged, but setData below is still called
        // with null.
        if (datas != null) {
            String eduPeriodTemp = null;
            boolean seniorAndJuniorExits = false;
            for (int i = 0; i < datas.size(); i++) {
                StudentListView.ClassEntity classEntity = datas.get(i);
                // Set once any class's period differs from the one before it; for example P1, P1,
                // P2 sets the flag at the third class.
                if (eduPeriodTemp != null && !eduPeriodTemp.equals(classEntity.getClassInfo().getEdu_period())) {
                    seniorAndJuniorExits = true;
                }
                eduPeriodTemp = classEntity.getClassInfo().getEdu_period();

                // Each period seen reveals its own entry, and codes other than P1, P2 and P3
                // reveal nothing; in the single-period case these entries are all hidden again
                // below.
                if ("P1".equals(classEntity.getClassInfo().getEdu_period())) {
                    mPrimaryGeneral.setVisibility(View.VISIBLE);
                } else if ("P2".equals(classEntity.getClassInfo().getEdu_period())) {
                    mJuniorGeneral.setVisibility(View.VISIBLE);
                } else if ("P3".equals(classEntity.getClassInfo().getEdu_period())) {
                    mSeniorGeneral.setVisibility(View.VISIBLE);
                }
            }

            if (seniorAndJuniorExits) {
                mGeneral.setVisibility(View.GONE);
            } else {
                // All periods are equal here, so the last one seen stands for all; for example
                // three P2 classes give the tag "P2", while an empty list leaves the tag null.
                mGeneral.setTag(eduPeriodTemp);
                mPrimaryGeneral.setVisibility(View.GONE);
                mJuniorGeneral.setVisibility(View.GONE);
                mSeniorGeneral.setVisibility(View.GONE);
            }
        }

        mListView.setData(datas);
        mListView.expandGroup(0);
        mListView.notifyDataSetChanged();
        mPresenter.showSuccessView();
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onClick(View v) {
        // The tag is null if initStudentListView never ran or received an empty list, and that
        // null is passed on as the period.
        if (v == mGeneral) {
            String eduPeriod = (String) mGeneral.getTag();
            mPresenter.goAbilityReport4GeneralActivity(eduPeriod);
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
        StringBuilder sb = new StringBuilder();
        sb.append("onChildClick,").append("edu_period: ").append(classInfo.getEdu_period());
        sb.append(",  classId:").append(classInfo.getClassId());
        sb.append(", className:").append(classInfo.getClassName());
        sb.append(", studentName:").append(student.getName());
        sb.append(", studentId:").append(student.getUid());

        LogUtil.d(TAG, sb.toString());
        // Any other child is a student, whose uid and name are passed along with the class's
        // period, grade code and class id.
        if (childPosition == 0) {// 班级总体表现
            String classId = classInfo.getClassId();
            String className = classInfo.getClassName();
            String gradeCode = classInfo.getGradeCode();
            mPresenter.goAbilityReport4ClassActivity(classId, className, gradeCode, classInfo.getEdu_period());

        } else {
            String studentId = student.getUid();
            String studentName = student.getName();
            mPresenter.goAbilityReport4StudentActivity(studentId, studentName, classInfo.getEdu_period(), classInfo.getGradeCode(), classInfo.getClassId());
        }
    }

}
