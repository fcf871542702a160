package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** Stand-in (maker's emotion library): an edit box that shows emotions; no emotion packs here, so plain text. */
public class EmotionAppcompatEditText extends AppCompatEditText {
    public EmotionAppcompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
