package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): how a user is shown: id, names, avatar and
 * organisation node.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcUserDisplay implements Serializable {
    @JsonProperty("user_id")
    private long userId;
    @JsonProperty("display_name")
    private String displayName;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("org_exinfo")
    private OrgExinfo orgExinfo;

    /** The user's organisation node. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgExinfo implements Serializable {
        @JsonProperty("node_name")
        private String nodeName;

        public String getNodeName() {
            return nodeName;
        }
    }

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }

    public OrgExinfo getOrgExinfo() {
        return orgExinfo;
    }
}
