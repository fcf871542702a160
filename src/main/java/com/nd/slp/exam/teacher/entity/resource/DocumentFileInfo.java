/*
 * Describes a set of document files by a type, a path and a list of file names, read from JSON
 * with unknown keys ignored.
 */
package com.nd.slp.exam.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentFileInfo implements Serializable {
    private String type;
    /**
     * file_names is a list, so one entry can stand for several files; it stays null when absent.
     */
    private List<String> file_names;
    private String path;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getFile_names() {
        return file_names;
    }

    public void setFile_names(List<String> file_names) {
        this.file_names = file_names;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
