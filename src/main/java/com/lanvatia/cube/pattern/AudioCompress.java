/*
 * Compression choices for audio; Audio writes the constant name as compress.
 */
package com.lanvatia.cube.pattern;

/**
 * ClassName: AudioCompress
 */
public enum AudioCompress {
    speex, raw;

    AudioCompress() {
    }
}
