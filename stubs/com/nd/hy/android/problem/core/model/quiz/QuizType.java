package com.nd.hy.android.problem.core.model.quiz;

import java.io.Serializable;

/**
 * Stand-in (maker's problem player): the kind of a quiz (single choice, multiple choice, ...),
 * by its code.
 */
public class QuizType implements Serializable {
    private final String code;

    public QuizType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
