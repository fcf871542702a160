package com.nd.smartcan.content.base.bean;

import java.util.UUID;

/**
 * Stand-in (maker's content service): a stored file, by id and path in its service.
 */
public class Dentry {
    private final UUID dentryId;
    private final String path;

    public Dentry(UUID dentryId, String path) {
        this.dentryId = dentryId;
        this.path = path;
    }

    public UUID getDentryId() {
        return dentryId;
    }

    public String getPath() {
        return path;
    }
}
