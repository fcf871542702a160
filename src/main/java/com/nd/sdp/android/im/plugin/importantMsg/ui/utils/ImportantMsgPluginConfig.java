/*
 * Keeps per-conversation on/off flags and one guide-dialog flag for the current user, caching them
 * in memory and persisting them in a SharedPreferences file named after that user's id. Setters
 * update the cache first. The conversation setter also emits a (conversationId, value) pair on a
 * subject. Both setters then write the preference through RxJavaUtils.safeSubscribe. Getters
 * return the cached value directly, or read the preference when subscribed and fill the cache.
 * clear() drops the cache, the file handle and the subject, so the next access rebinds to whoever
 * is then logged in.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class ImportantMsgPluginConfig implements Clearable {
    private static final String SP_CONFIG = "SP_IMPORTANT_MSG_PLUGIN_CONFIG_";
    private static final String KEY_SWITCH_STATUS = "KEY_SWITCH_STATUS_";
    private static final String KEY_GUIDE_DIALOG_STATUS = "KEY_GUIDE_DIALOG_STATUS";
    private SharedPreferences mSp;

    private Boolean mGuideStatus;
    private Map<String, Boolean> mSwitchStatusMap = new HashMap<>();
    private PublishSubject<Pair<String, Boolean>> mPublishSubject = PublishSubject.create();

    public static ImportantMsgPluginConfig getInstance() {
        return Instance.get(ImportantMsgPluginConfig.class);
    }

    /**
     * The file is bound lazily on first use and kept until clear() nulls mSp. For user id 42 the
     * file name is "SP_IMPORTANT_MSG_PLUGIN_CONFIG_42".
     */
    private SharedPreferences getSp() {
        if (mSp == null) {
            Context context = AppFactory.instance().getApplicationContext();
            long currentUserId = UCManager.getInstance().getCurrentUserId();
            mSp = context.getSharedPreferences(SP_CONFIG + currentUserId, Context.MODE_PRIVATE);
        }
        return mSp;
    }

    public void setSwitchStatus(final String conversationId, final boolean status) {
        RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Void>() {

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The map is written before the pair is published, so a monitor that re-queries
                // during the emission already sees the new value.
                mSwitchStatusMap.put(conversationId, status);
                mPublishSubject.onNext(Pair.create(conversationId, status));
                SharedPreferences.Editor edit = getSp().edit();
                edit.putBoolean(KEY_SWITCH_STATUS + conversationId, status);
                edit.apply();
                subscriber.onCompleted();
            }
        }));
    }

    public Observable<Boolean> getSwitchStatusObservable(final String conversationId) {
        //第一次进入应用，此处可能涉及到IO操作，所以不是立即返回
        if (mSwitchStatusMap.containsKey(conversationId)) {
            return Observable.just(mSwitchStatusMap.get(conversationId));
        } else {
            // A conversation that was never set reads as true. The map is only filled when the
            // returned observable is actually subscribed.
            return getBooleanObservable(KEY_SWITCH_STATUS + conversationId, true)
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            // Caching here makes later calls skip the preference read until
                            // clear().
                            mSwitchStatusMap.put(conversationId, aBoolean);
                            return aBoolean;
                        }
                    });
        }
    }

    public Observable<Boolean> getSwitchStatusMonitorObservable(final String conversationId) {
        Observable<Boolean> observable = mPublishSubject.asObservable().filter(new Func1<Pair<String, Boolean>, Boolean>() {
            @Override
            public Boolean call(Pair<String, Boolean> stringBooleanPair) {
                return stringBooleanPair.first.equals(conversationId);
            }
        }).map(new Func1<Pair<String, Boolean>, Boolean>() {
            @Override
            public Boolean call(Pair<String, Boolean> stringBooleanPair) {
                return stringBooleanPair.second;
            }
        });
        // Merges the current value with later setSwitchStatus calls for this id. When the value is
        // cached, Observable.just emits it before any update. The stream completes once clear()
        // completes the subject it was built on.
        return getSwitchStatusObservable(conversationId).mergeWith(observable);
    }

    public void setGuideDialogStatus(final boolean status) {
        RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Void>() {

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                mGuideStatus = status;
                SharedPreferences.Editor edit = getSp().edit();
                edit.putBoolean(KEY_GUIDE_DIALOG_STATUS, status);
                edit.apply();
                subscriber.onCompleted();
            }
        }));
    }

    public Observable<Boolean> getGuideDialogStatusObservable() {
        if (mGuideStatus != null) {
            return Observable.just(mGuideStatus);
        } else {
            // An unset guide flag reads as false.
            return getBooleanObservable(KEY_GUIDE_DIALOG_STATUS, false)
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            mGuideStatus = aBoolean;
                            return aBoolean;
                        }
                    });
        }
    }

    private Observable<Boolean> getBooleanObservable(final String key, final boolean defaultValue) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Each subscription reads the preference again; caching is left to the callers'
                // map operators.
                boolean b = getSp().getBoolean(key, defaultValue);
                subscriber.onNext(b);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void clear() {
        mSp = null;
        mSwitchStatusMap.clear();
        mGuideStatus = null;
        // Completing the old subject ends every monitor stream built on it. Monitors created
        // afterwards attach to the fresh subject and will not see values set before they
        // subscribed.
        mPublishSubject.onCompleted();
        mPublishSubject = PublishSubject.create();
    }
}
