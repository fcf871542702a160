package com.nd.slp.exam.teacher.entity.resource;

import java.io.Serializable;
import java.util.List;

/**
 * A video resource: its title and the files it is stored in (by type and quality).
 */
public class VideoInfo implements Serializable {
    private String title;
    private List<VideoFileInfo> files;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoFileInfo> getFiles() {
        return files;
    }

    public void setFiles(List<VideoFileInfo> files) {
        this.files = files;
    }
}
