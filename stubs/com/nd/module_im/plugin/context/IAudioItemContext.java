package com.nd.module_im.plugin.context;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in (maker's IM component): the views of a voice message item. */
public interface IAudioItemContext extends IChatItemContext {
    TextView getDurationView();

    ImageView getVoiceView();

    ImageView getVoiceAnimationView();

    RelativeLayout getAudioContentView();
}
