/*
 * Describes one catalog entry by asset id, type, origin, status and title, all plain strings read
 * from JSON with unknown keys skipped.
 */
package com.nd.slp.exam.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResourceCatalogInfo implements Serializable {
    /**
     * asset_id names the asset this entry points to.
     */
    private String asset_id;
    /**
     * type, origin and status are raw strings; no allowed values are checked here, so callers
     * compare them as text.
     */
    private String type;
    private String origin;
    private String status;
    private String title;

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
