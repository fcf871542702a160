package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's configurable-page SDK): a group of items on a configured page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageCategory {
    @JsonProperty("category_name")
    private String categoryName;
    @JsonProperty("items")
    private List<PageCategoryItem> itemInfos;

    public String getCategoryName() {
        return categoryName;
    }

    public List<PageCategoryItem> getItemInfos() {
        return itemInfos;
    }
}
