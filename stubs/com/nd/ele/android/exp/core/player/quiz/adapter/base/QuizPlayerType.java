package com.nd.ele.android.exp.core.player.quiz.adapter.base;

/**
 * Stand-in (maker's e-learning exam player): the quiz renderers there are.
 */
public enum QuizPlayerType {
    QTI
}
