/*
 * Inherits every resource field; only top can be changed locally, through setTop, while
 * favorite_id stays read-only.
 */
package com.nd.slp.res.network.bean;

/**
 * A favorited resource: the resource, its favorite id and whether it is set on top.
 */
public class ResourceFavoriteItemBean extends ResourceItemBean {
    private String favorite_id;
    private boolean top;

    public String getFavorite_id() {
        return favorite_id;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
