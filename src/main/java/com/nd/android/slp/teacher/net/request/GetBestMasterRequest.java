/*
 * Describes a GET of the best_rank list under master_infos, with a limit query parameter.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/best_rank")
public class GetBestMasterRequest extends CommonRequest {
    /**
     * Defaults to 10, so callers that never call setLimit still send a limit of 10.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit = 10;

    public GetBestMasterRequest() {
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
