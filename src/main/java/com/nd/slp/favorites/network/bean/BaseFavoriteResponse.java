/*
 * Holds the fields that favorite list items share: the favorite's key, a validity flag and a
 * pinned flag. DoubleTeacherFavoriteBean builds on it, and it is Serializable like the list
 * responses.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;

/**
 * 收藏父类(共同属性)
 */

public class BaseFavoriteResponse implements Serializable{
    /**
     * favorite_id: 收藏主键
     * is_valid: 是否有效（默认有效）
     * top: 该收藏是否置顶
     */
    private   String favorite_id;                                             //收藏主键
    /**
     * Starts as true, so a newly constructed item counts as valid until setIs_valid(false) is
     * called.
     */
    private boolean   is_valid              = true;                         //是否有效（默认有效）
    /**
     * Defaults to false, so an item is unpinned unless it is set otherwise.
     */
    private boolean   top;                                                  //该收藏是否置顶

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }
}
