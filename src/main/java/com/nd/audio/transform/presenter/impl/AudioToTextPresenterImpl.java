/*
 * Starts a conversion on the calling thread's view, runs it on the network executor and posts the
 * outcome back to the main looper. A volatile quit flag is shared by the threads: quit() sets it,
 * init() clears it, and the posted callback checks it, so a result that arrives after quit never
 * reaches the view.
 */
package com.nd.audio.transform.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.audio.transform.AudioTranOp;
import com.nd.audio.transform.TargetLanguage;
import com.nd.audio.transform.presenter.IAudioToTextPresenter;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

/**
 * Audio-to-text module, written from its callers: converts off the main thread and tells the screen the
 * text, or that the recording is missing.
 */
public class AudioToTextPresenterImpl implements IAudioToTextPresenter {
    private final IView view;
    /**
     * Results are posted through this handler so the view callbacks always run on the main thread,
     * whichever thread finished the work.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean quit;

    public AudioToTextPresenterImpl(IView view) {
        this.view = view;
    }

    @Override
    public void init(Context context) {
        quit = false;
    }

    @Override
    public void startTranslate(final String audioPath, String md5) {
        // This runs on the calling thread before the background work is queued, so the view shows
        // the converting state first.
        view.onConvertBegin();
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final String text = new AudioTranOp().getTranslateObservableSync(view.getContext(), audioPath, TargetLanguage.CHINESE);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check is made at delivery time, so a conversion that finishes after
                        // quit() is silently discarded.
                        if (quit) {
                            return;
                        }
                        // Null from AudioTranOp means the file is missing. It becomes a fixed
                        // error message, while an empty text still counts as a result.
                        if (text == null) {
                            view.onConvertError("找不到录音文件");
                        } else {
                            view.onConvertResult(text);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void quit() {
        quit = true;
    }
}
