package com.nd.hy.android.cs.wrap.model;

/** Stand-in (maker's content-service wrapper): the upload of one local file: running, done (with its entry id) or failed (with why). */
public class UploadTask {
    private final String taskId;
    private final String session;
    private final String localFile;
    private volatile String dentryId;
    private volatile String failedMessage;
    private volatile boolean success;
    private volatile boolean fail;

    public UploadTask(String taskId, String session, String localFile) {
        this.taskId = taskId;
        this.session = session;
        this.localFile = localFile;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSession() {
        return session;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getDentryId() {
        return dentryId;
    }

    public String getFailedMessage() {
        return failedMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFail() {
        return fail;
    }

    public void start() {
        success = false;
        fail = false;
        failedMessage = null;
    }

    public void succeed(String dentryId) {
        this.dentryId = dentryId;
        success = true;
    }

    public void failed(String message) {
        failedMessage = message;
        fail = true;
    }
}
