/*
 * Sets the call order for the audio-to-text screen: init, then startTranslate, which reports
 * through IView, then quit to stop further callbacks.
 */
package com.nd.audio.transform.presenter;

import android.content.Context;

/**
 * Audio-to-text module, written from its callers: turns a recording into text for its screen.
 */
public interface IAudioToTextPresenter {
    void init(Context context);

    void startTranslate(String audioPath, String md5);

    void quit();

    interface IView {
        Context getContext();

        /**
         * Called before the conversion starts. Exactly one of onConvertError or onConvertResult
         * follows, unless the presenter has quit.
         */
        void onConvertBegin();

        void onConvertError(String error);

        void onConvertResult(String result);
    }
}
