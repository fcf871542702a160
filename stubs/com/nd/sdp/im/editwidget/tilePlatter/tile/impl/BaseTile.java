package com.nd.sdp.im.editwidget.tilePlatter.tile.impl;

/** Stand-in (maker's edit widgets): a tile (picture, video, voice...) of a platter, by kind key. */
public abstract class BaseTile {
    private final String key;
    private boolean editable;

    protected BaseTile(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
