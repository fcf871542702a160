package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.core.data.quiztype.qti.QtiGroupQuizType;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.model.quiz.QuizType;

/**
 * Stand-in (maker's e-learning exam player): the service's codes and the player's: quiz kinds of
 * QTI items and marking results.
 */
public class ExpCodeTableManager {
    static final String SINGLE_CHOICE = "choice";

    /** A QTI item type as a quiz kind: "group" groups others; the rest keep their type. */
    public static QuizType qtiTransferQuizType(String type, int itemCount) {
        return "group".equals(type) ? new QtiGroupQuizType() : new QuizType(type);
    }

    public static boolean isSingleChoice(Quiz quiz) {
        return quiz != null && quiz.getQuizType() != null && SINGLE_CHOICE.equals(quiz.getQuizType().getCode());
    }

    /** A marking status of the service (1 right, 2 wrong, 3 half right) as an answer's result. */
    public static int transformAnswerResult(int status) {
        return status == 1 ? Answer.RESULT_RIGHT : status == 2 || status == 3 ? Answer.RESULT_WRONG : Answer.RESULT_NONE;
    }
}
