package com.nd.hy.android.plugin.frame;

/**
 * Stand-in (maker's plugin frame): an application of plugins, such as a video player, tells its
 * listener when it starts and stops.
 */
public class PluginApplication {
    public interface OnApplicationListener<T> {
        void onApplicationStart(T application);

        void onApplicationStop(T application);
    }
}
