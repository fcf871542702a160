package com.nd.hy.android.ele.exam.media.view;

import android.view.View;
import android.widget.FrameLayout;

import com.nd.hy.ele.exam.media.R;
import com.zen.android.rt.RichTextView;

/**
 * Stand-in (maker's exam media library): the view of rich exam content; shows it as rich text
 * (rtv_content); its media play nowhere.
 */
public class VideoContentView {
    public static View create(VideoViewConfig config) {
        FrameLayout root = new FrameLayout(config.activity);
        RichTextView text = new RichTextView(config.activity);
        text.setId(R.id.rtv_content);
        text.setHtmlFromString(new RichTextView.Config.Builder().setHtml(config.content)
                .setOnLatexClickListener(config.onLatexClickListener).build());
        root.addView(text);
        return root;
    }
}
