/*
 * Derives a review list row's button text, enabled state, score text and icons from an exam list
 * item and a server time. The exam's status string drives most choices. Only term and daily exams,
 * per test_type, show a numeric score; other types show the score icon instead.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.slp.student.exam.ExamType;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;

import java.util.Date;

/**
 * Exam Review model
 */

public class ExamReviewModel extends BaseObservable{
    // 考试信息
    private ExamListItemBean bean;
    // 服务器时间
    private Date serverTime;

    /**
     * time may be null; getReviewButtonText then falls back to the plain waiting-report text.
     */
    public ExamReviewModel(ExamListItemBean bean, Date time) {
        this.bean = bean;
        this.serverTime = time;
    }

    @Bindable
    public int getReviewButtonText() {
        int resId = 0;
        switch (bean.getStatus()) {
            case "Submit":
                if (serverTime != null) {
                    // Once the server time reaches the exam end date, as read by
                    // DateUtil.format2Long, a submitted exam waits on report analysis; before that
                    // it waits on the report.
                    if (serverTime.getTime() >= DateUtil.format2Long(bean.getEnd_date()))
                        resId = R.string.slp_exam_review_button_waiting_report_analysis_text;
                    else
                        resId = R.string.slp_exam_review_button_waiting_report_text;
                } else {
                    resId = R.string.slp_exam_review_button_waiting_report_text;
                }
                break;
            case "ReportCompleted":
                resId = R.string.slp_exam_review_button_reading_report_text;
                break;
        }
        // Statuses other than Submit and ReportCompleted return 0, meaning no string resource.
        return resId;
    }

    public boolean isTermExam() {
        return bean.getTest_type().equals(ExamType.Term.getExamType());
    }

    public boolean isDailExam() {
        return bean.getTest_type().equals(ExamType.Daily.getExamType());
    }

    /**
     * Student exam score - only in term exam and daily exam with completed report
     * @return score
     */
    @Bindable
    public String getExamScore() {
        String score = "";
        if (isTermExam() || isDailExam()) {
            if ("ReportCompleted".equals(bean.getStatus())) {
                score = bean.getScore() + "";
                // Drops a trailing ".0" so whole scores read cleanly: "85.0" becomes "85", while
                // "85.5" is kept. The score stays empty unless the report is completed.
                if (score.endsWith(".0")) score = score.substring(0, score.indexOf(".0"));
            }
        }
        return score;
    }

    /**
     * Exam score icon if not term exam or daily exam, or if exam is submitted
     * @return true - 显示分数图标
     */
    @Bindable
    public boolean isShowScoreIcon() {
        // Complements getExamScore: the icon shows for other exam types and for submitted exams
        // that have no score yet.
        return (!isTermExam() && !isDailExam())
                || "Submit".equals(bean.getStatus());
    }

    /**
     * Exam ability level icon
     * @return drawable resource id
     */
    @Bindable
    public int getAbilityLevelIcon() {
        int res = R.drawable.slp_ic_uts_unknown;
        // The unknown icon stays for any status but ReportCompleted, for an empty level, or for a
        // level outside the five known values.
        if (bean.getStatus().equals("ReportCompleted")
                && !TextUtils.isEmpty(bean.getAbility_level())) {
            switch (bean.getAbility_level()){
                case "not_up":
                    res = R.drawable.slp_ic_uts_notup;
                    break;
                case "up":
                    res = R.drawable.slp_ic_uts_up;
                    break;
                case "good":
                    res = R.drawable.slp_ic_uts_good;
                    break;
                case "outstanding":
                    res = R.drawable.slp_ic_uts_outstanding;
                    break;
                case "excellence":
                    res = R.drawable.slp_ic_uts_excellence;
                    break;
            }
        }
        return res;
    }

    /**
     * Review button enabled status
     * @return true - 可点
     */
    @Bindable
    public boolean isReviewButtonEnabled() {
        return "ReportCompleted".equals(bean.getStatus());
    }
}
