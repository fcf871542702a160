/*
 * Holds one content string for a guide step condition, with the same shape as ContentProperty, and
 * is serializable.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * The property of a guide step that shows a text: the HTML content.
 */
public class ConditionProperty implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
