package com.nd.module_im.group.invitation.platter;

/** Stand-in (maker's IM component): the kinds of tile of an invitation. */
public enum PlatterTileType {
    Image("image"), Video("video");

    private final String key;

    PlatterTileType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
