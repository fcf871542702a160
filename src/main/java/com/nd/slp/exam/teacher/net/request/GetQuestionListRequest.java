/*
 * Fetches the questions of one paper. paper_id fills the ${paper_id} placeholder in the path,
 * while qids is kept out of automatic mapping by ignoreField. When qids holds ids, getUrl appends
 * one qid parameter for each id, so only those questions are asked for. Otherwise the plain path
 * is used.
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

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/papers/${paper_id}/questions")
public class GetQuestionListRequest extends CommonRequest {

    @RestfulFieldProvider(type = FieldType.BIND)
    private String paper_id;

    /**
     * Optional list that narrows the result to the given question ids.
     */
    @RestfulFieldProvider(ignoreField = true)
    private List<String> qids;

    public GetQuestionListRequest() {
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<String> getQids() {
        return qids;
    }

    public void setQids(List<String> qids) {
        this.qids = qids;
    }

    @Override
    public String getUrl() {
        // When EmptyUtil reports no ids, the bound URL is returned without a query string.
        if (EmptyUtil.isEmpty(qids)){
            return super.getUrl();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(super.getUrl()).append("?");
            // For example, [q1,q2,q3] appends ?qid=q1&qid=q2&qid=q3, with the values taken as
            // given.
            for (int i=0; i<qids.size(); i++) {
                if (i==0) {
                    sb.append("qid="+qids.get(i));
                } else {
                    sb.append("&qid="+qids.get(i));
                }
            }
            return sb.toString();
        }
    }
}
