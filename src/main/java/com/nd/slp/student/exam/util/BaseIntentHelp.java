/*
 * Static helpers that build and send intents, keeping no state. Two open the picture explorer with
 * a url list and a start index, one of them waiting for a result. The third broadcasts a media
 * scan request for a saved image file. Each call builds a fresh Intent.
 */
package com.nd.slp.student.exam.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.slp.student.exam.PictureExplorerActivity;
import com.nd.slp.student.exam.SlpExamConstant;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds only static methods, so callers never need an instance.
 */
public class BaseIntentHelp {


    /**
     * Opens PictureExplorerActivity at the given index. The extra keys must match the ones that
     * activity reads. A non-Activity context may need FLAG_ACTIVITY_NEW_TASK, which is not set
     * here.
     */
    public static void toPictureBrowse(Context context, ArrayList<String>
            imgUrls, int position) {
        Intent intent = new Intent();
        intent.setClass(context,
                PictureExplorerActivity.class);
        intent.putStringArrayListExtra(
                "EXTRA_PICTURE_URLS",
                imgUrls);
        // The index is not checked against the list size here.
        intent.putExtra("EXTRA_PICTURE_INDEX",
                position);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context, because startActivityForResult is an Activity
     * method. The extras are the same as in toPictureBrowse.
     */
    public static void toPictureBrowseForResult(Activity context, ArrayList<String>
            imgUrls, int position) {
        Intent intent = new Intent();
        intent.setClass(context,
                PictureExplorerActivity.class);
        intent.putStringArrayListExtra(
                "EXTRA_PICTURE_URLS",
                imgUrls);
        intent.putExtra("EXTRA_PICTURE_INDEX",
                position);
        // The result comes back in onActivityResult with request code TO_PICTURE_BROWSE (12).
        context.startActivityForResult(intent,
                SlpExamConstant.IntentRequestCode.TO_PICTURE_BROWSE);
    }

    /**
     * 通知系统图库更新
     */
    public static void updateSysGallery(Context context, File imageFile) {
        // Asks the media scanner to index this one file so it shows up in the gallery.
        Intent localIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uri.fromFile gives a file-scheme uri for the path as given.
        Uri localUri = Uri.fromFile(imageFile);
        localIntent.setData(localUri);
        // sendBroadcast returns at once, and the scan runs later, so the image may not appear in
        // the gallery immediately.
        context.sendBroadcast(localIntent);
    }

}
