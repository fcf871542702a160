/*
 * Runs a background thread that sends a heartbeat request every 60 seconds while the app's main
 * process is in the foreground and the service is not paused. Clients bind through HeartBinder to
 * reach the service and switch pausing with setPause. The thread starts in onCreate and stops
 * looping once onUnbind clears mFlag; the flag is checked only after the current sleep ends, so
 * the loop ends within one interval.
 */
package com.nd.slp.exam.teacher.component;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.utils.LogUtil;

import java.util.List;

public class HeartService extends Service {
    private static final String TAG = HeartService.class.getSimpleName();
    //60 秒
    private final long INTERVAL = 60*1000;
    /**
     * Loop condition of HeartThread; cleared in onUnbind and never set back to true in this class.
     */
    private boolean mFlag = true;
    /**
     * When true, the loop keeps sleeping but skips the request.
     */
    private boolean mPause;
    private HeartThread mHeartThread;

    public HeartService() {
    }

    private final IBinder mBinder= new HeartBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(TAG, "onBind");
        return mBinder;
    }

    /**
     * Finds the running process whose pid equals this process's pid and returns its name, or null
     * when no entry matches.
     */
    public String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager)context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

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
        mHeartThread = new HeartThread();
        mHeartThread.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d(TAG, "unbindService");
        // Ends the heartbeat loop after its current sleep.
        mFlag = false;

        return super.onUnbind(intent);
    }

    @Override
    public boolean stopService(Intent name) {
        LogUtil.d(TAG,"stopService");
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG,"onDestroy");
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
                // Pause and foreground state are checked on every pass, so a change takes effect
                // at the next 60-second tick.
                if (!mPause) {  //处于暂停状态的时候，可以不执行心跳操作
                    if (isForeground(HeartService.this)) {
                        LogUtil.d(TAG, "Heart request");
                         // Success and failure are only logged; neither changes the loop.
                         SlpTeacherNetBiz.postHeartBeat(new IRestfulCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.i(TAG,"heart request onSuccess");

                            }

                            @Override
                            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                LogUtil.e(TAG,"heart request onFailure");
                            }
                        });
                    }
                }
                try {
                    Thread.sleep(INTERVAL);
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }

        /**
         * app 是否为 前台进程
         */
        private boolean isForeground(Context context) {
            // Looks for the process named after the package; the first match decides: true only
            // for IMPORTANCE_FOREGROUND, false for any other importance, and false when no process
            // matches.
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        LogUtil.i(TAG,
                                "foreground "
                                        + appProcess.processName);
                        return true;
                    } else {
                        LogUtil.i(TAG,
                                "background "
                                        + appProcess.processName);
                        return false;
                    }
                }
            }
            return false;
        }
    }

    public class HeartBinder extends Binder{
        /**
         * Package-private, so only classes in this package can get the service object from the
         * binder.
         */
        HeartService getService(){
            return HeartService.this;
        }
    }

}
