package com.nd.schoollife.ui.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;

/** Stand-in (maker's schoollife/forum UI): shows a user's avatar. */
public class AvatarHelper {
    public static void displayAvatar(Context context, long uid, ImageView view) {
        NDAvatarLoader.with(context).uid(String.valueOf(uid)).into(view);
    }
}
