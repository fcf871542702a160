/*
 * Carries the single favorite_id that the top and cancel_top PUT calls send as their request body.
 */
package com.nd.slp.favorites.network.bean;

/**
 * 收藏置顶和取消置顶
 */

public class FavoriteTopBean {

    /**
     * favorite_id : string
     */

    private String favorite_id;

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
