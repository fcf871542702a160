package com.nd.android.cmtirt.bean.counter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Stand-in (maker's comment/interaction SDK): the counts of several objects. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CmtIrtObjectCounterList {
    @JsonProperty("items")
    private List<CmtIrtObjectCounter> items;

    public List<CmtIrtObjectCounter> getItems() {
        return items;
    }
}
