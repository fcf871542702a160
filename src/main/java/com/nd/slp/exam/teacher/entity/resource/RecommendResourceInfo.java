/*
 * Holds one recommendation by id, with its catalog of ResourceCatalogInfo entries, each naming an
 * asset, its type, origin, status and title.
 */
package com.nd.slp.exam.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendResourceInfo implements Serializable {
    /**
     * The catalog list is null, not empty, when the JSON lacks the key.
     */
    private List<com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo> catalog;
    private String id;

    public List<com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo> catalog) {
        this.catalog = catalog;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
