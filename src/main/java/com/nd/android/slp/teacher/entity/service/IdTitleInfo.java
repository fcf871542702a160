/*
 * A minimal pair of an id and a title, both strings, bound from JSON with unknown keys ignored.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 带标题的条目.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdTitleInfo implements Serializable {
    private String id;
    private String title;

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
}
