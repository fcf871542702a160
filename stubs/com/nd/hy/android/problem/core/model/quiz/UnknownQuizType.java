package com.nd.hy.android.problem.core.model.quiz;

/**
 * Stand-in (maker's problem player): a quiz of a kind the player does not know.
 */
public class UnknownQuizType extends QuizType {
    public UnknownQuizType() {
        super("unknown");
    }
}
