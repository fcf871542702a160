/*
 * Holds a type, quality, audio index and list of URL strings for one playable address.
 */
package com.nd.slp.student.mediaplay.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放地址信息
 */
public class VideoUrlInfo {
    public int type;
    public int quality;
    /**
     * The four-argument constructor replaces this default empty list with the caller's reference,
     * which may be null.
     */
    public List<String> urls = new ArrayList<>();
    public int audioIndex;

    public VideoUrlInfo() {
    }

    public VideoUrlInfo(int type, int quality, int audioIndex, List<String> urls) {
        this.type = type;
        this.quality = quality;
        this.audioIndex = audioIndex;
        this.urls = urls;
    }

    /**
     * Omits type and audioIndex, so two instances can print the same.
     */
    @Override
    public String toString() {
        return "VideoUrlInfo{" +
                "quality=" + quality +
                ", urls=" + urls +
                '}';
    }
}
