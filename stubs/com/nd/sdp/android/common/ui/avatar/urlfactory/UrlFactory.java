package com.nd.sdp.android.common.ui.avatar.urlfactory;

import com.nd.smartcan.content.CsManager;

/**
 * Stand-in (maker's avatar library): the avatars of a kind (users by default) and their
 * addresses by id and size.
 */
public class UrlFactory {
    public static final UrlFactory USER = new UrlFactory("com.nd.sdp.common.avatar.user");
    private final String id;

    public UrlFactory(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getUrl(String uid, int size) {
        long id = uid != null && uid.matches("\\d+") ? Long.parseLong(uid) : 0;
        return CsManager.getRealAvatar(id, null, size);
    }
}
