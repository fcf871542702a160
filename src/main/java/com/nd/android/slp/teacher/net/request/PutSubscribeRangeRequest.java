/*
 * Sets subscribe ranges with a PUT to a fixed URL. Its only input is a list of
 * MasterSubscribeRangeBean, and nothing is bound into the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/master_infos/actions/set_subscribe_range")
public class PutSubscribeRangeRequest extends CommonRequest {

    /**
     * Flagged completeField, so the list itself is the payload. It stays null until
     * setMasterSubscribeRangeBeans is called, and that setter stores the reference it is given.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
    private List<MasterSubscribeRangeBean> masterSubscribeRangeBeans;

    public PutSubscribeRangeRequest() {
    }

    public List<MasterSubscribeRangeBean> getMasterSubscribeRangeBeans() {
        return masterSubscribeRangeBeans;
    }

    public void setMasterSubscribeRangeBeans(List<MasterSubscribeRangeBean> masterSubscribeRangeBeans) {
        this.masterSubscribeRangeBeans = masterSubscribeRangeBeans;
    }
}
