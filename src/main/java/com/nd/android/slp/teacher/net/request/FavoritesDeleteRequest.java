/*
 * Describes a DELETE to the batch_delete action for favorites. The ids are carried as a query
 * parameter rather than in the path or as a request field.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.DELETE)
@UrlProvider(url = "v1/favorites/actions/batch_delete")
public class FavoritesDeleteRequest extends CommonRequest {
    /**
     * PARAMS puts the value among the query parameters, and the request framework decides how the
     * List is written there.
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
