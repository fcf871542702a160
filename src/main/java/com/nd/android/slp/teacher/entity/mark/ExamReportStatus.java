/*
 * Records, for one exam id, whether all of that exam's reports are done; unknown JSON properties
 * are ignored.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamReportStatus implements Serializable {
	private String exam_id;
	/**
	 * A primitive boolean, so an absent flag reads as false.
	 */
	private boolean is_all_report;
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
