/*
 * Maps one picture's id and url from JSON and ignores unknown fields; the sibling list is plain
 * Java state that serialization never touches.
 */
package com.nd.slp.faq.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * An attachment (picture) of a question or an answer: its id and address. attachInfos is the
 * list it belongs to, set by whoever shows the list, so that one item can reach its siblings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachInfo implements Serializable {
    private String id;
    private String url;
    /**
     * JsonIgnore keeps attachInfos out of JSON in both directions, so it is never filled from a
     * response and never sent; only code sets it.
     */
    @JsonIgnore
    private List<AttachInfo> attachInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @JsonIgnore
    public List<AttachInfo> getAttachInfos() {
        return attachInfos;
    }

    @JsonIgnore
    public void setAttachInfos(List<AttachInfo> attachInfos) {
        this.attachInfos = attachInfos;
    }
}
