/*
 * A titled item with an id and an integer count, read from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 带数量的条目.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonCountInfo implements Serializable {
    private String id;
    private String title;
    /**
     * The count is a primitive int, so a missing count reads as 0, not null.
     */
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
