/*
 * Holds a document's rendering info: the image hosts, the file groups and a page position. It has
 * getters only and no setters, so its values are filled from outside the class, and every list
 * getter returns null if that field was never filled.
 */
package com.nd.slp.student.mediaplay.model;

import java.util.List;

/**
 * 文档（PPT）的渲染信息：图片所在的主机，按类型（image、thumbnail）分组的文件，及上次看到的页码
 */
public class PPTResourceInfo {
    private String id;
    private int player_pos;
    private List<String> hosts;
    private List<FilesEntity> files;

    public String getId() {
        return id;
    }

    public int getPlayer_pos() {
        return player_pos;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public List<FilesEntity> getFiles() {
        return files;
    }

    /**
     * One group of files: a type, a path and the names of the files in that group.
     */
    public static class FilesEntity {
        private String type;
        private String path;
        private List<String> file_names;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        public List<String> getFile_names() {
            return file_names;
        }
    }
}
