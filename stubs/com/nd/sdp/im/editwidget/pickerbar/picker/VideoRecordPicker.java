package com.nd.sdp.im.editwidget.pickerbar.picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;

/** Stand-in (maker's edit widgets): records a video with the camera for the caller. */
public abstract class VideoRecordPicker extends BasePicker {
    /** What the recorder asks of its caller. */
    public interface IVideoRecordInfoProvider {
        int getVideoRecordReqeustCode();

        int getVideoRecordPermissionRequestCode();

        boolean preRecordCheck();

        void doStuffBeforeRecordVideo();

        RecorderOption getVideoRecordConfig();

        void onVideoRecorded(VideoInfo videoInfo);
    }

    protected final IVideoRecordInfoProvider mProvider;

    protected VideoRecordPicker(Activity activity, IVideoRecordInfoProvider provider) {
        super(activity, "视频");
        mProvider = provider;
    }

    @Override
    public void onClick(View v) {
        if (mProvider.preRecordCheck()) {
            mProvider.doStuffBeforeRecordVideo();
            RecorderOption option = mProvider.getVideoRecordConfig();
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, option.getMaxDuration());
            mActivity.startActivityForResult(intent, mProvider.getVideoRecordReqeustCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mProvider.getVideoRecordReqeustCode() && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            mProvider.onVideoRecorded(new VideoInfo(data.getData().getPath(), 0));
        }
    }
}
