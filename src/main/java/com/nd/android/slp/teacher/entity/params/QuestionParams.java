/*
 * Extends the report parameters with a list of question ids and a paper id. The type is
 * Serializable and skips unknown JSON properties when deserialized.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionParams extends BaseReportParams implements Serializable {
	private List<QuestionIdInfo> questions;
	private String paper_id;

	public List<QuestionIdInfo> getQuestions() {
		return questions;
	}

	public void setQuestions(List<QuestionIdInfo> questions) {
		this.questions = questions;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

}
