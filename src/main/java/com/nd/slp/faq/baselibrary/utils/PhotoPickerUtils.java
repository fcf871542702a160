/*
 * Starts the camera capture or the photo picker for an Activity; results come back to that
 * activity's onActivityResult under the TO_TAKE_PHOTO and TO_SELECT_PHOTO request codes.
 */
package com.nd.slp.faq.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.utils.ImageCaptureManager;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;

public class PhotoPickerUtils {
    /**
     * Kept so the path of the photo being taken can still be read after the camera returns.
     */
    private ImageCaptureManager mImageCaptureManager;
    public PhotoPickerUtils(){
    }

    public String getCurrentTakePhotoUrl(){
        // Returns an empty string until takePhoto has been called.
        return mImageCaptureManager != null ?
                mImageCaptureManager.getCurrentPhotoPath() : "";
    }

    public void takePhoto(Activity activity){
        // A new manager is made on each call, so only the latest capture path is remembered.
        mImageCaptureManager = new ImageCaptureManager(activity);
        try {
            Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
            activity.startActivityForResult(intent, BaseConstant.IntentRequestCode.TO_TAKE_PHOTO);
        } catch (Exception e) {
            // If building the intent fails, no activity starts and the caller gets no result.
            e.printStackTrace();
        }
    }

    public void selectPhoto(Activity activity, int selectNum, ArrayList<String> selectedPhotos){
        // selectNum caps the selection, and selectedPhotos start out checked; originals are
        // requested and videos are excluded.
        final PickerConfig pickerConfig = new PickerConfig.Builder()
                .setMaxCount(selectNum)
                .setChooseImages(selectedPhotos)
                .setNeedOriginal(true)
                .setSelectImagesOriginal(true)
                .setShowCamera(true)
                .setVideo(false)
                .setDoneTextRes(R.string.slp_option_confirm)
                .build();
        PhotoPickerActivity.startWithConfig(activity, BaseConstant.IntentRequestCode.TO_SELECT_PHOTO, pickerConfig);
    }
}
