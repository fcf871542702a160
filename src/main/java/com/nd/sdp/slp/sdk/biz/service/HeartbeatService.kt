/*
 * Service that, once bound, sends a heartbeat request every minute while this app's process is in
 * the foreground and UCManager has a current user. Binding starts a single Timer task, and
 * onDestroy cancels the timer, which ends the loop. The request's success and failure callbacks
 * are empty, so results are ignored. HeartbeatBinder has no methods, so clients use the binding
 * only to keep the service running.
 */
package com.nd.sdp.slp.sdk.biz.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.SdkRequestService
import com.nd.smartcan.accountclient.UCManager

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 心跳服务
 */
internal class HeartbeatService : Service() {
    /**
     * Each service instance has one Timer; a cancelled Timer rejects new tasks, so heartbeats
     * restart only with a new service instance.
     */
    private val timer = Timer()
    /**
     * Prevents a second repeating task from being scheduled if onBind runs again.
     */
    private var isRunning = false


    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        startTimer()
        return HeartbeatBinder()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        isRunning = false
    }

    private fun startTimer() {
        if (!isRunning) {
            isRunning = true
            // The first tick runs after 1000 ms, then every 60 * 1000 = 60,000 ms on the Timer's
            // thread; the foreground check is repeated at each tick, so ticks in the background
            // send nothing.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (isForeground()) {
                        postHeartbeat()
                    }
                }
            }, 1000, 60 * 1000)
        }
    }

    private fun postHeartbeat() {
        // No request is sent while UCManager has no current user.
        if (UCManager.getInstance().currentUser != null) {
            RequestClient.buildService(SdkRequestService::class.java).postHeartbeat().enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>?, t: Throwable?) {
                }

                override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                }
            })
        }
    }

    /**
     * Finds the running process named after this package and returns true only if its importance
     * is IMPORTANCE_FOREGROUND. It returns false when no such process is listed.
     */
    private fun isForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName) {
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    internal class HeartbeatBinder : Binder()
}
