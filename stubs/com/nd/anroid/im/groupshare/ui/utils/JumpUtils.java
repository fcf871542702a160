package com.nd.anroid.im.groupshare.ui.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's group share UI): opens the move screen for entries of a folder. */
public class JumpUtils {
    public static void jumpToMoveActivity(Activity activity, Class<? extends Activity> target, long bizId,
                                          List<Long> entityIds, long sourceDirId, int requestCode) {
        Intent intent = new Intent(activity, target).putExtra("biz_id", bizId)
                .putExtra("entity_ids", new ArrayList<>(entityIds)).putExtra("source_dir_id", sourceDirId);
        activity.startActivityForResult(intent, requestCode);
    }
}
