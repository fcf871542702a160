package com.nd.android.forum.bean.section;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/** Stand-in (maker's forum SDK): the section a post is in, by id. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForumSectionSummary {
    @JsonProperty("id")
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
