/*
 * Declares the speech-evaluation engine contract that engines implement: online and offline init,
 * record, replay, destroy and engine state. It also holds a callback registry they share.
 * Callbacks sit in an ordered list guarded by the instance lock. The protected callbackOn methods
 * fetch only the last-added callback and forward to it, so earlier registrations are kept but hear
 * nothing until later ones are cleared. With none registered, events are dropped.
 */
package com.nd.pptshell.ai.speech;

import android.content.Context;

import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音评测加载器的基类：各引擎的实现与代理共用的接口，以及回调的登记与分发。
 * 分发时只回调最近加入的那个回调。
 */
public abstract class BaseSpeechLoader {

    /**
     * Order matters here: the last element is the only one that receives events.
     */
    private final List<SpeechCallback> mCallbacks = new ArrayList<>();

    // 初始化(必须要先初始化),在线引擎
    public abstract void init(Context context, String appId, SpeechCallback callback);

    protected abstract void init(Context context, String appId, SpeechCallback callback, InitParam initParam);

    // 初始化(必须要先初始化),离线引擎
    public abstract void initOffline(Context context, String appId, SpeechCallback callback);

    protected abstract void initOffline(Context context, String appId, SpeechCallback callback, InitParam initParam);

    public abstract boolean startRecord(Context context, String refText, RefTextType refTextType, RankType rankType);

    public abstract void stopRecord();

    public abstract void startReplay(Context context);

    public abstract void stopReplay();

    public abstract void destroy();

    public abstract EngineType getEngineType();

    public abstract boolean isEngineStarted();

    /**
     * Removing first keeps each callback in the list once and moves a re-added one to the end. For
     * example, adding A, then B, then A again leaves [B, A], so A receives events.
     */
    public synchronized void addCallback(SpeechCallback callback) {
        if (callback != null) {
            mCallbacks.remove(callback);
            mCallbacks.add(callback);
        }
    }

    /**
     * After this, every event is dropped until a callback is added again.
     */
    public synchronized void removeAllCallback() {
        mCallbacks.clear();
    }

    private synchronized SpeechCallback latest() {
        return mCallbacks.isEmpty() ? null : mCallbacks.get(mCallbacks.size() - 1);
    }

    /**
     * The callback is read under the lock but invoked outside it, on the caller's thread, so the
     * lock is not held while callback code runs.
     */
    protected void callbackOnEngineSuccess() {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onEngineSuccess();
        }
    }

    protected void callbackOnStart() {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onStart();
        }
    }

    protected void callbackOnRealTimeVolume(double value) {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onRealTimeVolume(value);
        }
    }

    protected void callbackOnResult(String result, String localAudioPath) {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onResult(result, localAudioPath);
        }
    }

    protected void callbackOnReplayCompleted() {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onReplayCompleted();
        }
    }

    protected void callbackOnError(int errorCode, String message) {
        SpeechCallback callback = latest();
        if (callback != null) {
            callback.onError(errorCode, message);
        }
    }
}
