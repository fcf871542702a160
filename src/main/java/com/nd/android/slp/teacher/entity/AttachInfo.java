/*
 * One attachment as read from JSON: its id, download URL, source file name and stored file name.
 * attachInfos never comes from or goes to JSON, so a round trip through the server drops it.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 附件; attachInfos is the list the attachment was shown in, set on the client.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachInfo implements Serializable {
    private String id;
    private String url;
    private String source_file_name;
    private String file_name;
    @JsonIgnore
    private List<AttachInfo> attachInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource_file_name() {
        return source_file_name;
    }

    public void setSource_file_name(String source_file_name) {
        this.source_file_name = source_file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public List<AttachInfo> getAttachInfos() {
        return attachInfos;
    }

    public void setAttachInfos(List<AttachInfo> attachInfos) {
        this.attachInfos = attachInfos;
    }
}
