/*
 * Implements the loader contract with no engine behind it. Every init path funnels into the
 * four-argument init, which stores the callback and reports error 1000 to it at once. startRecord
 * reports the same code and returns false, the stop and replay methods do nothing, and
 * isEngineStarted is always false.
 */
package com.nd.pptshell.ai.speech.xs;

import android.content.Context;

import com.nd.pptshell.ai.speech.BaseSpeechLoader;
import com.nd.pptshell.ai.speech.EngineType;
import com.nd.pptshell.ai.speech.InitParam;
import com.nd.pptshell.ai.speech.SpeechCallback;
import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;

/**
 * 基于 singsound 的 XS 方式实现。该引擎的库不在本应用中（assets/engine_configure.property 只声明 CS），
 * 所以初始化以 1000（引擎初始化失败）回调，引擎从不启动。
 */
public class XSSpeechLoaderImpl extends BaseSpeechLoader {
    private static final int ERROR_ENGINE_INIT = 1000;

    private SpeechCallback mCallback;

    @Override
    public void init(Context context, String appId, SpeechCallback callback) {
        init(context, appId, callback, null);
    }

    @Override
    protected void init(Context context, String appId, SpeechCallback callback, InitParam initParam) {
        // The callback is kept only so startRecord can report to it. It is called directly, not
        // through BaseSpeechLoader's registry.
        mCallback = callback;
        if (callback != null) {
            callback.onError(ERROR_ENGINE_INIT, "XS 评测引擎不在本应用中");
        }
    }

    @Override
    public void initOffline(Context context, String appId, SpeechCallback callback) {
        // Reuses the online init path with a null InitParam.
        init(context, appId, callback, null);
    }

    @Override
    protected void initOffline(Context context, String appId, SpeechCallback callback, InitParam initParam) {
        init(context, appId, callback, initParam);
    }

    @Override
    public boolean startRecord(Context context, String refText, RefTextType refTextType, RankType rankType) {
        if (mCallback != null) {
            mCallback.onError(ERROR_ENGINE_INIT, "XS 评测引擎未初始化");
        }
        return false;
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public void startReplay(Context context) {
    }

    @Override
    public void stopReplay() {
    }

    @Override
    public void destroy() {
        // After destroy, startRecord reports nothing until init runs again.
        mCallback = null;
    }

    @Override
    public EngineType getEngineType() {
        return EngineType.TYPE_XS;
    }

    @Override
    public boolean isEngineStarted() {
        return false;
    }
}
