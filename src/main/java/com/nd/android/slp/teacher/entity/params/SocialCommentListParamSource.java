/*
 * Holds the source-content parameters of a comment-list request: an image entry, content text, two
 * links and an origin, each mapped to a fixed JSON name through JsonProperty.
 * generateSourceParamInfo builds a fresh instance with the same five values, so the result can be
 * altered independently of this one.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SocialCommentListParamSource implements Serializable{

    /**
     * The Java name differs from the JSON key: this field is written and read as "image". Renaming
     * the field does not change the payload, but editing the annotation does.
     */
    @JsonProperty("image")
    private  String dentryId;

    @JsonProperty("content")
    private String content;

    @JsonProperty("link_http")
    private String linkHttp;

    @JsonProperty("link_cmp")
    private String linkCmp;

    @JsonProperty("from")
    private String from;


    public String getDentryId() {
        return dentryId;
    }

    public void setDentryId(String dentryId) {
        this.dentryId = dentryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkHttp() {
        return linkHttp;
    }

    public void setLinkHttp(String linkHttp) {
        this.linkHttp = linkHttp;
    }

    public String getLinkCmp() {
        return linkCmp;
    }

    public void setLinkCmp(String linkCmp) {
        this.linkCmp = linkCmp;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }


    /**
     * Assigns the private fields directly rather than through setters. The String values are
     * shared rather than duplicated, which is fine since they cannot change.
     */
    public SocialCommentListParamSource generateSourceParamInfo(){
        SocialCommentListParamSource generateInfo=new SocialCommentListParamSource();
        generateInfo.dentryId=dentryId;
        generateInfo.content=content;
        generateInfo.linkHttp=linkHttp;
        generateInfo.linkCmp=linkCmp;
        generateInfo.from=from;
        return generateInfo;
    }
    
}
