package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.nd.android.sdp.im.common.emotion.library.IEmotionEventV2;

/**
 * Stand-in (maker's emotion library): the emotion panel that writes into an edit box. No emotion
 * packs are installed here: the panel is empty.
 */
public class EmotionView extends FrameLayout {
    private EditText target;

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int rows, IEmotionEventV2 event, EditText target) {
        this.target = target;
    }
}
