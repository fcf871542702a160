package com.nd.ele.android.exp.core.data.model;

import android.content.Intent;

import java.util.UUID;

/** Stand-in (maker's e-learning exam player): the result of a page opened for a view, with the id of that view. */
public class ExpActivityResult {
    private final UUID uuid;
    private final int requestCode;
    private final Intent data;

    public ExpActivityResult(UUID uuid, int requestCode, Intent data) {
        this.uuid = uuid;
        this.requestCode = requestCode;
        this.data = data;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Intent getData() {
        return data;
    }
}
