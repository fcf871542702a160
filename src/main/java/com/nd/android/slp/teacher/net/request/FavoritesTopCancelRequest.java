/*
 * Describes a PUT to the cancel_top action for one favorite. It mirrors FavoritesTopRequest, with
 * the same single favorite_id sent as a request field.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/favorites/actions/cancel_top")
public class FavoritesTopCancelRequest extends CommonRequest {
    /**
     * The URL has no placeholder, so the favorite is identified only by this field.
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
