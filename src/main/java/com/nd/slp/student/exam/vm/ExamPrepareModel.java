/*
 * Holds an exam's details, its exam type, its current status and its report and exam session ids.
 * From these it derives the prepare screen's button text, enabled state and read-report
 * visibility. Term exams and other exam types follow separate rules, chosen by comparing examType
 * with ExamType.Term. Only the status can change after construction; setSlpExamStatus stores it
 * and calls notifyChange so every bound property is recomputed.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.ExamType;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.util.ExamAbortDateUtil;

/**
 * Exam prepare view model
 */

public class ExamPrepareModel extends BaseObservable {
    // 考试信息
    private ExamMineBean bean;
    // 考试类型
    private String examType;
    // slp status
    private String slpExamStatus;
    /**
     * A non-empty report session id is what makes the read-report button appear for non-term
     * exams.
     */
    private String reportSessionId;
    /**
     * A non-empty exam session id marks an attempt already begun, which turns the Ready button
     * text from start into continue.
     */
    private String examSessionId;

    public ExamPrepareModel(ExamMineBean bean, String examType, String slpExamStatus,
                            String reportSessionId, String examSessionId) {
        this.bean = bean;
        this.examType = examType;
        this.slpExamStatus = slpExamStatus;
        this.reportSessionId = reportSessionId;
        this.examSessionId = examSessionId;
    }

    public ExamMineBean getBean() {
        return bean;
    }

    public String getExamType() {
        return examType;
    }

    public void setSlpExamStatus(String status) {
        this.slpExamStatus = status;
        notifyChange();
    }

    @Bindable
    public String getSlpExamStatus() {
        return slpExamStatus;
    }

    @Bindable
    public boolean isTermExam() {
        // examType must be non-null here; both checks compare it with the string the ExamType
        // constants return.
        return examType.equals(ExamType.Term.getExamType());
    }

    @Bindable
    public boolean isDailyExam() {
        return examType.equals(ExamType.Daily.getExamType());
    }

    @Bindable
    public String getBeginTime() {
        return ExamAbortDateUtil.format2FriendlyDate(bean.getBegin_time());
    }

    @Bindable
    public String getEndTime() {
        return ExamAbortDateUtil.format2FriendlyDate(bean.getEnd_time());
    }

    @Bindable
    public int getPrepareButtonText() {
        int resId;
        // For term exams, Ready gives start or continue and UnjoinAndFinished gives the finished
        // text. Any other status, such as Submit, gives 0, which is no string resource. Other exam
        // types also map ReportCompleted to the start text, so a completed exam shows start again.
        if (isTermExam()) {
            // Ready状态下已有examSessionId则为继续，否则为开始
            switch (slpExamStatus) {
                case "Ready":
                    if (TextUtils.isEmpty(examSessionId)) {
                        resId = R.string.slp_exam_prepare_button_start_text;
                    } else {
                        resId = R.string.slp_exam_prepare_button_continue_text;
                    }
                    break;
                case "UnjoinAndFinished":
                    resId = R.string.slp_exam_prepare_button_finished_text;
                    break;
                default:
                    resId = 0;
                    break;
            }
        } else {
            switch (slpExamStatus) {
                case "UnjoinAndFinished":
                    resId = R.string.slp_exam_prepare_button_finished_text;
                    break;
                case "ReportCompleted":
                    resId = R.string.slp_exam_prepare_button_start_text;
                    break;
                case "Ready":
                    if (TextUtils.isEmpty(examSessionId)) {
                        resId = R.string.slp_exam_prepare_button_start_text;
                    } else {
                        resId = R.string.slp_exam_prepare_button_continue_text;
                    }
                    break;
                default:
                    resId = 0;
                    break;
            }
        }

        return resId;
    }

    @Bindable
    public boolean isShowReadReportButton() {
        // Term exams never show this button; other types show it once a report session id exists,
        // whatever the status.
        if (!isTermExam() && !TextUtils.isEmpty(reportSessionId)) return true;
        return false;
    }

    @Bindable
    public boolean isPrepareButtonEnabled() {
        boolean result;
        // Mirrors the text rules: term exams are enabled only in Ready, and other types in Ready
        // or ReportCompleted. Every other status, including unknown ones, disables the button.
        if (isTermExam()) {
            switch (slpExamStatus) {
                case "Ready":
                    result = true;
                    break;
                case "UnjoinAndFinished":
                    result = false;
                    break;
                default:
                    result = false;
                    break;
            }
        } else {
            switch (slpExamStatus) {
                case "Ready":
                    result = true;
                    break;
                case "ReportCompleted":
                    result = true;
                    break;
                case "UnjoinAndFinished":
                    result = false;
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }
}
