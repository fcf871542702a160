/*
 * Describes a PUT that pins one favorite to the top. The id travels as a FIELD value in the
 * request body. FavoritesTopCancelRequest reverses this call with the same field.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 收藏夹置顶
 */
@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/favorites/actions/top")
public class FavoritesTopRequest extends CommonRequest {
    /**
     * Id of the favorite to pin; it is sent as a body field.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String favorite_id;

    public FavoritesTopRequest() {
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
