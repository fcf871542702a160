/*
 * Binds CommonCodeService and starts a common-code sync as soon as the binder arrives, collecting
 * each returned Disposable so unbindService can cancel it. With no callback, the connection
 * unbinds itself right after starting the sync. With a callback, the binding stays until the
 * caller calls unbindService. isBinding records whether an unbind is still owed.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import io.reactivex.disposables.CompositeDisposable

internal class CommonCodeServiceConnection(val context: Context,
                                           val callback: ServiceCallback? = null) : ServiceConnection {
    private var isBinding: Boolean = false
    private var compositeDisposable = CompositeDisposable()
    override fun onServiceDisconnected(name: ComponentName?) {
        // The binding stays in place until unbindService, and the service may connect again.
    }

    override fun onServiceConnected(name: ComponentName?, ibinder: IBinder?) {
        isBinding = true
        if (ibinder is CommonCodeService.CommonCodeBinder) {
            val service = ibinder.getService()
            val disposable = service.syncCommonCode(callback)
            // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh
            // one is created after an earlier unbindService.
            if (compositeDisposable.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            compositeDisposable.add(disposable)
            // Without a callback there is no result to deliver, so the binding is released at once
            // while the sync keeps running.
            if (callback == null) {
                isBinding = false
                context.unbindService(this)
            }
        }
    }

    fun bindService() {
        val intent = Intent(context, CommonCodeService::class.java)
        isBinding = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Synchronized so that two concurrent calls cannot both unbind; here the service is unbound
     * only when a callback exists, because otherwise onServiceConnected has already done it.
     */
    @Synchronized
    fun unbindService() {
        if (isBinding) {
            if (callback != null) {
                isBinding = false
                context.unbindService(this)
            }
        }
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
