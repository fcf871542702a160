/*
 * Pairs an exam id with a flag saying whether every report for that exam is complete, for JSON
 * exchange with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamReportStatus implements Serializable{
    private String exam_id;
    /**
     * A primitive, so it reads false when never set or when absent from the JSON.
     */
    private boolean is_all_report;

    public ExamReportStatus() {
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public boolean is_all_report() {
        return is_all_report;
    }

    public void setIs_all_report(boolean is_all_report) {
        this.is_all_report = is_all_report;
    }
}
