/*
 * Collects four query values for a GET that resolves a video resource's URL: audio index, quality,
 * types and video ID. Each is a String annotated as PARAMS. All four start as null and are set
 * independently. Nothing here checks that any of them is present, and audio_index is stored as
 * text rather than as a number.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * <p>说明： 获取视频资源URL </p>
 */

@ApiProvider(
        type = HttpType.GET
)
@UrlProvider(url = "v1/resources/actions/get_video_url")
public class GetVideoUrlRequest extends CommonRequest {

    /**
     * 音频索引
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String audio_index;

    /**
     * 清晰度
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String quality;

    /**
     * 获取类型
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String types;

    /**
     * 视频资源id
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String video_id;

    /**
     * Leaves all four fields null, so callers set each one through its setter.
     */
    public GetVideoUrlRequest() {
    }

    public String getAudio_index() {
        return audio_index;
    }

    public void setAudio_index(String audio_index) {
        this.audio_index = audio_index;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
