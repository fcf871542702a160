package com.nd.sdp.slp.sdk.biz.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

internal class HeartbeatServiceConnection(val context: Context) : ServiceConnection {
    private var isBind = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // isBind is set when bindService succeeds, so unbindService() also releases a binding
        // that has not connected yet.
        isBind = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The binding stays in place until unbindService, and the service may connect again.
    }

    fun bindService() {
        isBind = context.bindService(Intent(context, HeartbeatService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        // The flag is cleared first so that a repeated call does not unbind twice.
        if (isBind) {
            isBind = false
            context.unbindService(this)
        }
    }
}
