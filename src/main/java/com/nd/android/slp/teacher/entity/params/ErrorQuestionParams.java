/*
 * Extends the report parameters with a list of error question ids and implements Serializable.
 * Unknown JSON properties are ignored when it is deserialized.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorQuestionParams extends BaseReportParams implements Serializable{
	private List<QuestionIdInfo> error_questions;

	public List<QuestionIdInfo> getError_questions() {
		return error_questions;
	}

	public void setError_questions(List<QuestionIdInfo> error_questions) {
		this.error_questions = error_questions;
	}
	
	
}
