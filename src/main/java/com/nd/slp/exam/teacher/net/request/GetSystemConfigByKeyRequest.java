/*
 * Requests one configuration entry by key with a GET. config_key is annotated as BIND and shares
 * its name with the ${config_key} placeholder. The key set through setConfig_key therefore becomes
 * part of the path, and it stays null until that setter runs.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/configs/${config_key}")
public class GetSystemConfigByKeyRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.BIND)
    private String config_key;

    public GetSystemConfigByKeyRequest() {
    }

    public String getConfig_key() {
        return config_key;
    }

    public void setConfig_key(String config_key) {
        this.config_key = config_key;
    }
}
