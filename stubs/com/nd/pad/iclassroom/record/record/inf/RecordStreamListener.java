package com.nd.pad.iclassroom.record.record.inf;

/**
 * Stand-in (the pad classroom recorder's stream listener): the recorded samples as they come, and
 * the volume (0 to 100) of each piece.
 */
public interface RecordStreamListener {
    void onStream(short[] data, int begin, int end);

    void onStream(byte[] data, int begin, int end);

    void onVolume(int volume);
}
