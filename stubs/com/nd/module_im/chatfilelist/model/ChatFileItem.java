package com.nd.module_im.chatfilelist.model;

/** Stand-in (maker's IM component): an entry of a group's chat file list. */
public class ChatFileItem {
    private final String localMsgId;
    private final String name;

    public ChatFileItem(String localMsgId, String name) {
        this.localMsgId = localMsgId;
        this.name = name;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }
}
