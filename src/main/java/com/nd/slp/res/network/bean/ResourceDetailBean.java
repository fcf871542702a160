/*
 * Read-only resource package with getters only. catalog and discussions are returned as the stored
 * lists, which are null when absent; play_count defaults to 0.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A resource package: its files (catalog; the first one is played) and its discussions.
 */
public class ResourceDetailBean implements Serializable {
    private String id;
    private String title;
    private String create_by;
    private String gehua_asset_id;
    private int play_count;
    /**
     * Code that plays the first file must check that this list is non-null and non-empty before
     * reading index 0.
     */
    private List<CatalogBean> catalog;
    /**
     * Shares LinkBean with MicroCourseBean, so a discussion here has the same id-and-title shape.
     */
    private List<MicroCourseBean.LinkBean> discussions;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getGehua_asset_id() {
        return gehua_asset_id;
    }

    public int getPlay_count() {
        return play_count;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public List<MicroCourseBean.LinkBean> getDiscussions() {
        return discussions;
    }

    /**
     * A file of the package: its asset, media type ("video", "document", "h5", ...) and address.
     */
    public static class CatalogBean implements Serializable {
        private String asset_id;
        private String type;
        private String url;

        public String getAsset_id() {
            return asset_id;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
