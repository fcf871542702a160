/*
 * One catalog entry of a resource: asset id, title, cover, url, origin, type and status, all
 * strings. ResourceInfo and RecommendResourceInfo each hold a list of these entries, and
 * MicroCourseInfo holds one as its content.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 资源的一个目录项.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceCatalogInfo implements Serializable {
    private String asset_id;
    private String title;
    private String cover;
    private String url;
    private String origin;
    /**
     * type and status are free strings with no fixed set of values in this class, so a caller that
     * compares them must match the server's spelling exactly.
     */
    private String type;
    private String status;

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
