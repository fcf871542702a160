/*
 * Declares a POST request to v1/commonapi/batch_get, resolved against the base API by
 * CommonRequest.getUrl and holding a list of URLs in one annotated field.
 */
package com.nd.slp.sdk.networkx.request

import com.nd.android.component.mafnet.annotation.ApiProvider
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider
import com.nd.android.component.mafnet.annotation.UrlProvider
import com.nd.android.component.mafnet.constant.FieldType
import com.nd.android.component.mafnet.constant.HttpType

@Deprecated("教师端组件、诊断-批阅组件（中的教师批阅模块）、学生端组件（中的学版模块）使用了maf框架，" +
        "后续重构中应统一使用retroft2+rxjava2+okhttp3")
@UrlProvider(url = "v1/commonapi/batch_get")
@ApiProvider(type = HttpType.POST)
class PostCommonBatchGetRequest : CommonRequest() {
    
    /**
     * FIELD is neither BIND nor PARAMS, so realUrl and getParamsString leave urls out of both the
     * path and the query string.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    var urls: List<String>? = null

}
