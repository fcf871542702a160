package com.nd.schoollife.common.receiver;

import com.nd.schoollife.bussiness.bean.PostInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's schoollife/forum UI): tells the pages that hear it that a post was deleted (or its deletion failed). */
public enum PostChangeReceiver {
    INSTANCE;

    private final List<PostChangeListener> listeners = new ArrayList<>();

    public interface PostChangeListener {
        void onDeletePost(boolean isDelete, PostInfoBean post);
    }

    public synchronized void addPostChangeListener(PostChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removePostChangeListener(PostChangeListener listener) {
        listeners.remove(listener);
    }
}
