/*
 * Describes a GET call that resolves the address of one video. Besides the video id, it can pass
 * the wanted quality, the file format and an audio index. All four are independent string
 * parameters with plain accessors and no checks, so any left unset stay null, and callers pick
 * only the ones the lookup needs.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 根据video_id获取视频地址
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/resources/actions/get_video_url")
public class GetVideoUrlRequest extends CommonRequest {
    /**
     * Identifies the video whose address is requested, sent as a parameter like the three options
     * below.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String video_id;
    /**
     * 期望获得的清晰度
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String quality;
    /**
     * 文件格式
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String types;
    /**
     * 音频索引
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String audio_index;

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
