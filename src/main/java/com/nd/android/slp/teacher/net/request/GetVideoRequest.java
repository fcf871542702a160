/*
 * Describes a GET call that fetches the information for one video, identified by the video_id
 * parameter, which is the request's only input.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 根据video_id获取视频信息
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/resources/actions/get_video")
public class GetVideoRequest extends CommonRequest {
    /**
     * Sent as a parameter of the GET call; it stays null unless set.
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
