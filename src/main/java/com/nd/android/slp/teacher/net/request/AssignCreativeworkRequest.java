/*
 * Describes a POST that assigns one creativework to a list of ranges. The request layer reads the
 * annotations, putting creativework_id into the URL path and sending range as a request field.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.creativework.CreativeworkRangeInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/creativeworks/${creativework_id}/actions/assign")
public class AssignCreativeworkRequest extends CommonRequest {
    /**
     * BIND fields fill the matching ${...} placeholder in the URL template.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String creativework_id;

    /**
     * FIELD values are sent as request fields, not as part of the path.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<CreativeworkRangeInfo> range;

    public AssignCreativeworkRequest() {
    }

    public String getCreativework_id() {
        return creativework_id;
    }

    public void setCreativework_id(String creativework_id) {
        this.creativework_id = creativework_id;
    }

    public List<CreativeworkRangeInfo> getRange() {
        return range;
    }

    public void setRange(List<CreativeworkRangeInfo> range) {
        this.range = range;
    }
}
