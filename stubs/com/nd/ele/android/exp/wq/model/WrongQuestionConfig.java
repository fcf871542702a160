package com.nd.ele.android.exp.wq.model;

import com.nd.ele.android.exp.data.model.wq.TagParam;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in (maker's e-learning wrong-question book): the search a list of wrong questions came
 * from, so that more of them can be loaded elsewhere.
 */
public class WrongQuestionConfig implements Serializable {
    private final ArrayList<TagParam> tags;
    private final String orderBy;

    public WrongQuestionConfig(ArrayList<TagParam> tags, String orderBy) {
        this.tags = tags;
        this.orderBy = orderBy;
    }

    public ArrayList<TagParam> getTags() {
        return tags;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
