/*
 * Starts the camera or the photo picker from an Activity with fixed request codes, so results come
 * back through that Activity's onActivityResult. takePhoto stores the capture manager it creates,
 * and getCurrentTakePhotoUrl reads the pending photo path from it, so the path exists only after
 * takePhoto has run.
 */
package com.nd.slp.student.exam.util;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.utils.ImageCaptureManager;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.SlpExamConstant;

import java.util.ArrayList;

public class PhotoPickerUtils {

    private ImageCaptureManager mImageCaptureManager;

    public PhotoPickerUtils() {

    }

    public String getCurrentTakePhotoUrl() {
        // Returns an empty string until takePhoto has been called; each later call replaces the
        // manager, so only the newest capture path is reported.
        return mImageCaptureManager != null ? mImageCaptureManager.getCurrentPhotoPath() : "";
    }

    public void takePhoto(Activity activity) {
        mImageCaptureManager = new ImageCaptureManager(activity);
        try {
            Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
            // 拍照请求码
            activity.startActivityForResult(intent, SlpExamConstant.IntentRequestCode.TO_TAKE_PHOTO);
        } catch (Exception e) {
            // If building the capture intent fails, the exception is only printed and no camera
            // activity is started, so no TO_TAKE_PHOTO result arrives.
            e.printStackTrace();
        }
    }

    public void selectPhoto(Activity activity, int maxCount, ArrayList<String> defaultSelectedPhotos) {
        PickerConfig iPickerConfig = new PickerConfig.Builder()//完全使用链式编程方式
                .setMaxCount(maxCount) // 最多选择几张
                .setChooseImages(defaultSelectedPhotos) // 设置默认选择项
                .setNeedOriginal(true) // 是否需要原图选项 默认不需要
                .setSelectImagesOriginal(true) // 是否选中原图 默认未选中
                .setShowCamera(true) // 是否需要显示相机按钮 默认不需要
                .setVideo(false) // 是否可选视频
                .setDoneTextRes(R.string.slp_option_confirm)
                .build();
        //启动拍照选择界面，请求码 11
        PhotoPickerActivity.startWithConfig(activity, SlpExamConstant.IntentRequestCode.TO_SELECT_PHOTO, iPickerConfig);
    }
}
