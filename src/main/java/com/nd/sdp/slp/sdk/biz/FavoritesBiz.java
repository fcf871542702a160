/*
 * Wraps the favorites endpoints of the SDK request service: adding a favorite, querying an item's
 * favorite status, and deleting a favorite record. Each static method builds the service from the
 * given Context, gets an Observable for the call and subscribes through
 * RequestClient.ioToMainThread. The subscriber forwards the emitted result to onSuccess and
 * failures to onError. Each callback is checked for null before every call, so the request still
 * runs with its outcome dropped, and completion events are ignored throughout.
 */
package com.nd.sdp.slp.sdk.biz;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus;

import rx.Observable;
import rx.Subscriber;

/**
 * 收藏服务
 */
public class FavoritesBiz {

    /**
     * 收藏
     */
    public static void favorite(Context context, String favorite_type, String favorite_id, final CallBack callBack) {
        SdkRequestService sdkService = RequestClient.buildService(context, SdkRequestService.class);
        // The type and id go to the service as given; FavoriteTypes lists the type strings this
        // class defines.
        Observable<FavoriteRecordIdResponse> ob = sdkService.favorite(favorite_type, favorite_id);

        RequestClient.ioToMainThread(ob, new Subscriber<FavoriteRecordIdResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request reaches the caller only through onError; nothing is thrown from
                // favorite() itself.
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onNext(FavoriteRecordIdResponse favoriteIdResponse) {
                // Each emitted response is forwarded; a null callBack silently drops it.
                if (callBack != null) {
                    callBack.onSuccess(favoriteIdResponse);
                }
            }
        });
    }
    public interface  CallBack{
        void onSuccess(FavoriteRecordIdResponse favoriteIdResponse);
        void onError(Throwable e);
    }


    /**
     * 查询收藏状态
     */
    public static void queryFavoriteStatus(Context context, String favorite_type,
                                           String favorite_id, final FavoriteStatusCallBack callBack) {
        SdkRequestService sdkService = RequestClient.buildService(context, SdkRequestService.class);
        // Returns a FavoriteStatus for the given type and id; its fields are not read here.
        Observable<FavoriteStatus> observable = sdkService.queryStatus(favorite_type, favorite_id);
        RequestClient.ioToMainThread(observable, new Subscriber<FavoriteStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.onError(e);
                }

            }

            @Override
            public void onNext(FavoriteStatus favoriteStatus) {
                if (callBack != null) {
                    callBack.onSuccess(favoriteStatus);
                }

            }
        });
    }

    public interface FavoriteStatusCallBack {
        void onSuccess(FavoriteStatus favoriteStatus);
        void onError(Throwable e);
    }

    /**
     * 删除收藏
     * @param fav_id  收藏信息id
     */
    public static void deleteFavorite(Context context, String fav_id, final FavoriteDelCallBack callBack) {
        SdkRequestService sdkService = RequestClient.buildService(context, SdkRequestService.class);
        // Only the record id is sent, not the favorite type.
        Observable<Void> observable = sdkService.deleteFavorite(fav_id);
        RequestClient.ioToMainThread(observable, new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.onError(e);
                }

            }

            @Override
            public void onNext(Void v) {
                // onSuccess is tied to an emitted item, so if the delete observable completes
                // without emitting one, the callback hears nothing.
                if (callBack != null) {
                    callBack.onSuccess();
                }

            }
        });

    }

    public interface FavoriteDelCallBack {
        void onSuccess();
        void onError(Throwable e);
    }


    /**
     * Plain String constants, so callers can pass them directly as the favorite_type argument.
     */
    public interface FavoriteTypes {
        String MASTER = "MASTER";           //名师
        String RESOURCE = "RESOURCE";       //名师精选

        String TERMTEST = "TERMTEST";       //学期考
        String UNITTEST = "UNITTEST";       //单元考
        String QOMTEST = "QOMTEST";         //期末考
        String DAILYTEST = "DAILYTEST";     //日常考
        String FAQ_ANSWER = "FAQ_ANSWER";   //答案收藏
        String MOTOR_FUNCTION = "MOTOR_FUNCTION"; //动作功能ILT直播课

        String PHYSICAL_HEALTH_BRACELET = "PHYSICAL_HEALTH_BRACELET";  //手环数据
        String PHYSICAL_HEALTH_COUNTRY = "PHYSICAL_HEALTH_COUNTRY";  //国测数据
    }
}
