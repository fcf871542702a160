/*
 * Describes a GET to get_codes that asks for several code types in one call. codeTypes is excluded
 * from automatic field handling, and getUrl writes it out as repeated code_type query parameters.
 * setCodeTypes must therefore be called before the URL is built.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/commonapi/get_codes")
public class GetCodeTypeDataRequest extends CommonRequest {

    @RestfulFieldProvider(ignoreField=true)
    private List<String> codeTypes;

    public List<String> getCodeTypes() {
        return codeTypes;
    }

    public void setCodeTypes(List<String> codeTypes) {
        this.codeTypes = codeTypes;
    }

    public GetCodeTypeDataRequest() {
    }

    /** Appends one code_type query parameter per entry of codeTypes. */
    @Override
    public String getUrl() {
        String path = super.getUrl();
        StringBuilder sb = new StringBuilder();
        sb.append(path);

        // codeTypes must be non-null at this point, and an empty list returns the base path
        // unchanged.
        int size = codeTypes.size();
        if (size > 0) {
            // A question mark is added only if the base path does not already end with one.
            if (!path.endsWith("?")) {
                sb.append("?");
            }

            // For codeTypes ["A","B"] and base path p, the result is p?code_type=A&code_type=B.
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
