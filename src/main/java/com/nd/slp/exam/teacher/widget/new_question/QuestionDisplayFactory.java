/*
 * Chooses which display class renders a question, keyed by question type, through one lazily
 * created shared factory instance.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import com.nd.slp.exam.teacher.constant.config.QuestionTypeConfig;

/**
 * 题目显示工厂
 *
 */
public class QuestionDisplayFactory {

    private static QuestionDisplayFactory sQuestionDisplayFactory;

    private QuestionDisplayFactory() {
    }

    /**
     * Creates the instance on first use; the check is repeated inside the class lock so two
     * threads arriving together still create only one.
     */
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

    /**
     * Returns a new display on every call, bound to the given question data; the type is passed
     * separately and may be a sub-question's type rather than the question's own.
     */
    public BaseQuestionDisplay create(QuestionAndMarkInfo question, int questionType) {
        BaseQuestionDisplay questionDisplay;
        switch (questionType) {
            // 主观题
            case QuestionTypeConfig.QT_Subjectivity:
                questionDisplay = new SubjectiveQuestionDisplay(question);
                break;
            // 组合题
            case QuestionTypeConfig.QT_Complex:
                questionDisplay = new ComplexQuestionDisplay(question);
                break;
            // 填空题
            case QuestionTypeConfig.QT_Completion:
                questionDisplay = new CompletionQuestionDisplay(question);
                break;
            // 语音题
            case QuestionTypeConfig.QT_Spoken:
                questionDisplay = new SpokenQuestionDisplay(question);
                break;
            // 判断题
            case QuestionTypeConfig.QT_Judgment:
                questionDisplay = new JudgmentQuestionDisplay(question);
                break;
            // 客观题
            default:
                // Every type not listed above falls back to the objective display.
                questionDisplay = new ObjectiveQuestionDisplay(question);
                break;
        }

        return questionDisplay;
    }

}
