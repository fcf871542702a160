/*
 * Describes a GET of the marking data of one exam session. exam_id and session_id are BIND fields
 * named like the URL's placeholders, and an optional list of question ids is added to the URL by
 * getUrl.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.List;

/**
 * 获取答卷的试题批阅信息
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/exams/${exam_id}/sessions/${session_id}/mark")
public class GetQuestionMarkListRequest extends CommonRequest {
    @RestfulFieldProvider(type = FieldType.BIND)
    private String exam_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String session_id;

    /**
     * Marked ignoreField, so qids is not one of the annotated values; it reaches the request only
     * through getUrl.
     */
    @RestfulFieldProvider(ignoreField = true)
    private List<String> qids;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public List<String> getQids() {
        return qids;
    }

    public void setQids(List<String> qids) {
        this.qids = qids;
    }

    /** The questions asked for go as repeated "qid" parameters. */
    @Override
    public String getUrl() {
        // With no qids, the superclass URL is returned as it is.
        if (EmptyUtil.isEmpty(qids)) {
            return super.getUrl();
        }
        StringBuilder sb = new StringBuilder(super.getUrl());
        for (int i = 0; i < qids.size(); i++) {
            // The first id opens the query with ? and the rest join with &, e.g. qids [a, b] give
            // .../mark?qid=a&qid=b.
            sb.append(i == 0 ? "?" : "&").append("qid=").append(qids.get(i));
        }
        return sb.toString();
    }
}
