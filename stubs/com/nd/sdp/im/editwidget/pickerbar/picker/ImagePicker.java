package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.entity.PhotoIncludeVideoResult;

/** Stand-in (maker's edit widgets): picks pictures and videos for the caller. */
public abstract class ImagePicker extends BasePicker {
    /** What the picker asks of its caller. */
    public interface ImageInfoProvider {
        int getImagePickerRequestCode();

        PickerConfig getImagePickerConfig();

        boolean prePickImageCheck();

        void doStuffBeforePickImage();

        void onPickImageOrVideoResult(PhotoIncludeVideoResult result);
    }

    protected final ImageInfoProvider mProvider;

    protected ImagePicker(Activity activity, ImageInfoProvider provider) {
        super(activity, "图片");
        mProvider = provider;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.prePickImageCheck()) {
            mProvider.doStuffBeforePickImage();
            Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*")
                    .putExtra("config", mProvider.getImagePickerConfig());
            mActivity.startActivityForResult(intent, mProvider.getImagePickerRequestCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mProvider.getImagePickerRequestCode() && resultCode == Activity.RESULT_OK && data != null) {
            mProvider.onPickImageOrVideoResult((PhotoIncludeVideoResult) data.getSerializableExtra(PhotoIncludeVideoResult.EXTRA));
        }
    }
}
