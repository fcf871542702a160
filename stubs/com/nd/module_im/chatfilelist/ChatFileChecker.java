package com.nd.module_im.chatfilelist;

import android.content.Context;

import nd.sdp.android.im.core.im.messageImpl.MessageImpl;
import nd.sdp.android.im.sdk.im.file.ISDPFile;
import nd.sdp.android.im.sdk.im.message.IFileMessage;
import nd.sdp.android.im.sdk.im.message.MessageFileInfo;

/**
 * Stand-in (maker's IM component): makes a file message of a stored file (known by its md5) for a
 * conversation, then hands it on.
 */
public abstract class ChatFileChecker {
    public void startCheck(Context context, MessageFileInfo info, String conversationId) {
        if (info.md5 == null || info.md5.isEmpty()) {
            return;
        }
        onSuccess(context, new FileMessage(conversationId, info));
    }

    public abstract void onSuccess(Context context, nd.sdp.android.im.sdk.im.message.ISDPMessage message);

    private static class FileMessage extends MessageImpl implements IFileMessage, ISDPFile {
        private final MessageFileInfo info;

        FileMessage(String conversationId, MessageFileInfo info) {
            super(conversationId, com.nd.module_im.IMGlobalVariable.getCurrentUri(), info.name);
            this.info = info;
            set(true, false, true, 0);
        }

        public ISDPFile getFile() {
            return this;
        }

        public String getUrl() {
            return info.dentryId;
        }

        public String getLocalPath() {
            return info.path;
        }

        public String getPath() {
            return info.path;
        }

        public String getFileType() {
            return "file";
        }
    }
}
