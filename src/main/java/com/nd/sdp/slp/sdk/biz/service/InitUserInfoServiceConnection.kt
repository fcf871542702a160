/*
 * Binds InitUserInfoService, starts one user-info sync when the binder arrives, and then unbinds
 * at once. The sync's outcome reaches the caller only through the callback.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

internal class InitUserInfoServiceConnection(val context: Context,
                                             val callback: ServiceCallback) : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, ibinder: IBinder?) {
        // Only the in-process ServiceBinder gives access to the service; any other binder is
        // ignored, and the connection then stays bound.
        if (ibinder is InitUserInfoService.ServiceBinder) {
            val service = ibinder.getService()
            service.syncUserInfo(callback)
            context.unbindService(this)
        }
    }

    fun bindService() {
        context.bindService(Intent(context, InitUserInfoService::class.java), this, Context.BIND_AUTO_CREATE)
    }
}
