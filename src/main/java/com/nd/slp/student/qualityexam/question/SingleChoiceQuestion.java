/*
 * Pairs a single choice question's body and options with a SingleChoiceAnswer.
 */
package com.nd.slp.student.qualityexam.question;

import java.util.List;

/**
 * A single choice question: its text and options; the answer is the letter chosen.
 */
public class SingleChoiceQuestion extends BaseQuestion<SingleChoiceAnswer> {
    private String body;
    private List<String> options;

    @Override
    public boolean hasSubmitAnswer() {
        // An answer object whose letter is null still counts as unanswered, so a timing recorded
        // before a choice does not make the question ready to hand in.
        return getSubmitAnswer() != null && getSubmitAnswer().getAnswer() != null;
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
