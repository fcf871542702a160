/*
 * Stores one user's mark on a creative work with a PUT. Two BIND fields fill the path
 * v1/creativeworks/${creativework_id}/marks/${user_id}. remark and the list of scores go as named
 * fields. Both ids need values before sending, because each fills its own placeholder.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.creativework.StandardScoreInfo;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.PUT)
@UrlProvider(url = "v1/creativeworks/${creativework_id}/marks/${user_id}")
public class PutCreativeworkMarkRequest extends CommonRequest {

    /**
     * For ids W and U, the path becomes v1/creativeworks/W/marks/U.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String creativework_id;

    @RestfulFieldProvider(type = FieldType.BIND)
    private String user_id;

    @RestfulFieldProvider(type = FieldType.FIELD)
    private String remark;

    /**
     * Declared as a plain FIELD, like remark, rather than with completeField as the list payloads
     * in the other requests are.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<StandardScoreInfo> scores;

    public PutCreativeworkMarkRequest() {
    }

    public String getCreativework_id() {
        return creativework_id;
    }

    public void setCreativework_id(String creativework_id) {
        this.creativework_id = creativework_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<StandardScoreInfo> getScores() {
        return scores;
    }

    public void setScores(List<StandardScoreInfo> scores) {
        this.scores = scores;
    }
}
