/*
 * Shows the teacher's own profile page: avatar, name, school, district, subject, title, honours,
 * and counts of answers and adoptions. MinePresenter supplies the data through the IMineView
 * callbacks. onCreate binds the views before calling firstInitData, and onResume asks for the
 * counts again each time the page comes back to the front. The three count panels all open the
 * same answers page, favorites and history open their own pages, and the top-right button leads to
 * the settings page through the presenter. The question-record entry fetches a URL from the server
 * and opens it either as a web page or as an in-app page, depending on its prefix.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.net.response.QuestionURLResponse;
import com.nd.android.slp.teacher.net.response.TeacherAnswersCountResponse;
import com.nd.android.slp.teacher.presenter.MinePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IMineView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.view.GlideCircleTransform;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.IStatusBarInterface;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 模块名称：教师个人中心的个人资料界面
 *
 */
public class MineActivity extends BasePActivity<IMineView, MinePresenter> implements IMineView, IStatusBarInterface {

    private CircleImageView imgTeaHead;
    private TextView tvTeaName;
    private TextView tvTeaSchool;
    private TextView tvTeaDistrict;
    private TextView tvTeaProfess;
    private TextView tvTeaDesign;
    private TextView tvTeaSubject;
    private ImageView imgMineSetting;   // 右上按钮

    private TextView tvTeacherAnswers;   // 答案数量
    private TextView tvTeacherAdopt;   // 采纳数量
    private TextView tvTeacherAdopts;   // 采纳率

    private LinearLayout llTeacherAnswers;
    private LinearLayout llTeacherAdopt;
    private LinearLayout llTeacherAdopts;

    private OnPartRepeatClickListener mClickListener = new OnPartRepeatClickListener() {
        {
        }

        @Override
        public void onNormalClick(View v) {
            //我的解答
            if (v == llTeacherAnswers) {
                // The answers, adoption and adoption-rate panels all open the same teacher answers
                // page.
                IntentHelp.toTeacherAnsers(getViewActivity());
                //我的采纳
            } else if (v == llTeacherAdopt) {
                IntentHelp.toTeacherAnsers(getViewActivity());
                //采纳率
            } else if (v == llTeacherAdopts) {
                IntentHelp.toTeacherAnsers(getViewActivity());
                //点击我的收藏
            } else if (v.getId() == R.id.favorites) {
                IntentHelp.toFavorites(getViewActivity());
                //点击学习历史
            } else if (v.getId() == R.id.history) {
                IntentHelp.toHistory(getViewActivity());
            }
        }
    };

    public MineActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initComponent();

