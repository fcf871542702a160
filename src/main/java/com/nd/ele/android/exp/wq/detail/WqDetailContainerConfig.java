/*
 * Serializable bundle of what the detail pager starts from: the wrong questions already fetched,
 * the start index, the component, the search total, the search config and the user id.
 * WqDetailContainerPresenter reuses the config and user id to fetch further pages.
 */
package com.nd.ele.android.exp.wq.detail;

import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the wrong questions the detail pages
 * show, the one to begin with, how many the search found and where they came from.
 */
public class WqDetailContainerConfig implements Serializable {
    private final ArrayList<WrongQuestion> wrongQuestions;
    private final int currentIndex;
    private final String component;
    private final int total;
    private final WrongQuestionConfig config;
    private final String userId;

    public WqDetailContainerConfig(List<WrongQuestion> wrongQuestions, int currentIndex, String component, int total,
                                   WrongQuestionConfig config, String userId) {
        // Copied into an ArrayList so the field is serializable whatever List the caller passed,
        // and later changes to the caller's list don't reach it.
        this.wrongQuestions = new ArrayList<WrongQuestion>(wrongQuestions);
        this.currentIndex = currentIndex;
        this.component = component;
        this.total = total;
        this.config = config;
        this.userId = userId;
    }

    public List<WrongQuestion> getWrongQuestions() {
        // Returns the stored list itself; changes made through it change this config.
        return wrongQuestions;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getComponent() {
        return component;
    }

    public int getTotal() {
        return total;
    }

    public WrongQuestionConfig getConfig() {
        return config;
    }

    public String getUserId() {
        return userId;
    }
}
