/*
 * Serializable holder for a single favorite_id string, with a no-argument constructor and a getter
 * and setter to fill it field by field.
 */
package com.nd.slp.favorites.network.bean.favorite;

import java.io.Serializable;

/**
 * @ClassName: FavoriteTopBean
 * @Description: 资源收藏夹
 */
public class FavoriteTopBean implements Serializable {

    private String favorite_id;

    public FavoriteTopBean() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

}
