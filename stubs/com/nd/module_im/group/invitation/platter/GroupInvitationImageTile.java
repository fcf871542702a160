package com.nd.module_im.group.invitation.platter;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/** Stand-in (maker's IM component): a picture of an invitation, by its file. */
public class GroupInvitationImageTile extends BaseTile {
    private final String path;

    public GroupInvitationImageTile(String path) {
        super(PlatterTileType.Image.getKey());
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
