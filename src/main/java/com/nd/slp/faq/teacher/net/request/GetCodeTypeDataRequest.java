/*
 * Builds a GET request for code values whose URL carries one code_type query parameter per entry
 * in a caller-supplied list. The list is set through setCodeTypes and is read only when getUrl
 * assembles the final address.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/commonapi/get_codes")
public class GetCodeTypeDataRequest extends CommonRequest {
    /**
     * Excluded from the framework's automatic field handling, so the list reaches the URL only
     * through getUrl.
     */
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

    // Appends each code type as a repeated "code_type" query parameter
    @Override
    public String getUrl() {
        String baseUrl = super.getUrl();
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        // codeTypes must be set before this call, because size() is called on it directly. An
        // empty list returns the base URL unchanged, while ["A","B"] gives
        // base?code_type=A&code_type=B.
        int size = codeTypes.size();
        if (size > 0) {
            if (!baseUrl.endsWith("?")) {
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
