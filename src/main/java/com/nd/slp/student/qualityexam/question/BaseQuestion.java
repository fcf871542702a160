/*
 * Holds the fields that every quality exam question shares. The subclass fixes the answer type, so
 * each kind of question pairs with its own answer class. Subclasses override hasSubmitAnswer to
 * ask for more than a non-null answer.
 */
package com.nd.slp.student.qualityexam.question;

import java.io.Serializable;

/**
 * A question of the quality exam with the answer given so far (A), whether it is marked for
 * review, and whether it is the last question of its part.
 */
public class BaseQuestion<A extends BaseAnswer> implements Serializable {
    private String id;
    private String question_type;
    /**
     * Starts false and changes only through setMark.
     */
    private boolean mark;
    private boolean lastQuestion;
    /**
     * Null until an answer is set. Serializing a question also serializes this answer, so the
     * answer's class must be serializable too.
     */
    private A submitAnswer;

    /** Whether the answer is complete enough to hand in: here, whether there is one. */
    public boolean hasSubmitAnswer() {
        return submitAnswer != null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isLastQuestion() {
        return lastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public A getSubmitAnswer() {
        return submitAnswer;
    }

    public void setSubmitAnswer(A submitAnswer) {
        this.submitAnswer = submitAnswer;
    }
}
