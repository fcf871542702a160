/*
 * Describes a GET call that reads one system configuration entry. The key stored through
 * setConfig_key is bound into the ${config_key} segment of the URL path, so each key needs its own
 * request instance or a fresh set call.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取系统配置 的key 对应的内容
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/configs/${config_key}")
public class GetSystemConfigByKeyRequest extends CommonRequest {
    /**
     * The field name matches the ${config_key} placeholder, and it is the only value that selects
     * which entry is fetched, so it must be set before sending.
     */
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
