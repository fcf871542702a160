/*
 * Describes the source payload of a comment: an image reference, text content, two kinds of link
 * and an origin. Each field is bound to the JSON key in its annotation rather than to its field
 * name. generateSourceParamInfo makes an independent copy, and
 * SocialCommentParam.generateParamInfo calls it when it duplicates its source.
 */
package com.nd.slp.faq.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SocialCommentListParamSource implements Serializable {


    /**
     * Read and written under the JSON key image, not dentryId, so renaming this field does not
     * change the wire format.
     */
    @JsonProperty("image")
    private String dentryId;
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
     * Copies all five String fields into a fresh instance. Strings are immutable, so a later
     * setter call on either object leaves the other unchanged.
     */
    public SocialCommentListParamSource generateSourceParamInfo() {
        SocialCommentListParamSource generateInfo = new SocialCommentListParamSource();
        generateInfo.dentryId = this.dentryId;
        generateInfo.content = this.content;
        generateInfo.linkHttp = this.linkHttp;
        generateInfo.linkCmp = this.linkCmp;
        generateInfo.from = this.from;
        return generateInfo;
    }
}
