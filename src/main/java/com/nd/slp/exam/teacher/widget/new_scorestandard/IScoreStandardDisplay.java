/*
 * The contract for objects that draw score standards into a QuestionContainView.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import com.nd.slp.exam.teacher.widget.new_question.QuestionContainView;

public interface IScoreStandardDisplay {
	/**
	 * Renders into the given container. The base implementation clears it first.
	 */
	void display(QuestionContainView scoreStandardView);
}
