/*
 * A basic resource: an id, a title, a validity flag and a catalog of ResourceCatalogInfo entries.
 * It has the same four fields as the start of RecommendResourceInfo, but none of the progress,
 * excellence or teacher data.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 资源.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceInfo implements Serializable {
    private String id;
    private String title;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    private List<ResourceCatalogInfo> catalog;
    private boolean is_valid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ResourceCatalogInfo> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<ResourceCatalogInfo> catalog) {
        this.catalog = catalog;
    }

    public boolean is_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }
}
