/*
 * Pairs one favorite_type string with a list of favorite_id strings, so one instance carries
 * several ids under a single type. The setters store the given list reference as is, and both
 * fields start null.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;
import java.util.List;

public class FavoriteBean implements Serializable{


    /**
     * favorite_type : "user"
     * favorite_id : ["fd60d82f-1c16-42d6-8117-509ae102d70e"]
     */

    private String favorite_type;
    private List<String> favorite_id;

    public FavoriteBean() {
    }

    public String getFavorite_type() {
        return favorite_type;
    }

    public void setFavorite_type(String type) {
        this.favorite_type = type;
    }

    public List<String> getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(List<String> id) {
        this.favorite_id = id;
    }
}
