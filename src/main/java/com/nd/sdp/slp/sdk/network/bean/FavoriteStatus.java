/*
 * Serializable view of an item's favorite state: the record id, whether it is a favorite and the
 * favorite count. Unset, the flag reads false, the count 0 and the id null.
 */
package com.nd.sdp.slp.sdk.network.bean;

import java.io.Serializable;

/**
 * 收藏状态
 * 
 */
@Deprecated
public class FavoriteStatus implements Serializable {

	/**
	 * 收藏id
	 */
	private String favorite_id;

	/**
	 * 收藏状态
	 */
	private boolean is_favorite;

	/**
	 * 收藏数
	 */
	private int favorite_num;

	public FavoriteStatus() {
	}

	/**
	 * The getter name is "is" followed by the field name, so it differs from the usual isFavorite
	 * form.
	 */
	public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public int getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(int favorite_num) {
        this.favorite_num = favorite_num;
    }
}
