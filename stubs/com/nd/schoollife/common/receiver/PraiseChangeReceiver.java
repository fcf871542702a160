package com.nd.schoollife.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.schoollife.ui.common.process.PraiseListener;
import com.nd.schoollife.ui.community.activity.PRAISE_TYPE;

/**
 * Stand-in (maker's schoollife/forum UI): hears "com.nd.schoollife.praisechange" (extras post_id,
 * is_praise, is_success, praise_type) and tells whether a post was praised or the praise taken back.
 */
public class PraiseChangeReceiver extends BroadcastReceiver {
    private final PraiseListener listener;

    public PraiseChangeReceiver(PraiseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String postId = intent.getStringExtra("post_id");
        boolean success = intent.getBooleanExtra("is_success", true);
        String type = intent.getStringExtra("praise_type");
        PRAISE_TYPE praiseType = type == null ? PRAISE_TYPE.DETAIL : PRAISE_TYPE.valueOf(type);
        if (intent.getBooleanExtra("is_praise", true)) {
            listener.onPraise(postId, success, praiseType);
        } else {
            listener.onCancelPraise(postId, success, praiseType);
        }
    }
}
