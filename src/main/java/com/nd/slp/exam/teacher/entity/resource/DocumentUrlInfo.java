/*
 * Describes a document through a title, a type string, a list of hosts and a list of
 * DocumentFileInfo entries, each holding a path and file names.
 */
package com.nd.slp.exam.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentUrlInfo implements Serializable {
    private List<com.nd.slp.exam.teacher.entity.resource.DocumentFileInfo> files;
    /**
     * hosts and files are separate lists with no link held between them; joining a host with a
     * file's path is left to the caller.
     */
    private List<String> hosts;
    private String document_type;
    private String title;

    public List<com.nd.slp.exam.teacher.entity.resource.DocumentFileInfo> getFiles() {
        return files;
    }

    public void setFiles(List<com.nd.slp.exam.teacher.entity.resource.DocumentFileInfo> files) {
        this.files = files;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
