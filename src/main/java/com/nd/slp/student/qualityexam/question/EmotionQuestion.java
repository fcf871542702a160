/*
 * Pairs an emotion question's body and options with an EmotionAnswer. The question counts as
 * answered only when that answer also passes its own check.
 */
package com.nd.slp.student.qualityexam.question;

import java.util.List;

/**
 * An emotion question: its text and the options the student scores (10 points in all).
 */
public class EmotionQuestion extends BaseQuestion<EmotionAnswer> {
    private String body;
    private List<String> options;

    @Override
    public boolean hasSubmitAnswer() {
        // The null test comes first, so the answer's own check is never called on a missing
        // answer.
        return getSubmitAnswer() != null && getSubmitAnswer().hasCorrectSubmitAnswer();
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
