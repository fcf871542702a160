/*
 * Maps a voice id to an mp3 path under the app's private files directory, creating that directory
 * on demand.
 */
package com.nd.sdp.courseware.exercise.oral.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 口语题的录音文件
 */
public class VoiceFileUtil {
    private static final String DIR = "oral_voice";

    /**
     * 录音文件的路径（应用私有目录下，以录音标识命名）；没有录音标识或目录无法建立时为空串
     */
    public static String getVoicePath(Context context, String voiceId) {
        if (context == null || TextUtils.isEmpty(voiceId)) {
            return "";
        }
        File dir = new File(context.getFilesDir(), DIR);
        // A plain file already standing at that name also makes mkdirs fail, giving the empty
        // result.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        // For example, voice id "q1" gives <filesDir>/oral_voice/q1.mp3; only the path is built,
        // not the file.
        return new File(dir, voiceId + ".mp3").getAbsolutePath();
    }
}
