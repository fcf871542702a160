/*
 * Describes a DELETE that removes several favorites in one call. The ids are typed as PARAMS, so
 * they go into the query rather than a body. Set the list before the request is sent.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 批量删除收藏夹
 */
@ApiProvider(type = HttpType.DELETE)
@UrlProvider(url = "v1/favorites/actions/batch_delete")
public class FavoritesDeleteRequest extends CommonRequest {
    /**
     * Each list element is one favorite id, and how a list becomes query parameters is left to the
     * network layer.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private List<String> favorite_id;

    public FavoritesDeleteRequest() {
    }

    public List<String> getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(List<String> favorite_id) {
        this.favorite_id = favorite_id;
    }
}
