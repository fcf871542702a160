/*
 * Plain holder of one favorite_id with a no-argument constructor and accessors; unlike
 * FavoriteTopBean it does not implement Serializable.
 */
package com.nd.slp.favorites.network.body;

public class FavoritesParamBody {
    private String favorite_id;

    public FavoritesParamBody() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
