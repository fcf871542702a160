package com.nd.schoollife.bussiness.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in (maker's schoollife/forum UI): a reply to a post. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThreadInfoBean {
    @JsonProperty("id")
    private String id;
    @JsonProperty("post_id")
    private String postId;
    @JsonProperty("content")
    private String content;
}
