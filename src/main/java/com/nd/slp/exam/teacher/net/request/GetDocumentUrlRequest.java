/*
 * Describes a GET that asks the server for the URL of one document. The document id is typed as
 * PARAMS and goes into the query string.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/resources/actions/get_document_url")
public class GetDocumentUrlRequest extends CommonRequest {
    /**
     * Id of the document whose URL is wanted; it is sent as a query parameter.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String document_id;

    public GetDocumentUrlRequest() {
    }

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }
}
