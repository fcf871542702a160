/*
 * Carries the form fields for a POST that completes marking for several sessions of one exam in
 * one call. The caller sets exam_id and session_ids before sending, and the annotations tell the
 * network layer where to put each field. CompleteMarkRequest does the same for a single session.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/marks/actions/batch_complete_mark")
public class CompleteBatchMarkRequest extends CommonRequest{
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String exam_id;

    /**
     * The whole list travels as one FIELD entry, and the network layer decides how the list is
     * encoded.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<String> session_ids;

    public CompleteBatchMarkRequest() {
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public List<String> getSession_ids() {
        return session_ids;
    }

    public void setSession_ids(List<String> session_ids) {
        this.session_ids = session_ids;
    }
}
