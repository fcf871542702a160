/*
 * Shows one student's profile and statistics. onCreate binds the views and fills them with
 * placeholders built from the "student_uid" intent extra, then passes the intent extras to the
 * presenter. initStudentInfo(info) later refills every field from the loaded statistics.
 * updateCourseText sets the advantage-course line separately.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.StudentStatistucsInfo;
import com.nd.android.slp.teacher.presenter.StudentInfoPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IStudentInfoView;
import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StudentInfoActivity extends BasePActivity<IStudentInfoView,StudentInfoPresenter> implements IStudentInfoView{
    private ImageView mIvAvatar;

    private TextView mTvStuName;
    private TextView mTvSchoolName;
    private TextView mTvAdvantageCourse;
    private TextView mTvGrade;
    private TextView mTvSex;
    private TextView mTvOnlineTime;
    private TextView mTvPayCredit;
    private TextView mTvLearningAbility;
    private TextView mTvBedirectedTimes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        // Views are bound, and placeholders shown, before the presenter starts, so any callback
        // from it finds non-null view fields.
        initComponent();
        mPresenter.init(getIntent().getExtras());
    }

    private void initComponent(){
        setTitleText(R.string.slp_stu_info);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvStuName = (TextView) findViewById(R.id.tv_name);
        mTvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        mTvGrade = (TextView) findViewById(R.id.tv_grade);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvAdvantageCourse = (TextView) findViewById(R.id.tv_advantage_course);
        mTvOnlineTime = (TextView) findViewById(R.id.tv_online_time);
        mTvPayCredit = (TextView) findViewById(R.id.tv_pay_credit);
        mTvLearningAbility = (TextView) findViewById(R.id.tv_learning_ability);
        mTvBedirectedTimes = (TextView) findViewById(R.id.tv_bedirected_times);

        // A null argument shows placeholder values until the real statistics arrive.
        initStudentInfo(null);
    }

    @Override
    protected StudentInfoPresenter createPresenter() {
        return new StudentInfoPresenter();
    }

    /**
     * Fills every field from info, or with placeholders when info is null. Numeric fields go
     * through CommonBiz.setText with their splice template, and the grade goes through the grade
     * dictionary unless it is empty.
     */
    @Override
    public void initStudentInfo(StudentStatistucsInfo info) {
        String unknown = getString(R.string.slp_none);
        String uid,studentName, schoolName, stageCode, sexCode, onlineTime;
        int payBonusPoints, learningAbility, guideCount;
        if (info == null){ // 没有统计数据时，使用上个页面传过来的uid显示最少的数据
            // The uid doubles as the displayed name. Long.valueOf below throws if the extra is
            // missing or not numeric.
            uid = studentName = getIntent().getStringExtra("student_uid");
            schoolName = unknown;
            // An empty stage code, rather than the "none" text, makes the grade line below use the
            // template with the "none" text directly, without a dictionary lookup.
            stageCode ="";
            sexCode = unknown;
            onlineTime = DateUtil.formatDDHHMMSS(0L);
            payBonusPoints = 0;
            learningAbility = 0;
            guideCount = 0;
            // Only the placeholder path sets the course text here; with real data it is left to
            // updateCourseText.
            updateCourseText(unknown);
        }else{
            uid = info.getUser_id();
            studentName = info.getReal_name();
            schoolName = TextUtils.isEmpty(info.getSchool_name()) ? unknown : info.getSchool_name();
            stageCode = TextUtils.isEmpty(info.getGrade()) ? unknown : info.getGrade();
            sexCode = TextUtils.isEmpty(info.getSex()) ? unknown : info.getSex();
            onlineTime = DateUtil.formatDDHHMMSS(info.getOnline_duration());
            payBonusPoints = info.getPayment_bonus_point();
            learningAbility = info.getLearning_ability();
            guideCount = info.getGuide_count();
        }
        // The avatar URL is built from the numeric uid at size 240.
        ImageLoader.getInstance().displayImage(CommonBiz.getRealAvatarUrl(Long.valueOf(uid),240),mIvAvatar, Constant.USER_ICON_OPTIONS);
        mTvStuName.setText(studentName);
        CommonBiz.setText(mTvSchoolName, R.string.slp_splice_stu_info_school_name,true,schoolName);
        if (TextUtils.isEmpty(stageCode)){//返回的阶段是空字符串的情况也要显示“无”
            CommonBiz.setText(mTvGrade, R.string.slp_splice_stu_info_grade,true,unknown);
        }else{
            CommonBiz.displayCodeTypeName(DictTypeConstant.DT_GRADE, stageCode, R.string.slp_splice_stu_info_grade,true, mTvGrade);
        }
        CommonBiz.setText(mTvSex, R.string.slp_splice_stu_info_sex,true,sexCode);
        CommonBiz.setText(mTvOnlineTime,R.string.slp_splice_stu_info_online_time,true,onlineTime);
        CommonBiz.setText(mTvPayCredit,R.string.slp_splice_stu_info_pay_credit,true,payBonusPoints);
        CommonBiz.setText(mTvLearningAbility,R.string.slp_splice_stu_info_learning_ability,true,learningAbility);
        CommonBiz.setText(mTvBedirectedTimes,R.string.slp_splice_stu_info_bedirected_times,true,guideCount);
    }

    @Override
    public void updateCourseText(String formatCourse) {
        CommonBiz.setText(mTvAdvantageCourse,R.string.slp_splice_stu_info_advantage_course,true,TextUtils.isEmpty(formatCourse) ? getString(R.string.slp_none) : formatCourse );
    }
}
