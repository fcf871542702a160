/*
 * Lazily created single instance that maps a question type code to the matching scoring standard
 * display.
 */
package com.nd.slp.exam.teacher.widget.new_scorestandard;

import com.nd.slp.exam.teacher.constant.config.QuestionTypeConfig;
import com.nd.slp.exam.teacher.widget.new_question.QuestionAndMarkInfo;

/**
 * 评分标准题目显示工厂类
 */
public class ScoreStandardDisplayFactory {

    private ScoreStandardDisplayFactory() {
    }

    private static ScoreStandardDisplayFactory sScoreStandardDisplayFactory;

    public static ScoreStandardDisplayFactory instance() {
        // Checked once outside the lock so later calls skip synchronization, and again inside so
        // two threads arriving together create only one instance.
        if (sScoreStandardDisplayFactory == null) {
            synchronized (ScoreStandardDisplayFactory.class) {
                if (sScoreStandardDisplayFactory == null) {
                    sScoreStandardDisplayFactory = new ScoreStandardDisplayFactory();
                }
            }
        }
        return sScoreStandardDisplayFactory;
    }

    /**
     * 根据不同的题目类型生成不同的评分标准显示对象
     *
     * @param question     题目与评卷信息
     * @param questionType 题目类型
     * @return
     */
    public BaseScoreStandardDisplay create(QuestionAndMarkInfo question, int questionType) {
        BaseScoreStandardDisplay scoreStandardDisplay = null;

        // The composite type gets the complex display, and completion and subjective share one
        // display. Every other code, including unknown ones, falls to the objective display, so
        // create never returns null.
        switch (questionType) {
            case QuestionTypeConfig.QT_Complex:
                scoreStandardDisplay = new ComplexScoreStandardDisplay(question);
                break;
            case QuestionTypeConfig.QT_Completion:
            case QuestionTypeConfig.QT_Subjectivity:
                scoreStandardDisplay = new SubjectiveScoreStandardDisplay(question);
                break;
            default:
                scoreStandardDisplay = new ObjectiveScoreStandardDisplay(question);
                break;
        }

        return scoreStandardDisplay;
    }
}
