/*
 * Records mono 16-bit PCM at 16 kHz on its own thread and passes each 100 ms chunk and its volume
 * to an OnRecordListener. Each chunk is also appended to a file whose 44-byte WAV header is
 * written once recording ends. start launches a worker that first waits for any earlier worker to
 * finish, and stop clears a flag that the loop polls. Only the current worker clears that flag
 * when it ends.
 */
package com.lanvatia.media;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.lanvatia.cube.util.constant.ErrorCode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音机：从麦克风以 16 kHz、16 位、单声道录音，每 100 毫秒把音频和音量交给监听者，同时写成 wav 文件。
 */
public class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;
    /**
     * Bytes per 100 ms: 16000 samples × 2 bytes ÷ 10 = 3200.
     */
    private static final int CHUNK = SAMPLE_RATE * 2 / 10;

    private volatile boolean recording;
    /**
     * Holds the newest worker; an older worker sees that it has been replaced and leaves its loop.
     */
    private volatile Thread worker;

    public boolean isRecording() {
        return recording;
    }

    /**
     * 开始录音；maxMillis 小于 0 表示不限时长。录音结束（停止、到时或出错）后回调 onRecordFileEnd。
     */
    public synchronized void start(final File file, final long maxMillis, final OnRecordListener listener,
                                   final OnRecordStateListener stateListener) {
        recording = true;
        final Thread previous = worker;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        // Waiting here makes sure the previous worker has released the microphone
                        // and closed its file before this one opens them.
                        previous.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                record(file, maxMillis, listener, stateListener);
            }
        }, "lanvatia-recorder");
        worker.start();
    }

    public void stop() {
        recording = false;
    }

    private void record(File file, long maxMillis, OnRecordListener listener, OnRecordStateListener stateListener) {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, android.media.AudioFormat.CHANNEL_IN_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK * 2));
        RandomAccessFile out = null;
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                // This early return skips onRecordFileEnd at the end of the method, though the
                // finally block still calls onStop.
                listener.onError(ErrorCode.RECORD_START_FAILED, ErrorCode.getErrorMsg(ErrorCode.RECORD_START_FAILED, ErrorCode.LANGUAGE_CN));
                return;
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            // Reserves space for the header, which can only be written once the data length is
            // known; setLength(0) above removes any older content.
            out.write(new byte[44]);
            record.startRecording();
            if (stateListener != null) {
                stateListener.onStart();
            }
            byte[] buffer = new byte[CHUNK];
            int total = 0;
            long start = SystemClock.elapsedRealtime();
            // The loop ends on stop, when a newer start replaces this worker, or after maxMillis
            // of elapsed time; for example, maxMillis 1000 allows about ten 3200-byte reads.
            while (recording && worker == Thread.currentThread()
                    && (maxMillis < 0 || SystemClock.elapsedRealtime() - start < maxMillis)) {
                int size = record.read(buffer, 0, buffer.length);
                if (size < 0) {
                    listener.onError(ErrorCode.RECORD_READ_FAILED, ErrorCode.getErrorMsg(ErrorCode.RECORD_READ_FAILED, ErrorCode.LANGUAGE_CN));
                    break;
                }
                if (size > 0) {
                    out.write(buffer, 0, size);
                    total += size;
                    // The same buffer is filled again on the next read, so listeners must copy any
                    // data they keep.
                    listener.callback(buffer, 0, size);
                    listener.onRealTimeVolume(decibel(buffer, size));
                }
            }
            record.stop();
            out.seek(0);
            // Writes the header with the final byte count; this also runs after a failed read, so
            // the file holds whatever was recorded.
            out.write(wavHeader(total));
        } catch (IOException e) {
            listener.onError(ErrorCode.RECORD_READ_FAILED, ErrorCode.getErrorMsg(ErrorCode.RECORD_READ_FAILED, ErrorCode.LANGUAGE_CN));
        } finally {
            synchronized (this) {
                // Only the current worker clears the flag, so an old worker that ends late cannot
                // stop a recording started after it.
                if (worker == Thread.currentThread()) {
                    recording = false;
                }
            }
            record.release();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (stateListener != null) {
                stateListener.onStop();
            }
        }
        // Reached after a normal end or an IOException, always after the file is closed.
        listener.onRecordFileEnd();
    }

    /** 一段 16 位小端样本的音量（分贝，0 到约 90） */
    static double decibel(byte[] data, int size) {
        // Takes the mean of the squared samples and returns 10·log10 of it: samples of ±100 give a
        // mean of 10000, or 40 dB, and full-scale 32767 gives about 90.3 dB. A mean of 1 or less
        // returns 0.
        double sum = 0;
        int count = size / 2;
        for (int i = 0; i + 1 < size; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) sample * sample;
        }
        double mean = count == 0 ? 0 : sum / count;
        return mean <= 1 ? 0 : 10 * Math.log10(mean);
    }

    private static byte[] wavHeader(int dataSize) {
        byte[] h = new byte[44];
        // Pairs of byte offset and 32-bit little-endian value in standard WAV layout: the RIFF
        // size (36 + data), fmt size 16, PCM format 1 with one channel, the rate, byte rate 32000,
        // block align 2 with 16 bits, and the data size. One second of audio gives 32000 data
        // bytes and 32036 at offset 4.
        int[][] fields = {{4, 36 + dataSize}, {16, 16}, {20, 1 | (1 << 16)}, {24, SAMPLE_RATE}, {28, SAMPLE_RATE * 2},
                {32, 2 | (16 << 16)}, {40, dataSize}};
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        for (int[] field : fields) {
            for (int i = 0; i < 4; i++) {
                h[field[0] + i] = (byte) (field[1] >> (8 * i));
            }
        }
        return h;
    }
}
