/*
 * Where a document's files live: a title, a document_type, a list of hosts and a list of
 * DocumentFileInfo groups, each with its own type, path and file names. Hosts and file groups are
 * separate lists, so nothing here pairs a particular host with a particular group.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 文档地址.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentUrlInfo implements Serializable {
    private String title;
    private String document_type;
    private List<String> hosts;
    private List<DocumentFileInfo> files;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public List<DocumentFileInfo> getFiles() {
        return files;
    }

    public void setFiles(List<DocumentFileInfo> files) {
        this.files = files;
    }
}
