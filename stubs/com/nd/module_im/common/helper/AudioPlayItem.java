package com.nd.module_im.common.helper;

/** Stand-in (maker's IM component): a voice being played: its message and file. */
public class AudioPlayItem {
    private final String localMsgId;
    private final String path;

    public AudioPlayItem(String localMsgId, String path) {
        this.localMsgId = localMsgId;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioPlayItem)) {
            return false;
        }
        AudioPlayItem other = (AudioPlayItem) o;
        return String.valueOf(localMsgId).equals(String.valueOf(other.localMsgId)) && String.valueOf(path).equals(String.valueOf(other.path));
    }

    @Override
    public int hashCode() {
        return String.valueOf(localMsgId).hashCode();
    }
}
