/*
 * Plain holder of an uploaded file's entry: its id, name, md5, MIME type and size, each with a
 * getter and setter and no checks, so any value, null included, passes through unchanged.
 */
package com.nd.slp.faq.baselibrary.model;

/**
 * The content service entry of an uploaded file, as the FAQ server takes it with an answer.
 */
public class AttachDentryInfo {
    private String dentry_id;
    private String name;
    private String md5;
    private String mime;
    /**
     * An int, so sizes above 2147483647 cannot be held.
     */
    private int size;

    public String getDentry_id() {
        return dentry_id;
    }

    public void setDentry_id(String dentry_id) {
        this.dentry_id = dentry_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
