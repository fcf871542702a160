/*
 * Declares the Retrofit calls for live lessons: a student list, a teacher list, lesson detail,
 * applying for a lesson and cancelling that application, plus a config lookup by key. Each method
 * returns an RxJava 1 Observable, so no request goes out until something subscribes to it. Both
 * list calls page with limit and offset and decode into LiveClassroomsBean. The detail call
 * decodes into LiveCourseInfoBean.
 */
package com.nd.slp.activroom.network;

import android.support.annotation.Nullable;

import com.nd.sdp.slp.sdk.network.url.annotation.RequestMapping;
import com.nd.sdp.slp.sdk.network.url.annotation.Service;
import com.nd.slp.activroom.network.bean.LiveClassroomsBean;
import com.nd.slp.activroom.network.bean.LiveCourseInfoBean;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

@Service
@RequestMapping("v1/")
public interface ActivroomService {

    /**
     * 获取直播课列表
     */
    @GET("master/live_lessons/students")
    public Observable<LiveClassroomsBean> getLiveLessons(
            @Header("role-type") String roleType,
            @Query("status") String status,
            @Query("course") String course,
            @Query("keyword") String keyword,
            @Query("grade") String grade,
            @Query("history") boolean history,
            @Query("start_date") @Nullable String start,
            @Query("end_date") @Nullable String end,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * 获取老师布置的直播课列表
     */
    @GET("master/live_lessons")
    public Observable<LiveClassroomsBean> getTeacherLiveLessons(
            @Header("role-type") String roleType,
            @Query("course") String course,
            @Query("keyword") String keyword,
            @Query("grade") @Nullable String grade,
            @Query("start_date") @Nullable String start,
            @Query("end_date") @Nullable String end,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * 获取课程详情
     */
    @GET("master/live_lessons/{live_lesson_id}")
    public Observable<LiveCourseInfoBean> getCourseDetailInfo(
            @Path("live_lesson_id") String liveLessonId
    );

    /**
     * 申请直播课
     */
    @POST("master/live_lessons/{live_lesson_id}/actions/apply")
    public Observable<String> applyLiveCourse(@Path("live_lesson_id") String liveLessonId);

    /**
     * Posts to the apply_cancel action on the same lesson path that applyLiveCourse uses, and like
     * it is declared to emit a String.
     */
    @POST("master/live_lessons/{live_lesson_id}/actions/apply_cancel ")
    public Observable<String> applyLiveCourseCancel(@Path("live_lesson_id") String liveLessonId);

    /**
     * 获取配置信息
     */
    @GET("configs/{config_key}")
    Observable<SlpSystemConfig> getConfig(@Path("config_key") String configKey);

}
