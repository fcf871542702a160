package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nd.smartcan.content.CsManager;

/** Stand-in (maker's avatar library): loads a user's avatar from the content service. */
public class NDAvatarLoader {
    private final Context context;
    private String uid;

    private NDAvatarLoader(Context context) {
        this.context = context;
    }

    public static NDAvatarLoader with(Context context) {
        return new NDAvatarLoader(context);
    }

    public NDAvatarLoader uid(String uid) {
        this.uid = uid;
        return this;
    }

    public void into(ImageView view) {
        long id = uid != null && uid.matches("\\d+") ? Long.parseLong(uid) : 0;
        Glide.with(context).load(CsManager.getRealAvatar(id, null, CsManager.CS_FILE_SIZE.SIZE_120.getSize())).into(view);
    }
}
