/*
 * Fetches code entries for one or more code types with a GET whose query string is built by hand.
 * ignoreField keeps codeTypes out of automatic mapping, and getUrl repeats a code_type parameter
 * once for each element instead.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 获取codeType信息请求
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/commonapi/get_codes")
public class GetCodeTypeDataRequest extends CommonRequest {

    @RestfulFieldProvider(ignoreField = true)
    private List<String> codeTypes;

    public GetCodeTypeDataRequest() {
    }

    public List<String> getCodeTypes() {
        return codeTypes;
    }

    public void setCodeTypes(List<String> codeTypes) {
        this.codeTypes = codeTypes;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // codeTypes must be set before getUrl runs. An empty list returns the base URL unchanged,
        // while ["a","b"] gives base?code_type=a&code_type=b. Values are appended exactly as
        // given.
        int size = codeTypes.size();
        if (size > 0) {
            // This check keeps a base that already ends in a question mark from getting a second
            // one.
            if (!url.endsWith("?")) {
                sb.append("?");
            }
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    sb.append("&");
                }
                sb.append("code_type=").append(codeTypes.get(i));
            }
        }
        return sb.toString();
    }
}
