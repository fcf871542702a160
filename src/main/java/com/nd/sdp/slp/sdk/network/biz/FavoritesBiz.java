/*
 * Wraps three favorite calls on SdkRequestService (add, query status and delete) so callers get
 * plain callbacks instead of RxJava observables. Each static method builds the service from the
 * given Context through RequestClient, then passes the resulting Observable and an anonymous
 * Subscriber to RequestClient.ioToMainThread. The subscriber relays onNext to the callback's
 * onSuccess and onError to its onError. No state is kept between calls, and a null callback is
 * accepted and simply receives nothing.
 */
package com.nd.sdp.slp.sdk.network.biz;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.bean.FavoriteStatus;

import rx.Observable;
import rx.Subscriber;

public class FavoritesBiz {

    /**
     * Type strings for the favorite_type argument of favorite and queryFavoriteStatus; the methods
     * pass the value through unchecked, so any string reaches the service.
     */
    public interface FavoriteTypes {
        /**
         * 资源
         */
        String RESOURCE = "RESOURCE";
        String MASTER = "MASTER";
        /**
         * FAQ答案
         */
        String FAQ_ANSWER = "FAQ_ANSWER";
        String MOTOR_FUNCTION = "MOTOR_FUNCTION";
        /**
         * 体检手环
         */
        String PHYSICAL_HEALTH_BRACELET = "PHYSICAL_HEALTH_BRACELET";
        String PHYSICAL_HEALTH_COUNTRY = "PHYSICAL_HEALTH_COUNTRY";
        /**
         * QOM测试
         */
        String QOMTEST = "QOMTEST";
        /**
         * TERM测试
         */
        String TERMTEST = "TERMTEST";
        /**
         * UNIT测试
         */
        String UNITTEST = "UNITTEST";
        /**
         * DAILY测试
         */
        String DAILYTEST = "DAILYTEST";

    }

    /**
     * Adds a favorite record of the given type and id; each FavoriteRecordIdResponse the request
     * stream emits is handed to callBack.onSuccess.
     */
    public static void favorite(Context context, String favorite_type, String favorite_id, final CallBack callBack) {

        Observable<FavoriteRecordIdResponse> ob = RequestClient.buildService(context, SdkRequestService.class).favorite(favorite_type, favorite_id);
        RequestClient.ioToMainThread(ob, new Subscriber<FavoriteRecordIdResponse>() {
            // Completion is ignored because success is reported from onNext, so a stream that
            // completes without emitting an item calls neither callback method.
            @Override
            public void onCompleted() {

            }

            // The Throwable from the request stream goes to the callback as is, with no wrapping
            // or retry.
            @Override
            public void onError(Throwable e) {
                if (callBack != null) {
                    callBack.onError(e);
                }

            }

            @Override
            public void onNext(FavoriteRecordIdResponse favoriteIdResponse) {
                if (callBack != null) {
                    callBack.onSuccess(favoriteIdResponse);
                }
            }
        });
    }

    /**
     * Asks whether the item of this type and id is favorited; follows the same relay pattern as
     * favorite, with FavoriteStatus as the result.
     */
    public static void queryFavoriteStatus(Context context, String favorite_type, String favorite_id, final FavoriteStatusCallBack callBack) {
        Observable<FavoriteStatus> observable = RequestClient.buildService(context, SdkRequestService.class).queryStatus(favorite_type, favorite_id);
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

    /**
     * Removes a favorite by favorite_id alone, with no type. The stream's item type is Void, so
     * onSuccess carries no data and fires only when an item is emitted.
     */
    public static void deleteFavorite(Context context, String favorite_id, final FavoriteDelCallBack callBack) {
        Observable<Void> observable = RequestClient.buildService(context, SdkRequestService.class).deleteFavorite(favorite_id);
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
            public void onNext(Void aVoid) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Result contract for favorite; onSuccess and onError are reached only through the subscriber
     * above and never both for the same item.
     */
    public interface CallBack {
        void onSuccess(FavoriteRecordIdResponse favoriteIdResponse);

        void onError(Throwable e);
    }

    public interface FavoriteStatusCallBack {
        void onSuccess(FavoriteStatus favoriteStatus);

        void onError(Throwable e);
    }

    /**
     * Result contract for deleteFavorite; success has no payload because the service returns Void.
     */
    public interface FavoriteDelCallBack {
        void onSuccess();

        void onError(Throwable e);
    }

}
