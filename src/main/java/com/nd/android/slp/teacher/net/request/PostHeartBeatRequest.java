/*
 * Builds a POST to the fixed common heartbeat URL that carries one plain field, client_agent.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/commonapi/heartbeat")
public class PostHeartBeatRequest extends CommonRequest {

    /**
     * A named FIELD rather than a completeField payload. It stays null until setClient_agent is
     * called.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String client_agent;

    public PostHeartBeatRequest() {
    }

    public String getClient_agent() {
        return client_agent;
    }

    public void setClient_agent(String client_agent) {
        this.client_agent = client_agent;
    }
}
