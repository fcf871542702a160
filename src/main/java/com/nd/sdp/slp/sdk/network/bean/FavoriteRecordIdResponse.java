/*
 * Serializable response that carries one favorite record id through a getter and setter.
 */
package com.nd.sdp.slp.sdk.network.bean;

import java.io.Serializable;

/**
 * 收藏ID返回实体
 *
 */
@Deprecated
public class FavoriteRecordIdResponse implements Serializable {

	/**
	 * 收藏记录ID
	 */
	private String favorite_id;

	public FavoriteRecordIdResponse() {
	}

	public String getFavorite_id() {
		return favorite_id;
	}

	public void setFavorite_id(String favorite_id) {
		this.favorite_id = favorite_id;
	}
}
