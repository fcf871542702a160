package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取约课日期
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/subscribe_workday")
public class GetSubscribeWorkdayRequest extends CommonRequest {
    public GetSubscribeWorkdayRequest() {
        // Boolean.FALSE unboxes to false, so the print never runs; the branch only keeps a
        // reference to Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
