/*
 * Asks for users' real names with a GET whose query string is built by hand. The ID list is
 * excluded from annotation-driven field handling, and getUrl appends it instead.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * <p>说明： 获取用户真实姓名 </p>
 */

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/users/actions/get_realnames")
public class GetUserNameRequest extends CommonRequest {

    @RestfulFieldProvider(ignoreField = true)
    private List<String> user_ids;

    public GetUserNameRequest() {
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    /**
     * 每个用户ID作为重复的 user_id 参数拼接到地址后
     */
    @Override
    public String getUrl() {
        // For a base path with ["u1","u2"], this gives base?user_id=u1&user_id=u2. An empty list
        // leaves a trailing "?". A null list throws NullPointerException at size(), so setUser_ids
        // must run before getUrl.
        StringBuilder sb = new StringBuilder();
        sb.append(super.getUrl()).append("?");

        for(int i=0;i<user_ids.size();i++) {
            if( i == 0 ) {
                sb.append("user_id="+ user_ids.get(i));
            } else {
                sb.append("&user_id="+ user_ids.get(i));
            }
        }

        return sb.toString();
    }

}
