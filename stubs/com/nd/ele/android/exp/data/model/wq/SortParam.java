package com.nd.ele.android.exp.data.model.wq;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning wrong-question book): one sort key of a wrong-question search.
 */
public class SortParam implements Serializable {
    private final String field;
    private final String order;

    public SortParam(String field, String order) {
        this.field = field;
        this.order = order;
    }

    @Override
    public String toString() {
        return field + " " + order;
    }
}
