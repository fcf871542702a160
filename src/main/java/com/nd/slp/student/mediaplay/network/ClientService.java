/*
 * A Retrofit interface for media resources, annotated with the v1/ mapping. One GET returns a
 * document's rendering info and the other returns a list of video URL entries. Each call returns
 * an RxJava Observable, and the request runs only once that Observable is subscribed.
 */
package com.nd.slp.student.mediaplay.network;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.student.mediaplay.model.PPTResourceInfo;
import com.nd.slp.student.mediaplay.model.VideoUrlInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 媒体播放用到的资源接口：文档的图片地址、视频的播放地址
 */
@Service
@RequestMapping("v1/")
public interface ClientService {
    @GET("resources/actions/get_document_url")
    Observable<PPTResourceInfo> getPptInfo(@Query("document_id") String documentId);

    /**
     * All four query values are strings, and Retrofit leaves out any query parameter whose value
     * is null.
     */
    @GET("resources/actions/get_video_url")
    Observable<List<VideoUrlInfo>> getVideoUrl(@Query("video_id") String videoId, @Query("quality") String quality,
                                               @Query("audio_index") String audioIndex, @Query("types") String types);
}
