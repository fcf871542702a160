/*
 * Tests whether audio can really be captured by opening a microphone stream and reading one buffer
 * from it. The one-argument asyncCheckAudioPermission runs that probe on a new thread and posts
 * the result through a main-looper Handler. The two-argument form first requests the RECORD_AUDIO
 * runtime permission through PermissionUtil. When the request succeeds, it runs the same probe and
 * shows a denial toast on a false result before passing the result on; when it fails, it reports
 * false without probing.
 */
package com.nd.android.social.audiorecorder.util.common;

import android.Manifest;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.nd.app.factory.slp.teacher.R;

import permissioncheck.BasePermissionResultListener;
import permissioncheck.PermissionUtil;

public class AudioPermissionUtils {

    /**
     * 检查录音相关权限
     * @return true表示有权限，否则没有
     */
    public static boolean hasAudioPermission() {
        boolean result = true;
        //检查录音权限是否开启
        int frequency = 44100;
        int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        int SampleRate = frequency;
        int channelStatus = channelConfiguration;
        int EncodingStatus = audioEncoding;
        int bufferSize = AudioRecord.getMinBufferSize(SampleRate, channelStatus, EncodingStatus);
        // Probes at 44100 Hz, mono, 16-bit PCM, with an internal buffer 100 times the reported
        // minimum, but reads only one minimum-sized chunk.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SampleRate, channelStatus,
                EncodingStatus, bufferSize * 100);
        short[] point = new short[bufferSize];
        int readSize;
        // startRecording throws IllegalStateException when the AudioRecord did not initialize;
        // that counts as no permission after the recorder is released.
        try {
            audioRecord.startRecording();
        } catch (Exception e) {
            audioRecord.release();
            return false;
        }

        // read returns zero or a negative error code when nothing could be captured, and either
        // one counts as no permission. The recorder is released on both paths.
        readSize = audioRecord.read(point, 0, point.length);
        if (readSize <= 0) {
            audioRecord.release();
            result = false;
        } else {
            audioRecord.release();
        }
        return result;
    }

    /**
     * 异步检查录音权限
     * 检查完毕，通过回调通知接口使用者
     * @param callback 提供检查结果回调
     */
    public static void asyncCheckAudioPermission(final AudioPermissionCallback callback) {
        // The probe blocks on a read, so it runs on its own thread; the Handler uses the main
        // looper, so a non-null callback is invoked on the main thread.
        new Thread() {
            Handler mHandler = new Handler(Looper.getMainLooper());
            @Override
            public void run() {
                final boolean hasPermission = hasAudioPermission();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCheckFinish(hasPermission);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 异步检查录音权限
     * 检查完毕，通过回调通知接口使用者
     * @param activity 匹配检查结果自动弹出错误对话框
     * @param callback 提供检查结果回调
     */
    public static void asyncCheckAudioPermission(final Activity activity, final AudioPermissionCallback callback) {
        // A granted runtime permission still goes through the probe, because the grant alone does
        // not show the microphone can be opened.
        PermissionUtil.request(activity, new BasePermissionResultListener() {
            @Override
            public void onSuccess(final Activity activity) {
                asyncCheckAudioPermission(new AudioPermissionCallback() {
                    @Override
                    public void onCheckFinish(boolean hasPermission) {
                        if (hasPermission == false) {
                            ToastUtils.display(activity, R.string.audio_recorder_permission_denied);
                        }

                        if (callback != null) {
                            callback.onCheckFinish(hasPermission);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Activity activity) {
                // The super handler runs first, then the callback gets false with no probe.
                super.onFailure(activity);
                if (callback != null) {
                    callback.onCheckFinish(false);
                }
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Receives the result of a probe, or false when the runtime permission request fails.
     */
    public interface AudioPermissionCallback {
        void onCheckFinish(boolean hasPermission);
    }

}
