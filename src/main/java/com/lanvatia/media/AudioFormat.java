/*
 * Three file formats a recording can be saved in.
 */
package com.lanvatia.media;

/**
 * 录音文件格式
 */
public enum AudioFormat {
    wav,
    mp3,
    ogg
}
