/*
 * Lists comments on one object by GET, binding two path segments. biz_type starts at
 * Constant.SOCIAL_COMMENT_BIZ_TYPE, so only object_id has to be set to use that default business
 * type.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.constant.Constant;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "comments/list/toobj/${biz_type}/${object_id}")
public class GetSocialCommentList extends CommonRequest {
    /**
     * The field names match the ${biz_type} and ${object_id} placeholders. setBiz_type overrides
     * the default and stores null as given.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String biz_type = Constant.SOCIAL_COMMENT_BIZ_TYPE;
    @RestfulFieldProvider(type = FieldType.BIND)
    private String object_id;

    public GetSocialCommentList() {
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }
}
