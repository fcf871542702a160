/*
 * Carries a single video resource ID as a PARAMS field on a GET to the video lookup path. The ID
 * starts as null. Nothing here validates it, so the request holds whatever string is set,
 * including null.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明： 获取视频资源 </p>
 */

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/resources/actions/get_video")
public class GetVideoRequest extends CommonRequest {

    /**
     * 视频资源id
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String video_id;

    public GetVideoRequest() {
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
