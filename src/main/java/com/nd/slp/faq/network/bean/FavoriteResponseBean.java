/*
 * Holds one favorite_id string, a single value where FavoriteBean holds a list. It stays null
 * until set.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

public class FavoriteResponseBean implements Serializable {

    /**
     * favorite_id : 0cc7a99b-a3ab-48a8-ab87-852e07ed6f5b
     */

    private String favorite_id;

    public FavoriteResponseBean() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
