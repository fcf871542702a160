package com.nd.android.cmtirt.bean.comment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Stand-in (maker's comment/interaction SDK): a report the server has taken. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmtIrtReportComment {
    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }
}
