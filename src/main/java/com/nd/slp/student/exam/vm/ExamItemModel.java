package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.util.ExamAbortDateUtil;

/**
 * Exam item view model
 */

public class ExamItemModel extends BaseObservable {
    private ExamListItemBean bean;
    private SlpSystemConfig slpSystemConfig;

    public ExamItemModel(ExamListItemBean bean, SlpSystemConfig slpSystemConfig) {
        this.bean = bean;
        this.slpSystemConfig = slpSystemConfig;
    }

    public ExamListItemBean getBean() {
        return bean;
    }

    /**
     * Get course name for item
     * @return courseName
     */
    @Bindable
    public String getCourseName() {
        return SlpDataStoreFactory.getItemName(CodeTable.COURSE, bean.getCourse());
    }

    /**
     * Get exam name for item
     * @return examName
     */
    @Bindable
    public String getExamName() {
        return bean.getTitle();
    }

    /**
     * Get abort date of exam item
     * @return friendly formatted date string
     */
    @Bindable
    public String getEndDate() {
        return ExamAbortDateUtil.format2FriendlyDate(bean.getEnd_date());
    }

    /**
     * Get status name of item
     * @return status name
     */
    @Bindable
    public String getStatus() {
        // The name comes from the EXAM_STATUS code table, while getStatusColor matches the raw
        // code, so both rely on the same status codes.
        return SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, bean.getStatus());
    }

    /**
     * Get color of status item
     * @return color resource id
     */
    @Bindable
    public int getStatusColor() {
        int color;
        // Switching on a String throws NullPointerException for a null status, so the bean must
        // carry one.
        switch (bean.getStatus()) {
            case "Unstart":
                color = R.color.slp_term_exam_status_unstart;
                break;
            case "Ready":
                color = R.color.slp_term_exam_status_ready;
                break;
            case "Submit":
                color = R.color.slp_term_exam_status_submit;
                break;
            case "ReportCompleted":
                color = R.color.slp_term_exam_status_report_completed;
                break;
            case "UnjoinAndFinished":
                color = R.color.slp_term_exam_status_unjoin_and_finished;
                break;
            // Any status code not listed falls back to the normal text color instead of failing.
            default:
                color = R.color.slp_sdk_normal_text;
                break;
        }
        return color;
    }

    /**
     * Get course logo url string
     * @return url string
     */
    @Bindable
    public String getCourseLogo() {
        // Needs a non-null system config; its value and the course code together give the logo
        // URL.
        return CourseLogoBiz.getNormalImageUrl(slpSystemConfig.getValue(), bean.getCourse());
    }

}
