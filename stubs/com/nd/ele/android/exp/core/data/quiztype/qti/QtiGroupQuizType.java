package com.nd.ele.android.exp.core.data.quiztype.qti;

import com.nd.hy.android.problem.core.model.quiz.QuizType;

/**
 * Stand-in (maker's e-learning exam player): a QTI item that only groups others.
 */
public class QtiGroupQuizType extends QuizType {
    public QtiGroupQuizType() {
        super("group");
    }
}
