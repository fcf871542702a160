/*
 * Bound service that reloads the current user's info for a caller in the same process.
 * syncUserInfo calls UserInfoBiz.evictAll and then init, and turns the outcome into a Flowable
 * that only completes or errors. The Flowable passes through schedule(), and its result goes to
 * the ServiceCallback. The returned Disposable lets a holder stop the callback from firing.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.slp.sdk.networkx.schedule

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * @Description： 初始化用户信息服务
 */
internal class InitUserInfoService : Service() {
    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder {
        return ServiceBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class ServiceBinder : Binder() {
        fun getService(): InitUserInfoService = this@InitUserInfoService
    }

    /**
     * 同步用户信息
     *
     * @param callback 接口调用回调函数
     *
     * <ul>
     * <li>‘成功’回调onSuccessful()方法</li>
     * <li>‘失败’回调onError('错误信息')方法</li>
     * </ul>
     *
     */
    fun syncUserInfo(callback: ServiceCallback): Disposable {
        // The steps inside run only when subscribeBy subscribes.
        return Flowable.create<Unit>({ e: FlowableEmitter<Unit> ->
            try {
                UserInfoBiz.evictAll()
                UserInfoBiz.init()
                // If userInfo is still null after evictAll and init, the sync fails with "UserInfo
                // is NULL" instead of completing.
                if (UserInfoBiz.getInstance().userInfo == null) {
                    e.onError(Throwable("UserInfo is NULL"))
                } else {
                    e.onComplete()
                }
            } catch (e1: Exception) {
                e.onError(Throwable(getString(R.string.slp_sdk_view_network_invalid)))
            }
        }, BackpressureStrategy.LATEST)
                .schedule()
                .subscribeBy(
                        onError = { callback.onError(it) },
                        onComplete = { callback.onSuccessful() })
    }
}
