/*
 * Lazily created single factory that maps a numeric question type to the display class that draws
 * it. Callers such as the composite display use it per sub question, then configure the returned
 * display through its setters.
 */
package com.nd.android.slp.teacher.widget.new_scorestandard;

import com.nd.android.slp.teacher.widget.new_question.QuestionAndMarkInfo;

public class ScoreStandardDisplayFactory {
	private static ScoreStandardDisplayFactory sScoreStandardDisplayFactory;
	private ScoreStandardDisplayFactory() {}
	public static ScoreStandardDisplayFactory instance() {
		if (sScoreStandardDisplayFactory == null) {
			synchronized (ScoreStandardDisplayFactory.class) {
				if (sScoreStandardDisplayFactory == null) {
					sScoreStandardDisplayFactory = new ScoreStandardDisplayFactory();
				}
			}
		}
		return sScoreStandardDisplayFactory;
	}

	public BaseScoreStandardDisplay create(QuestionAndMarkInfo question, int questionType) {
		BaseScoreStandardDisplay scoreStandard;
		// Types 20 and 25 get the subjective display and 50 the composite one. Every other value
		// falls to the objective display, so create never returns null.
		switch (questionType) {
			case 20:
			case 25:
				scoreStandard = new SubjectiveScoreStandardDisplay(question);
				break;
			case 50:
				scoreStandard = new ComplexScoreStandardDisplay(question);
				break;
			default:
				scoreStandard = new ObjectiveScoreStandardDisplay(question);
				break;
		}
		return scoreStandard;
	}
}
