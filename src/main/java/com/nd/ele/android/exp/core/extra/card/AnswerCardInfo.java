/*
 * Holds one section of the answer card: a title and the zero-based quiz indexes it contains. It is
 * Serializable so it can be passed between screens.
 */
package com.nd.ele.android.exp.core.extra.card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * E-learning exam player, written from its callers: a section of the answer card: its title and the
 * indexes of its quizzes.
 */
public class AnswerCardInfo implements Serializable {
    private String title;
    /**
     * It starts as an empty list so a section built with the no-argument constructor still reports
     * a count of 0. Setting null would break AnswerCardAdapter.
     */
    private List<Integer> quizIndexes = new ArrayList<Integer>();

    public AnswerCardInfo() {
    }

    public AnswerCardInfo(String title, List<Integer> quizIndexes) {
        this.title = title;
        // The given list itself is kept, not a copy, so the caller's later changes show through.
        this.quizIndexes = quizIndexes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Integer> getQuizIndexes() {
        return quizIndexes;
    }

    public void setQuizIndexes(List<Integer> quizIndexes) {
        this.quizIndexes = quizIndexes;
    }
}
