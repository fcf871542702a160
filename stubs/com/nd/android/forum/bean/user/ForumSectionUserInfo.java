package com.nd.android.forum.bean.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in (maker's forum SDK): the user's membership of a section: which section, which role. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForumSectionUserInfo {
    @JsonProperty("forum_id")
    private String forumId;
    @JsonProperty("role")
    private int role;

    public String getForumId() {
        return forumId;
    }

    public int getRole() {
        return role;
    }
}
