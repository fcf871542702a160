/*
 * Starts the camera or the photo picker from the caller's activity and remembers where the last
 * camera shot is written. takePhoto builds a new capture manager on each call, so
 * getCurrentTakePhotoUrl gives the path of the most recent capture, or an empty string before any
 * capture.
 */
package com.nd.slp.faq.teacher.utils;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.utils.ImageCaptureManager;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;

public class PhotoPickerUtils {
    public static final int REQUESTCODE_SELECT_PHTOT = 9001;

    private ImageCaptureManager mImageCaptureManager; // 拍照功能Manager

    public String getCurrentTakePhotoUrl() {
        return mImageCaptureManager != null ? mImageCaptureManager.getCurrentPhotoPath() : "";
    }

    public void takePhoto(Activity activity) {
        mImageCaptureManager = new ImageCaptureManager(activity);
        try {
            Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
            // The camera result comes back to the activity's onActivityResult with request code
            // 10, and the picker result with 11. If building the intent throws, the trace is
            // printed and nothing starts, but the manager has already been replaced.
            activity.startActivityForResult(intent, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择照片
     *
     * @param maxCount    允许选择的最大数量
     * @param selectPhoto 初始化已选照片
     */
    public void selectPhoto(Activity activity, int maxCount, ArrayList<String> selectPhoto) {
        PickerConfig config = new PickerConfig.Builder().setMaxCount(maxCount).setChooseImages(selectPhoto).setNeedOriginal(true).setSelectImagesOriginal(true).setShowCamera(true).setVideo(false).setDoneTextRes(R.string.slp_option_confirm).build();
        PhotoPickerActivity.startWithConfig(activity, 11, config);
    }
}
