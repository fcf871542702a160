/*
 * Describes a PUT that removes the pinned-to-top state from one favorite. The single id travels as
 * a FIELD value in the request body. FavoritesTopRequest uses the same field to pin a favorite.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 取消置顶
 */
@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/favorites/actions/cancel_top")
public class FavoritesTopCancelRequest extends CommonRequest {
    /**
     * Id of the favorite to unpin; it is sent as a body field.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String favorite_id;

    public FavoritesTopCancelRequest() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
