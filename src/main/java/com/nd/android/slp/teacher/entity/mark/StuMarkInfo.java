/*
 * Extends the base per-student marking record with the student's question answers, the count of
 * questions already marked, and an ability level. The overridden ability-level accessors keep that
 * value in this subclass's own field, so calls through a BaseStuMarkInfo reference read and write
 * it there.
 */
package com.nd.android.slp.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StuMarkInfo extends BaseStuMarkInfo {
	private List<QuestionEleanMarkInfo> answers;
	/**
	 * Kept as a plain stored count rather than derived from answers, so the two can differ.
	 */
	private int mark_count;//已批改题目数量
	private String ability_level;//能力等级
	public int getMark_count() {
		return mark_count;
	}
	public void setMark_count(int mark_count) {
		this.mark_count = mark_count;
	}
	public List<QuestionEleanMarkInfo> getAnswers() {
		return answers;
	}
	public void setAnswers(List<QuestionEleanMarkInfo> answers) {
		this.answers = answers;
	}	
	@Override
	public String getAbility_level() {
		return ability_level;
	}
	@Override
	public void setAbility_level(String ability_level) {
		this.ability_level = ability_level;
	}
}
