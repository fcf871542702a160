package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's configurable-page SDK): a configured page, its title and item groups.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageInfo {
    @JsonProperty("page_title")
    private String pageTitle;
    @JsonProperty("categories")
    private List<PageCategory> categories;

    public String getPageTitle() {
        return pageTitle;
    }

    public List<PageCategory> getCategories() {
        return categories;
    }
}
