/*
 * Starts a camera capture or the photo picker from an Activity. Results come back to that
 * activity's onActivityResult under request code 10 for the camera and 11 for the picker. The
 * capture manager is kept so the last photo's path can be read after the camera returns.
 */
package com.nd.slp.exam.teacher.utils;

import android.app.Activity;
import android.content.Intent;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.utils.ImageCaptureManager;
import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;

public class PhotoPickerUtils {

	public final static int REQUESTCODE_SELECT_PHTOT = 9001;

	private ImageCaptureManager mImageCaptureManager;

	public PhotoPickerUtils(){
	}

	/**
	 * Empty until takePhoto has run, and afterwards the path of the most recent capture.
	 */
	public String getCurrentTakePhotoUrl() {
		return mImageCaptureManager != null ? mImageCaptureManager.getCurrentPhotoPath() : "";
	}

	/**
	 * 打开相机
	 */
	public void takePhoto(Activity activity) {
		// A new manager each time, so the stored path always belongs to the latest capture.
		mImageCaptureManager = new ImageCaptureManager(activity);
		try {
			Intent intent = mImageCaptureManager.dispatchTakePictureIntent();
			// If building the intent fails, the exception is only printed and no camera starts.
			activity.startActivityForResult(intent, 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void selectPhoto(Activity activity, int count, ArrayList<String> selected) {
		// Allows at most count images, pre-checks the already-selected paths, returns originals,
		// shows a camera tile and excludes videos.
		PickerConfig pickerConfig = new PickerConfig.Builder()
				.setMaxCount(count)
				.setChooseImages(selected)//选择后的图片
				.setNeedOriginal(true)
				.setSelectImagesOriginal(true)
				.setShowCamera(true)
				.setVideo(false)
				.setDoneTextRes(R.string.slp_te_option_confirm)
				.build();
		PhotoPickerActivity.startWithConfig(activity, 11, pickerConfig);

	}
}
