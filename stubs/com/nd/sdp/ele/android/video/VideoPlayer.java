package com.nd.sdp.ele.android.video;

import android.app.Activity;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.hy.android.plugin.frame.PluginApplication;
import com.nd.hy.android.plugin.frame.core.Plugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.indicator.AbsIndicator;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.core.listener.OnContentLoadingListener;
import com.nd.sdp.ele.android.video.core.listener.OnVideoPlayerReleaseListener;
import com.nd.sdp.ele.android.video.core.listener.VideoListener;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.delegate.ActivityDelegate;
import com.nd.sdp.ele.android.video.engine.model.ScaleType;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's video player; decoding is a device's work): in the container it shows the
 * title and address of the video it plays, and the plugins that the configuration's asset file
 * lists ({@code <plugin id="..." class="..." indicator="..."/>}). It keeps the video, the place
 * and the state, and tells its listener and plugins each step; it decodes nothing, so the length
 * stays 0.
 */
public class VideoPlayer extends PluginContext {
    private final ActivityDelegate delegate;
    private final int containerId;
    private final VideoConfiguration configuration;
    private PluginApplication.OnApplicationListener<VideoPlayer> applicationListener;
    private VideoListener videoListener;
    private ViewGroup container;
    private TextView screen;
    private Video video;
    private VideoState state;
    private long time;
    private boolean released;
    private String coverUrl;

    VideoPlayer(ActivityDelegate delegate, int containerId, VideoConfiguration configuration) {
        this.delegate = delegate;
        this.containerId = containerId;
        this.configuration = configuration;
    }

    @Override
    public Activity getActivity() {
        return delegate.getActivity();
    }

    public void setOnVideoPlayerListener(PluginApplication.OnApplicationListener<VideoPlayer> listener) {
        applicationListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setScale(ScaleType scaleType) {
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void enableDebugLog(boolean enable) {
    }

    /**
     * Shows the screen, the plugins made in this player so far and those of the configuration,
     * then lets the listener open the content.
     */
    public void start() {
        container = (ViewGroup) getActivity().findViewById(containerId);
        screen = new TextView(getActivity());
        screen.setText(coverUrl);
        screen.setTextColor(0xffffffff); // readable on the player's black
        screen.setGravity(android.view.Gravity.CENTER);
        container.addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (Plugin plugin : getPluginManager().getPlugins()) {
            show(plugin);
        }
        if (configuration != null && configuration.getPluginPath() != null) {
            loadPlugins(configuration.getPluginPath());
        }
        if (applicationListener != null) {
            applicationListener.onApplicationStart(this);
        }
    }

    private void show(Plugin plugin) {
        container.addView(plugin.createView(LayoutInflater.from(getActivity())));
        plugin.onCreated();
    }

    private void loadPlugins(String path) {
        try {
            InputStream in = getActivity().getAssets().open(path);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "plugin".equals(parser.getName())) {
                    String indicator = parser.getAttributeValue(null, "indicator");
                    PluginEntry entry = new PluginEntry(parser.getAttributeValue(null, "id"),
                            indicator == null ? null : (AbsIndicator) Class.forName(indicator).newInstance());
                    show((Plugin) Class.forName(parser.getAttributeValue(null, "class"))
                            .getConstructor(PluginContext.class, PluginEntry.class).newInstance(this, entry));
                }
            }
            in.close();
        } catch (java.io.FileNotFoundException noPlugins) {
            // the configuration names no plugin file of this app
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the plugins of " + path, e);
        }
    }

    public void open(ContentProvider provider) {
        provider.load(new OnContentLoadingListener() {
            @Override
            public void onContentLoadingComplete(List<Video> videos) {
                if (!videos.isEmpty()) {
                    video = videos.get(0);
                    playVideo(video.getLastPosition());
                }
            }
        });
    }

    /** Plays the open video from the position, unless a listener holds it back. */
    public void playVideo(long position) {
        for (VideoListener listener : listeners()) {
            if (listener.onBeforeVideoPlay(video, position)) {
                return;
            }
        }
        state = VideoState.Preparing;
        for (VideoListener listener : listeners()) {
            listener.onVideoPrepare(state);
        }
        screen.setText(video.getTitle() + "\n" + video.getVideoUrl());
        time = position;
        for (VideoListener listener : listeners()) {
            if (listener.onBeforeVideoPlayStart()) {
                return;
            }
        }
        state = VideoState.Playing;
        for (VideoListener listener : listeners()) {
            listener.onVideoPlayStart();
            listener.onAfterVideoPlay(video, position);
        }
    }

    public void pause() {
        for (VideoListener listener : listeners()) {
            if (listener.onBeforeVideoPause()) {
                return;
            }
        }
        state = VideoState.Pause;
        for (VideoListener listener : listeners()) {
            listener.onVideoPause();
        }
    }

    public void seekTo(long position) {
        for (VideoListener listener : listeners()) {
            if (listener.onBeforeVideoSeek(position)) {
                return;
            }
        }
        time = position;
        for (VideoListener listener : listeners()) {
            listener.onVideoSeek(position);
        }
    }

    public void stop() {
        state = VideoState.Stop;
        for (VideoListener listener : listeners()) {
            listener.onVideoPlayerStop();
        }
    }

    public void stopAsync(OnVideoPlayerReleaseListener listener) {
        stop();
        released = true;
        if (applicationListener != null) {
            applicationListener.onApplicationStop(this);
        }
        if (listener != null) {
            listener.released();
        }
    }

    /** Ends playing the way the hosting screen wants it. */
    public void finish() {
        delegate.finish(this);
    }

    public boolean isReleased() {
        return released;
    }

    public void setFullScreen(boolean fullScreen) {
        delegate.setFullScreen(fullScreen);
        for (Plugin plugin : getPluginManager().getPlugins()) {
            AbsIndicator indicator = plugin.getEntry().getIndicator();
            if (indicator != null && plugin.getView() != null) {
                if (indicator.isVisible(plugin, true)) {
                    plugin.show();
                } else {
                    plugin.hide();
                }
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return delegate.isFullScreen();
    }

    public Video getVideo() {
        return video;
    }

    public VideoState getVideoState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return 0;
    }

    private List<VideoListener> listeners() {
        List<VideoListener> all = new ArrayList<VideoListener>();
        if (videoListener != null) {
            all.add(videoListener);
        }
        for (Plugin plugin : getPluginManager().getPlugins()) {
            if (plugin instanceof VideoListener) {
                all.add((VideoListener) plugin);
            }
        }
        return all;
    }

    public static class Builder {
        private ActivityDelegate delegate;
        private int containerId;
        private VideoConfiguration configuration;

        public Builder setAppDelegate(ActivityDelegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder setContainerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder setConfiguration(VideoConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public VideoPlayer build() {
            return new VideoPlayer(delegate, containerId, configuration);
        }
    }
}
