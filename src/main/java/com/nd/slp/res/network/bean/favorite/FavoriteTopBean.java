/*
 * Serializable holder for a single favorite id, which is null until setFavorite_id is called.
 */
package com.nd.slp.res.network.bean.favorite;

import java.io.Serializable;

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
