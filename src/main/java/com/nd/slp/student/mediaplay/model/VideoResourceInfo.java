/*
 * Bag of public fields describing a video resource, filled in field by field after construction.
 */
package com.nd.slp.student.mediaplay.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频资源信息
 */
public class VideoResourceInfo {

    public M3U8S m3U8S;
    public String frontCoverUrl;
    /**
     * Every Integer field here stays null until assigned, so unboxing one before it is set throws
     * NullPointerException.
     */
    public Integer duration;
    public Integer defaultAudioIndex;
    public String identity;
    public String screenshotPath;
    public Integer screenshotInterval;
    public Integer screenshotWidth;
    public Integer screenshotHeight;
    public Integer id;
    public Integer videoType;
    public String resourceGuid;
    public String title;
    public Integer linkWordId;
    public Integer linkDocumentId;
    public Integer resourceStatus;
    public Integer appId;
    public List<Object> subtitles;
    /**
     * These are java.io.File objects, not a model type of this package.
     */
    public List<File> files;
    public List<Object> attachments;

    /**
     * Only the three lists get values here, each a new empty ArrayList.
     */
    public VideoResourceInfo() {
        subtitles = new ArrayList<>();
        files = new ArrayList<>();
        attachments = new ArrayList<>();
    }
}
