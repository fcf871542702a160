/*
 * Describes one unit test by id, title and status, all strings read from JSON with unknown keys
 * ignored.
 */
package com.nd.slp.exam.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnittestInfo implements Serializable {
    /**
     * status is kept as the raw server string, and its values are not checked.
     */
    private String status;
    private String title;
    private String id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
