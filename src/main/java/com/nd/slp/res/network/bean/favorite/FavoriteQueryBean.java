/*
 * Serializable result of a favorite lookup, holding the favorite id, whether the item is marked as
 * a favorite, and a favorite count. When these are not set, the id is null, the flag is false and
 * the count is 0. Each getter and setter reads or writes its field directly.
 */
package com.nd.slp.res.network.bean.favorite;

import java.io.Serializable;

public class FavoriteQueryBean implements Serializable {
    private String favorite_id;
    private boolean is_favorite;
    private int favorite_num;

    public FavoriteQueryBean() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(int favorite_num) {
        this.favorite_num = favorite_num;
    }
}
