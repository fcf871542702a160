package com.nd.sdp.android.im.plugin.importantMsg.ui.msg.platter.tile;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import nd.sdp.android.im.sdk.im.message.IAudioMessage;

/** Stand-in (maker's important-message plugin): a voice tile, made of a voice message. */
public class AudioTile extends BaseTile {
    private final IAudioMessage audio;

    public AudioTile(IAudioMessage audio) {
        super("audio");
        this.audio = audio;
    }

    public IAudioMessage getAudioContent() {
        return audio;
    }
}
