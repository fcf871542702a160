package com.nd.hy.android.ele.exam.media.view;

import android.support.v4.app.FragmentActivity;

import com.zen.android.rt.RichTextView;

/**
 * Stand-in (maker's exam media library): what a media content view shows: rich text (with
 * media tags) in an activity, and who hears formula clicks; also the plugins named for its video
 * and audio bars and whether switching away may interrupt them (kept, the stand-in plays no media).
 */
public class VideoViewConfig {
    final FragmentActivity activity;
    final String content;
    final RichTextView.OnLatexClickListener onLatexClickListener;

    VideoViewConfig(FragmentActivity activity, String content, RichTextView.OnLatexClickListener listener) {
        this.activity = activity;
        this.content = content;
        this.onLatexClickListener = listener;
    }

    public static class Builder {
        private FragmentActivity activity;
        private String content;
        private RichTextView.OnLatexClickListener onLatexClickListener;
        private String videoPluginPath;
        private String audioCtrBarPluginPath;
        private boolean interruptible;

        public Builder setFragmentActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOnLatexClickListener(RichTextView.OnLatexClickListener listener) {
            this.onLatexClickListener = listener;
            return this;
        }

        public Builder setVideoPluginPath(String path) {
            this.videoPluginPath = path;
            return this;
        }

        public Builder setAudioCtrBarPluginPath(String path) {
            this.audioCtrBarPluginPath = path;
            return this;
        }

        public Builder setInterruptible(boolean interruptible) {
            this.interruptible = interruptible;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(activity, content, onLatexClickListener);
        }
    }
}
