/*
 * A bound Android service that starts a background thread when created and, once a minute, posts a
 * heartbeat request while the app is in the foreground and not paused. Clients bind to get the
 * service instance through HeartBinder and switch pausing on or off with setPause. Unbinding
 * clears the loop flag, so the thread ends once its current sleep finishes. The pause and loop
 * flags are shared between the main thread and the heartbeat thread.
 */
package com.nd.android.slp.teacher.component;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.utils.LogUtil;

import java.util.List;

public class HeartService extends Service {
    private static final String TAG = HeartService.class.getSimpleName();

    /**
     * Sleep between heartbeat checks: 1*60*1000 = 60000 ms, one minute.
     */
    private final long INTERVAL = 1*60*1000;

    private boolean mPause;
    private HeartThread mHeartThread;
    /**
     * Loop condition for HeartThread; only onUnbind sets it false, and the thread then stops at
     * its next check.
     */
    private boolean mFlag = true;

    // Binder given to clients
    private final IBinder mBinder = new HeartBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(TAG, "onBind");
        return mBinder;
    }

    /**
     * Binder used by clients to get this service.
     */
    public class HeartBinder extends Binder {
        HeartService getService() {
            // Return this instance of HeartService so clients can call public methods
            return HeartService.this;
        }
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes;
     * returns null when no entry matches.
     */
    public String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.d(TAG, "onCreate");
        super.onCreate();
        // One thread starts per service creation and runs until mFlag turns false.
        mHeartThread = new HeartThread();
        mHeartThread.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d(TAG, "unbindService");
        mFlag = false;
        return super.onUnbind(intent);
    }

    @Override
    public boolean stopService(Intent name) {
        LogUtil.d(TAG, "stopService");
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        this.mPause = pause;
    }

    private class HeartThread extends Thread {

        @Override
        public void run() {
            while (mFlag) {
                // A heartbeat is posted only when the service is not paused and the app's process
                // has foreground importance; otherwise this pass only sleeps.
                if (!mPause && isForeground(HeartService.this)) {
                    LogUtil.d(TAG, "Heart request");
                    SlpTeacherNetBiz.postHeartBeat(new IRestfulCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            LogUtil.i(TAG, "heart request onSuccess");
                        }

                        @Override
                        public void onFailure(int httpCode, String errorCode, String errorMsg) {
                            LogUtil.e(TAG, "heart request onFailure");
                        }
                    });
                }
                try {
                    // Every pass sleeps, including after a post, so heartbeat attempts are at
                    // least INTERVAL apart.
                    Thread.sleep(INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop goes on, so interrupting does not
                    // end the thread.
                    android.util.Log.e(TAG, e.getMessage());
                }
            }

        }

        /**
         * Matches the process whose name equals the package name and returns true only for
         * IMPORTANCE_FOREGROUND; any other importance, or no matching process, gives false.
         */
        private boolean isForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        LogUtil.i(TAG, "foreground " + appProcess.processName);
                        return true;
                    } else {
                        LogUtil.i(TAG, "background " + appProcess.processName);
                        return false;
                    }
                }
            }
            return false;
        }
    }

}
