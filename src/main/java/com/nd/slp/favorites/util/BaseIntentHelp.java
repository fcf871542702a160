/*
 * Static helpers that build intents: two open PictureExplorerActivity with a URL list and start
 * index, and one asks the system media scanner to index a new file. The picture helpers use the
 * same extra keys as AnswerItemHandler.
 */
package com.nd.slp.favorites.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * android 全局，与平台无关的 Help
 */
public class BaseIntentHelp {

    public BaseIntentHelp() {
    }

    /**
     * curIndex is passed through as given; unlike AnswerItemHandler, it is not clamped to the list
     * size here.
     */
    public static void toPictureBrowse(Context context, ArrayList<String> urls, int curIndex) {
        Intent intent = new Intent();
        intent.setClass(context, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", urls);
        intent.putExtra("EXTRA_PICTURE_INDEX", curIndex);
        context.startActivity(intent);
    }


    public static void toPictureBrowseForResult(Activity activity, ArrayList<String> urls, int curIndex) {
        Intent intent = new Intent();
        intent.setClass(activity, PictureExplorerActivity.class);
        intent.putStringArrayListExtra("EXTRA_PICTURE_URLS", urls);
        intent.putExtra("EXTRA_PICTURE_INDEX", curIndex);
        // The viewer's result comes back to this activity's onActivityResult with request code
        // TO_PICTURE_BROWSE (12).
        activity.startActivityForResult(intent, BaseConstant.IntentRequestCode.TO_PICTURE_BROWSE);
    }


    public static void updateSysGallery(Context context, File newImageFile) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(newImageFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
