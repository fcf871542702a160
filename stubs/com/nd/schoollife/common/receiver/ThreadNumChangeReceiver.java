package com.nd.schoollife.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in (maker's schoollife/forum UI): hears "com.nd.schoollife.threadnumchange" (extras post_id, change_num). */
public class ThreadNumChangeReceiver extends BroadcastReceiver {
    private final ThreadNumChangeListener listener;

    public interface ThreadNumChangeListener {
        void onThreadNumChanged(String postId, int changeNum);
    }

    public ThreadNumChangeReceiver(ThreadNumChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onThreadNumChanged(intent.getStringExtra("post_id"), intent.getIntExtra("change_num", 0));
    }
}
