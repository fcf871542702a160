package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a page of items and the total count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PagerContainer<T> {
    @JsonProperty("items")
    private List<T> items;
    @JsonProperty("count")
    private int total;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
