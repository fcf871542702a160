/*
 * Starts the camera or the photo picker from an Activity, whose onActivityResult receives request
 * code 10 for the camera and 11 for the picker. takePhoto keeps the ImageCaptureManager it
 * creates, so getCurrentTakePhotoUrl reports that capture's file path and returns "" until
 * takePhoto has run.
 */
package com.nd.android.slp.teacher.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.utils.ImageCaptureManager;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;

public class PhotoPickerUtils {
    private ImageCaptureManager mImageCaptureManager;
    public static final int REQUESTCODE_SELECT_PHTOT = 9001;

    public PhotoPickerUtils() {
    }

    public String getCurrentTakePhotoUrl() {
        return mImageCaptureManager != null ? this.mImageCaptureManager.getCurrentPhotoPath() : "";
    }

    public void takePhoto(Activity activity) {
        // Each call replaces the previous manager, so only the latest capture's path can still be
        // read.
        this.mImageCaptureManager = new ImageCaptureManager(activity);

        try {
            Intent intent = this.mImageCaptureManager.dispatchTakePictureIntent();
            activity.startActivityForResult(intent, 10);
        } catch (Exception e) {
            // If the intent cannot be built, the error is printed and no activity is started.
            ThrowableExtension.printStackTrace(e);
        }

    }

    public void selectPhoto(Activity activity, int maxCount, ArrayList<String> selectedPhotos) {
        // Photos already chosen are passed in to be preselected, originals are requested, the
        // camera tile is shown and videos are excluded.
        PickerConfig config = (new PickerConfig.Builder()).setMaxCount(maxCount).setChooseImages(selectedPhotos).setNeedOriginal(true).setSelectImagesOriginal(true).setShowCamera(true).setVideo(false).setDoneTextRes(R.string.slp_option_confirm).build();
        PhotoPickerActivity.startWithConfig(activity, 11, config);
    }
}
