/*
 * Describes a GET request for reservation records between a start and an end date, filtered by
 * status and paged by offset and limit. The class annotations name the method and path, and every
 * field is marked as a parameter. A caller sets the fields before the request is sent.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * GET: the reservation records of the signed-in master between two dates.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/master_infos/actions/subscribe_range_history")
public class GetSubscribeRangeHistory extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String status;
    /**
     * Offset and limit are ints, so they hold 0 when not set, while the String fields hold null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;
    /**
     * Both dates are plain strings; no format is imposed or checked here, so they must already be
     * in the form the server reads.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String start_date;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String end_date;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
