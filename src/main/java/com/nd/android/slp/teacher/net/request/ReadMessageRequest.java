/*
 * Marks one message as read with a PUT. message_id fills the ${message_id} path segment, and the
 * class declares no other field.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/messages/${message_id}/actions/read")
public class ReadMessageRequest extends CommonRequest {
    /**
     * For a message id M, the path becomes v1/messages/M/actions/read.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String message_id;

    public ReadMessageRequest() {
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
