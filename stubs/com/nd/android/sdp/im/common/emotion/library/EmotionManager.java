package com.nd.android.sdp.im.common.emotion.library;

import android.content.Context;

/**
 * Stand-in (maker's emotion library): turns emotion codes (e.g. "[微笑]") into pictures or words.
 * No emotion packs are installed here: the codes stay as they are written.
 */
public class EmotionManager {
    private static final EmotionManager INSTANCE = new EmotionManager();

    public static EmotionManager getInstance() {
        return INSTANCE;
    }

    public CharSequence decode(CharSequence text, int width, int height) {
        return text;
    }

    public String decodeToText(Context context, String text) {
        return text;
    }
}
