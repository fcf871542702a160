package com.nd.pad.iclassroom.record.record.mp3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.nd.pad.iclassroom.record.record.inf.RecordStatus;
import com.nd.pad.iclassroom.record.record.inf.RecordStatusListener;
import com.nd.pad.iclassroom.record.record.inf.RecordStreamListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in (the pad classroom MP3 recorder): records the microphone (16 kHz, 16-bit mono) into
 * the file given to createAudio, with the samples and their volume (0 to 100) to the stream
 * listener, the elapsed time to the timer listener, and at the end whether the file was made and
 * how it ended (time limit: STATUS_END; stop: STATUS_STOP). No MP3 encoder is to be had here: the
 * file holds WAV audio, which players read all the same.
 */
public class MP3AudioRecorder {
    private static final int RATE = 16000;
    private static MP3AudioRecorder sInstance;

    private File mFile;
    private volatile boolean mRecording;
    private RecordStatusListener mStatusListener;
    private RecordStreamListener mStreamListener;
    private TimerListener mTimerListener;

    /** The elapsed time of the recording, in milliseconds. */
    public interface TimerListener {
        void onTime(long millis);
    }

    public static synchronized MP3AudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new MP3AudioRecorder();
        }
        return sInstance;
    }

    public boolean createAudio(File file) {
        File dir = file.getParentFile();
        if (mRecording || (dir != null && !dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        mFile = file;
        return true;
    }

    public File getRecordFile() {
        return mFile;
    }

    public void setStatusListener(RecordStatusListener listener) {
        mStatusListener = listener;
    }

    public void setStreamListener(RecordStreamListener listener) {
        mStreamListener = listener;
    }

    public void setTimerListener(TimerListener listener) {
        mTimerListener = listener;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /** Starts recording; a limit of 0 or less means none. */
    public synchronized void start(final int maxMillis) {
        if (mRecording || mFile == null) {
            return;
        }
        mRecording = true;
        final File file = mFile;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(file, maxMillis);
            }
        }, "mp3-recorder").start();
    }

    public void stop() {
        mRecording = false;
    }

    private void record(File file, int maxMillis) {
        RecordStatus end = RecordStatus.STATUS_STOP;
        boolean made = false;
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(RATE, AudioRecord.getMinBufferSize(RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
        try {
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                out.setLength(0);
                out.write(new byte[44]);
                record.startRecording();
                byte[] buffer = new byte[RATE / 5];
                long start = SystemClock.elapsedRealtime();
                long begun = System.nanoTime();
                int total = 0;
                while (mRecording) {
                    long elapsed = SystemClock.elapsedRealtime() - start;
                    if (maxMillis > 0 && elapsed >= maxMillis) {
                        end = RecordStatus.STATUS_END;
                        break;
                    }
                    int size = record.read(buffer, 0, buffer.length);
                    if (size < 0) {
                        break;
                    }
                    out.write(buffer, 0, size);
                    total += size;
                    // A microphone hands out RATE * 2 bytes a second (a read waits for them): write
                    // no more than the real time recorded holds.
                    long ahead = total * 1000L / (RATE * 2) - (System.nanoTime() - begun) / 1000000;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                    if (mStreamListener != null) {
                        mStreamListener.onStream(buffer, 0, size);
                        mStreamListener.onVolume(volume(buffer, size));
                    }
                    if (mTimerListener != null) {
                        mTimerListener.onTime(elapsed);
                    }
                }
                record.stop();
                out.seek(0);
                out.write(wavHeader(total));
                made = true;
            } finally {
                out.close();
            }
        } catch (IOException | IllegalStateException | InterruptedException e) {
            made = false;
        } finally {
            record.release();
            mRecording = false;
        }
        if (mStatusListener != null) {
            mStatusListener.onFileMake(made);
            mStatusListener.onStatusChange(end);
        }
    }

    private static int volume(byte[] data, int size) {
        long peak = 0;
        for (int i = 0; i + 1 < size; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        return (int) (peak * 100 / Short.MAX_VALUE);
    }

    private static byte[] wavHeader(int dataSize) {
        byte[] h = new byte[44];
        int[][] fields = {{4, 36 + dataSize}, {16, 16}, {20, 1 | (1 << 16)}, {24, RATE}, {28, RATE * 2}, {32, 2 | (16 << 16)}, {40, dataSize}};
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
