package com.nd.sdp.ele.android.video;

/**
 * Stand-in (maker's video player): the player's settings: the asset file that lists its plugins.
 */
public class VideoConfiguration {
    private final String pluginPath;

    VideoConfiguration(String pluginPath) {
        this.pluginPath = pluginPath;
    }

    public String getPluginPath() {
        return pluginPath;
    }

    public static class Builder {
        private String pluginPath;

        public Builder setPluginPath(String pluginPath) {
            this.pluginPath = pluginPath;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(pluginPath);
        }
    }
}
