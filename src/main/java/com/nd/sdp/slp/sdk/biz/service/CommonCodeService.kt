/*
 * Bound service that lets a caller in the same process run a common-code sync. syncCommonCode
 * wraps the callback-based CommonCodeCache.loadByServer in a Flowable and passes it through
 * schedule(). It relays completion or error to an optional ServiceCallback and returns the
 * Disposable, so the holder can stop listening.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.nd.sdp.slp.datastore.cache.CommonCodeCache
import com.nd.slp.sdk.networkx.schedule

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

internal class CommonCodeService : Service() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder = CommonCodeBinder()

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * getService returns the enclosing service instance, and the connection reaches it by checking
     * the type of the IBinder it receives.
     */
    inner class CommonCodeBinder : Binder() {
        fun getService(): CommonCodeService = this@CommonCodeService
    }

    /**
     * 同步通用代码
     *
     * @param syncCallback 接口调用回调函数
     *
     * <ul>
     * <li>‘成功’回调onSuccessful()方法</li>
     * <li>‘失败’回调onError('错误信息')方法</li>
     * </ul>
     *
     */
    fun syncCommonCode(syncCallback: ServiceCallback? = null): Disposable {
        // The Flowable never emits items and only completes or errors, so LATEST backpressure has
        // nothing to drop.
        return Flowable.create<Unit>({ e ->
            CommonCodeCache(this@CommonCodeService).loadByServer(object : CommonCodeCache.SyncCallback {
                override fun onSuccessful() {
                    // Completion is signalled only when a callback was supplied; with a null
                    // callback the Flowable stays open until disposed.
                    syncCallback?.let { e.onComplete() }
                }

                override fun onError(errMessage: String) {
                    // The error is skipped once the subscriber has cancelled, because an error
                    // sent to a cancelled emitter goes to RxJava's global error handler instead;
                    // the message is wrapped in a plain Throwable.
                    if (!e.isCancelled) e.onError(Throwable(errMessage))
                }
            })
        }, BackpressureStrategy.LATEST)
                .schedule()
                .subscribeBy(
                        onError = { syncCallback?.onError(it) },
                        onComplete = { syncCallback?.onSuccessful() })
    }
}
