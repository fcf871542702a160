/*
 * Native engine callback for speech synthesis. Binary messages carry audio, which accumulates in
 * the executor's shared audioBuffer until a zero-length chunk arrives. The buffer is then written
 * to a file from executor.createSyntheFile and the listener gets onAfterSynthe. Any other message
 * type is wrapped in a JsonMessage and offered to the assignment, waiting up to 1000 ms.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIEngine;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.output.JsonMessage;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.constant.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * @file com/lanvatia/core/SyntheCallback.java
 * @brief synthe callback.
 */
class SyntheCallback implements AIEngine.aiengine_callback {

    final CoreExecutor executor;
    final Context context;
    final LaunchExtension extension;
    final Assignment assignment;
    final OnSyntheProcessListener listener;

    SyntheCallback(CoreExecutor executor, Context context,
                   LaunchExtension extension, Assignment assignment, OnSyntheProcessListener listener) {
        this.executor = executor;
        this.context = context;
        this.extension = extension;
        this.assignment = assignment;
        this.listener = listener;
    }

    @Override
    public int run(byte[] bytes, int type, byte[] data, int dataLen) {
        if (type == AIEngineProxy.AIENGINE_MESSAGE_TYPE_BIN) {
            // Audio arrival is logged only when the config's Android debug switch is on; the id
            // bytes are shown as a string.
            if (executor.getConfig().isAndroidDebug()) {
                Log.d("CoreExecutor",
                        "syn receive audio with id " + new String(bytes) + " " + dataLen);
            }

            // an empty binary chunk marks the end of the synthesized audio
            if (dataLen == 0) {
                // The file is attached to the assignment before writing; a failed write reports an
                // error and no file.
                File audioFile = executor.createSyntheFile(context, bytes, extension);
                assignment.setSyntheFile(new SyntheFile(audioFile));

                byte[] audio = executor.audioBuffer.toByteArray();
                int size = executor.audioBuffer.size();
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(audioFile);
                    outStream.write(audio, 0, size);
                    outStream.flush();
                    outStream.close();
                    // Success reports code 0, no error message and the file just attached to the
                    // assignment.
                    listener.onAfterSynthe(0, null, assignment.getSyntheFile());
                } catch (Exception e) {
                    if (executor.getConfig().isAndroidDebug()) {
                        Log.e("CoreExecutor", "syn audio write error ", e);
                    }
                    // A write failure is reported with the RECORD_READ_FAILED code and its
                    // Chinese-language message.
                    listener.onAfterSynthe(ErrorCode.RECORD_READ_FAILED, ErrorCode.getErrorMsg(ErrorCode.RECORD_READ_FAILED, ErrorCode.LANGUAGE_CN), null);
                }
            } else {
                // Non-empty chunks are appended in arrival order, e.g. chunks of 320, 320 and 100
                // bytes leave 740 bytes to write at the end marker; this class never empties the
                // buffer.
                executor.audioBuffer.write(data, 0, dataLen);
            }
        } else {
            JsonMessage message = new JsonMessage(bytes, data, dataLen, assignment);
            assignment.offerMessage(message, 1000L, TimeUnit.MILLISECONDS);
        }

        return 0;
    }

}
