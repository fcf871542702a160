package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the read, so extra server fields do not break
 * parsing. Property names come from the accessor names: getApp_id and setApp_id bind the key
 * "app_id". Renaming an accessor changes the key it reads and writes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoInfo
{
    /**
     * Numeric fields whose keys are absent from the JSON stay 0, which cannot be told apart from a
     * 0 that was sent.
     */
    private int app_id;
    private int default_audio_index;
    private int duration;
    /**
     * Lists and strings stay null when their keys are absent, so callers must check them before
     * iterating or reading.
     */
    private List<VideoFileInfo> files;
    private String front_cover_url;
    private int id;
    private int link_document_id;
    private int link_word_id;
    private String resource_guid;
    private int resource_status;
    private int screenshot_height;
    private int screenshot_interval;
    private String screenshot_path;
    private int screenshot_width;
    private List<VideoSubTitleInfo> subtitles;
    private String title;
    private int video_type;

    /**
     * Jackson needs this public no-argument constructor to create the object before calling the
     * setters.
     */
    public VideoInfo() {
    }

    /**
     * @return the app_id
     */
    public int getApp_id() {
        return app_id;
    }

    /**
     * @param app_id the app_id to set
     */
    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    /**
     * @return the default_audio_index
     */
    public int getDefault_audio_index() {
        return default_audio_index;
    }

    /**
     * @param default_audio_index the default_audio_index to set
     */
    public void setDefault_audio_index(int default_audio_index) {
        this.default_audio_index = default_audio_index;
    }

    /**
     * @return the duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @return the files
     */
    public List<VideoFileInfo> getFiles() {
        // Returns the stored list itself, not a copy, so changes made through it affect this
        // object.
        return files;
    }

    /**
     * @param files the files to set
     */
    public void setFiles(List<VideoFileInfo> files) {
        // Keeps the given list by reference, so later changes by the caller show up here.
        this.files = files;
    }

    /**
     * @return the front_cover_url
     */
    public String getFront_cover_url() {
        return front_cover_url;
    }

    /**
     * @param front_cover_url the front_cover_url to set
     */
    public void setFront_cover_url(String front_cover_url) {
        this.front_cover_url = front_cover_url;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the link_document_id
     */
    public int getLink_document_id() {
        return link_document_id;
    }

    /**
     * @param link_document_id the link_document_id to set
     */
    public void setLink_document_id(int link_document_id) {
        this.link_document_id = link_document_id;
    }

    /**
     * @return the link_word_id
     */
    public int getLink_word_id() {
        return link_word_id;
    }

    /**
     * @param link_word_id the link_word_id to set
     */
    public void setLink_word_id(int link_word_id) {
        this.link_word_id = link_word_id;
    }

    /**
     * @return the resource_guid
     */
    public String getResource_guid() {
        return resource_guid;
    }

    /**
     * @param resource_guid the resource_guid to set
     */
    public void setResource_guid(String resource_guid) {
        this.resource_guid = resource_guid;
    }

    /**
     * @return the resource_status
     */
    public int getResource_status() {
        return resource_status;
    }

    /**
     * @param resource_status the resource_status to set
     */
    public void setResource_status(int resource_status) {
        this.resource_status = resource_status;
    }

    /**
     * @return the screenshot_height
     */
    public int getScreenshot_height() {
        return screenshot_height;
    }

    /**
     * @param screenshot_height the screenshot_height to set
     */
    public void setScreenshot_height(int screenshot_height) {
        this.screenshot_height = screenshot_height;
    }

    /**
     * @return the screenshot_interval
     */
    public int getScreenshot_interval() {
        return screenshot_interval;
    }

    /**
     * @param screenshot_interval the screenshot_interval to set
     */
    public void setScreenshot_interval(int screenshot_interval) {
        this.screenshot_interval = screenshot_interval;
    }

    /**
     * @return the screenshot_path
     */
    public String getScreenshot_path() {
        return screenshot_path;
    }

    /**
     * @param screenshot_path the screenshot_path to set
     */
    public void setScreenshot_path(String screenshot_path) {
        this.screenshot_path = screenshot_path;
    }

    /**
     * @return the screenshot_width
     */
    public int getScreenshot_width() {
        return screenshot_width;
    }

    /**
     * @param screenshot_width the screenshot_width to set
     */
    public void setScreenshot_width(int screenshot_width) {
        this.screenshot_width = screenshot_width;
    }

    /**
     * @return the subtitles
     */
    public List<VideoSubTitleInfo> getSubtitles() {
        return subtitles;
    }

    /**
     * @param subtitles the subtitles to set
     */
    public void setSubtitles(List<VideoSubTitleInfo> subtitles) {
        this.subtitles = subtitles;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the video_type
     */
    public int getVideo_type() {
        return video_type;
    }

    /**
     * @param video_type the video_type to set
     */
    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

}
