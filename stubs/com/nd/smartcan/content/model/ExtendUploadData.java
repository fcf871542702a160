package com.nd.smartcan.content.model;

/**
 * Stand-in (content service SDK): where an upload goes (remote path) and the name it keeps.
 */
public class ExtendUploadData {
    private String filePath;
    private String otherName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }
}
