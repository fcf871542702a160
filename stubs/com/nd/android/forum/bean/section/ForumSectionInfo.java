package com.nd.android.forum.bean.section;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's forum SDK): a section (community): its name, introduction and picture, its
 * status (0 open, 1 waiting for approval, else refused), the user's role in it and its scope.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForumSectionInfo {
    @JsonProperty("id")
    private String id;
    @JsonProperty("fid")
    private String fid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("intro")
    private String intro;
    @JsonProperty("image_id")
    private String imageId;
    @JsonProperty("status")
    private int status;
    @JsonProperty("role")
    private int role;
    @JsonProperty("cer_mark")
    private String cerMark;
    @JsonProperty("scope_type")
    private String scopeType;
    @JsonProperty("scope_id")
    private String scopeId;

    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getImageId() {
        return imageId;
    }

    public int getStatus() {
        return status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCerMark() {
        return cerMark;
    }

    public String getScopeType() {
        return scopeType;
    }

    public String getScopeId() {
        return scopeId;
    }
}
