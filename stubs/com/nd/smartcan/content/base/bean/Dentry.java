package com.nd.smartcan.content.base.bean;

import java.util.UUID;

/**
 * Stand-in (content service SDK): a stored file, by id and remote path.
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
