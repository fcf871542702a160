/*
 * Pairs an integer type code with a list of URL strings, read from JSON.
 */
package com.nd.slp.exam.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoUrlInfo implements Serializable {
    /**
     * An int, so a missing type reads as 0.
     */
    private int type;
    /**
     * urls stays null when absent.
     */
    private List<String> urls;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

}