        // The views have to be bound first, because the presenter's callbacks write into them.
        mPresenter.firstInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are requested again on every resume, so they stay current after the teacher
        // answers elsewhere. The check skips the request if the views were never bound.
        if (llTeacherAnswers != null) {
            mPresenter.getTeacherAnswersCount();
        }
    }

    private void initComponent() {
        imgTeaHead = (CircleImageView) findViewById(R.id.img_tea_head);
        tvTeaName = (TextView) findViewById(R.id.tv_tea_name);
        tvTeaSchool = (TextView) findViewById(R.id.tv_tea_school);
        tvTeaDistrict = (TextView) findViewById(R.id.tv_tea_district);
        tvTeaProfess = (TextView) findViewById(R.id.tv_tea_profess);
        tvTeaDesign = (TextView) findViewById(R.id.tv_tea_design);
        tvTeaSubject = (TextView) findViewById(R.id.tv_tea_subject);
        imgMineSetting = (ImageView) findViewById(R.id.img_mine_setting);
        llTeacherAnswers = (LinearLayout) findViewById(R.id.ll_teacher_answers);
        llTeacherAdopt = (LinearLayout) findViewById(R.id.ll_teacher_adopt);
        llTeacherAdopts = (LinearLayout) findViewById(R.id.ll_teacher_adopts);
        tvTeacherAnswers = (TextView) findViewById(R.id.tv_teacher_answers);
        tvTeacherAdopt = (TextView) findViewById(R.id.tv_teacher_adopt);
        tvTeacherAdopts = (TextView) findViewById(R.id.tv_teacher_adopts);

        //点击我的收藏
        findViewById(R.id.favorites).setOnClickListener(mClickListener);
        findViewById(R.id.history).setOnClickListener(mClickListener);

        // The top bar shows the setting icon in place of a back button, and taps on it go to
        // onRightButtonClick.
        hideBackButton();
        showRightImageButton(R.drawable.slp_mine_setting_icon);
        imgMineSetting.setOnClickListener(mClickListener);

        llTeacherAnswers.setOnClickListener(mClickListener);
        llTeacherAdopt.setOnClickListener(mClickListener);
        llTeacherAdopts.setOnClickListener(mClickListener);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void onRightButtonClick() {
        mPresenter.gotoSettingPage();
    }

    @Override
    public void updateTeacherInfo(UserInfo userInfo) {
        // A null user leaves everything as it was.
        if (userInfo == null) {
            return;
        }
        // A missing real name leaves the title empty.
        String name = "";
        if (userInfo.getReal_name() != null) {
            name = userInfo.getReal_name();
        }
        setTitleText(name);

        // An empty id keeps uid at 0. Otherwise the id is parsed as a number, e.g. "1024" gives
        // 1024; a non-numeric id makes parseLong throw NumberFormatException.
        long uid = 0l;
        if (!TextUtils.isEmpty(userInfo.getId())) {
            uid = Long.parseLong(userInfo.getId());
        }
        LogUtil.d(TAG, "uid = " + uid);
        String headPhotoUrl = CommonBiz.getRealAvatarUrl(uid);
        LogUtil.d(TAG, "head photo url: " + headPhotoUrl);
        Drawable holderDrawable = getResources().getDrawable(R.drawable.slp_avatar_default_large);
        // The default large avatar shows while the image loads, and the result is cropped to a
        // circle.
        Glide.with(imgTeaHead.getContext())
                .load(headPhotoUrl)
                .placeholder(holderDrawable)
                .bitmapTransform(new GlideCircleTransform(imgTeaHead.getContext()))
                .into(imgTeaHead);

        TeacherInfo teacherInfo = userInfo.getTeacher_info();
        // Without teacher info, school and district keep whatever they last showed.
        if (teacherInfo == null) {
            LogUtil.w(TAG, "teacher info is null. ");
        } else {
            // A missing school shows the "none" string, while a missing district below shows an
            // empty string.
            String none = getString(R.string.slp_none);
            String school = none;
            if (teacherInfo.getSchool_name() != null) {
                school = teacherInfo.getSchool_name();
            }
            tvTeaSchool.setText(school);
            String district =  "";
            if (teacherInfo.getAnchor() != null) {
                district = teacherInfo.getAnchor();
            }
            tvTeaDistrict.setText(district);
        }
    }

    @Override
    public void showCourse(String formatCourse) {
        LogUtil.e(TAG, "showCourse formatCourse=" + formatCourse);
        tvTeaSubject.setText(formatCourse);
    }

    @Override
    public void showProfessionalTitle(String professionalTitle) {
        // Both null and empty titles fall back to the "none" string, as do honours below.
        if (TextUtils.isEmpty(professionalTitle)) {
            tvTeaProfess.setText(R.string.slp_none);
        } else {
            tvTeaProfess.setText(professionalTitle);
        }
    }

    @Override
    public void showHonorary(String formatHonorary) {
        if (TextUtils.isEmpty(formatHonorary)) {
            tvTeaDesign.setText(R.string.slp_none);
        } else {
            tvTeaDesign.setText(formatHonorary);
        }
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.slp_color_3ed1ad);
    }

    @Override
    public void updateTeacherAnswersCount(TeacherAnswersCountResponse response) {
        // A null response leaves the previous counts on screen.
        if (response != null) {
            tvTeacherAnswers.setText(getResources().getString(R.string.slp_mine_teacher_answers, String.valueOf(response.getAnswer_count())));
            tvTeacherAdopt.setText(getResources().getString(R.string.slp_mine_teacher_accept, String.valueOf(response.getAccept_count())));
            // The percent sign is appended after formatting, so an accept_percent of 75 shows as
            // the formatted text followed by "%".
            String acceptPercentText = getResources().getString(R.string.slp_mine_teacher_accepts, String.valueOf(response.getAccept_percent()));
            tvTeacherAdopts.setText(acceptPercentText + "%");
        }
    }

    /**
     * 约课记录
     *
     * @param view
     */
    public void onReservationRecordClick(View view) {
        // Opens the reservation record page; the View argument is unused.
        IntentHelp.toReservationRecord(this);
    }

    /**
     * 问题记录
     *
     * @param view
     */
    public void onQuestionRecordClick(View view) {
        // The target page is not fixed here; its URL comes from the server each time.
        SlpTeacherNetBiz.getQuestionURL(new IRestfulCallback<QuestionURLResponse>() {
            {
            }

            @Override
            public void onSuccess(QuestionURLResponse result) {
                String mUrl = result.getMobile_url();
                // A null or empty URL does nothing.
                if (mUrl != null && !mUrl.equals("")) {
                    // The prefix check ignores case, and "http" also matches "https". Such URLs
                    // open in QuestionnaireActivity, "cmp" URLs go through the app factory's page
                    // routing, and any other prefix is ignored.
                    if (mUrl.toLowerCase().startsWith("http")) {
                        Intent intent = QuestionnaireActivity.getIntent(MineActivity.this, mUrl);
                        startActivity(intent);
                    } else if (mUrl.toLowerCase().startsWith("cmp")) {
                        AppFactory.instance().getIApfPage().goPage(MineActivity.this, mUrl);
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {

            }
        });

    }

}
