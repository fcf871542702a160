/*
 * Jackson-mapped record of one stored file: its dentry id, checksum, MIME type, name and size. The
 * snake_case getter names match the JSON keys, and unknown keys are skipped.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 内容服务上传后的附件信息.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachDentryInfo implements Serializable {
    /**
     * The JSON property name dentry_id comes from the getter getDentry_id.
     */
    private String dentry_id;
    private String md5;
    private String mime;
    private String name;
    /**
     * The size is a long, so values beyond the int range still fit.
     */
    private long size;

    public String getDentry_id() {
        return dentry_id;
    }

    public void setDentry_id(String dentry_id) {
        this.dentry_id = dentry_id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
