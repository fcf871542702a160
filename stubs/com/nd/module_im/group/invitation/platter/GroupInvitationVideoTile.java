package com.nd.module_im.group.invitation.platter;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/** Stand-in (maker's IM component): a video of an invitation, by its file. */
public class GroupInvitationVideoTile extends BaseTile {
    private final String path;

    public GroupInvitationVideoTile(String path) {
        super(PlatterTileType.Video.getKey());
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
