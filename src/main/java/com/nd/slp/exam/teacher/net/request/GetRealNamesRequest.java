/*
 * Describes a GET that looks up the real names for a list of user ids. The list is typed as
 * PARAMS, so the ids go into the query string.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/users/actions/get_realnames")
public class GetRealNamesRequest extends CommonRequest {
    /**
     * The ids whose real names are wanted; how the list is encoded is left to the network layer.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private List<String> user_id;

    public GetRealNamesRequest() {
    }

    public List<String> getUser_id() {
        return user_id;
    }

    public void setUser_id(List<String> user_id) {
        this.user_id = user_id;
    }
}
