/*
 * A lazily created single instance that maps an integer question type to a display. Codes 50, 20,
 * 30 and 25 select the complex, completion, judgment and subjective displays, and every other
 * value falls back to ObjectiveQuestionDisplay.
 */
package com.nd.android.slp.teacher.widget.new_question;

public class QuestionDisplayFactory {
	private static QuestionDisplayFactory sQuestionDisplayFactory;

	private QuestionDisplayFactory() {
	}

	public static QuestionDisplayFactory instance() {
		if (sQuestionDisplayFactory == null) {
			synchronized (QuestionDisplayFactory.class) {
				if (sQuestionDisplayFactory == null) {
					sQuestionDisplayFactory = new QuestionDisplayFactory();
				}
			}
		}
		return sQuestionDisplayFactory;
	}

	public BaseQuestionDisplay create(QuestionAndMarkInfo question,
			int questionType) {
		BaseQuestionDisplay questionDisplay = null;
		switch (questionType) {
		case 50:
			questionDisplay = new ComplexQuestionDisplay(question);
			
			break;
		case 20:
			questionDisplay = new CompletionQuestionDisplay(question);
			break;
		case 30:
			questionDisplay = new JudgmentQuestionDisplay(question);
			break;
		case 25:
			questionDisplay = new SubjectiveQuestionDisplay(question);
			break;
		// Any unlisted code, including negative ones, reaches this branch, so create never returns
		// null.
		default:
			questionDisplay = new ObjectiveQuestionDisplay(question);
			break;
		}
		return questionDisplay;
	}
}
