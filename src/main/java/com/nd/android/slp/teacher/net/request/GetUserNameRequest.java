/*
 * Describes a GET call that looks up real names for a list of user ids. The list is excluded from
 * the automatic field handling and is instead written into the query string by getUrl, one user_id
 * parameter per id.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 根据user_id获取真实姓名
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/users/actions/get_realnames")
public class GetUserNameRequest extends CommonRequest {

    /**
     * Marked ignoreField, so the framework skips it and getUrl is the only place the ids reach the
     * request.
     */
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
     * 将 user_ids 逐个拼接为重复的 user_id 查询参数
     */
    @Override
    public String getUrl() {
        // For ids ["a", "b"] the result is the base URL followed by ?user_id=a&user_id=b; an empty
        // list leaves just the base URL and a trailing "?".
        StringBuilder builder = new StringBuilder();
        builder.append(super.getUrl()).append("?");
        // The list must be set before getUrl runs, as a null list throws NullPointerException at
        // size().
        for (int i = 0; i < user_ids.size(); i++) {
            if (i == 0) {
                builder.append("user_id=" + user_ids.get(i));
            } else {
                builder.append("&user_id=" + user_ids.get(i));
            }
        }
        return builder.toString();
    }
}
