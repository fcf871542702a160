/*
 * One group of files produced from a document: a type, a path and the file names under it.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 文档转换后的一组文件.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentFileInfo implements Serializable {
    private String type;
    private String path;
    /**
     * Only bare names are stored here, kept apart from path; this class does no joining of the
     * two.
     */
    private List<String> file_names;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getFile_names() {
        return file_names;
    }

    public void setFile_names(List<String> file_names) {
        this.file_names = file_names;
    }
}
