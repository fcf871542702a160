/*
 * Exposes speech evaluation to page script. Each @JavascriptInterface method forwards to the
 * SpeechLoaderProxy singleton with the WebView's Context, and init registers this object as the
 * callback. Events come back as mJsFunction(eventName, json), evaluated on the WebView's thread.
 * destroy lacks the annotation, so only Java code can call it.
 */
package com.nd.pptshell.ai.speech;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页评测示例的 JS 接口：页面经它初始化引擎、录音评测、停止、回放；引擎的回调以
 * “回调函数名(事件名, 数据)” 回到页面，事件名即 SpeechCallback 的方法名。
 */
public class SpeechJsLoader implements SpeechCallback {
    private final WebView mWebView;
    private final String mJsFunction;

    public SpeechJsLoader(WebView webView, String jsFunction) {
        mWebView = webView;
        mJsFunction = jsFunction;
    }

    @JavascriptInterface
    public void init(String appId, boolean offline) {
        // Always asks for the TYPE_CS engine; the offline flag is passed through unchanged.
        SpeechLoaderProxy.getInstance().switchNewEngineWithInit(mWebView.getContext(), EngineType.TYPE_CS, appId, this, offline);
    }

    /**
     * @param refTextType RefTextType 的名字，如 CN_WORD
     * @param rank        4 或 100
     */
    @JavascriptInterface
    public boolean startRecord(String refText, String refTextType, int rank) {
        // Any rank other than 4 maps to RANK_100, so 5 or 0 both give 100-point scoring.
        RankType rankType = rank == RankType.RANK_4.getRank() ? RankType.RANK_4 : RankType.RANK_100;
        // RefTextType.valueOf throws for an unknown or null name, and nothing here catches it.
        return SpeechLoaderProxy.getInstance().startRecord(mWebView.getContext(), refText,
                RefTextType.valueOf(refTextType), rankType);
    }

    @JavascriptInterface
    public void stopRecord() {
        SpeechLoaderProxy.getInstance().stopRecord();
    }

    @JavascriptInterface
    public void startReplay() {
        SpeechLoaderProxy.getInstance().startReplay(mWebView.getContext());
    }

    @JavascriptInterface
    public void stopReplay() {
        SpeechLoaderProxy.getInstance().stopReplay();
    }

    @JavascriptInterface
    public boolean isEngineStarted() {
        return SpeechLoaderProxy.getInstance().isEngineStarted();
    }

    public void destroy() {
        SpeechLoaderProxy.getInstance().destroy();
    }

    @Override
    public void onEngineSuccess() {
        callJs("onEngineSuccess", new JSONObject());
    }

    @Override
    public void onStart() {
        callJs("onStart", new JSONObject());
    }

    @Override
    public void onRealTimeVolume(double value) {
        callJs("onRealTimeVolume", data("volume", value));
    }

    @Override
    public void onResult(String result, String localAudioPath) {
        JSONObject data = data("audioPath", localAudioPath);
        // A result that parses as a JSON object is nested as an object; otherwise the catch sends
        // it as a raw string. org.json's put with null removes the key, so a null result adds no
        // result field.
        try {
            data.put("result", result == null ? null : new JSONObject(result));
        } catch (JSONException e) {
            data = data("result", result);
        }
        callJs("onResult", data);
    }

    @Override
    public void onReplayCompleted() {
        callJs("onReplayCompleted", new JSONObject());
    }

    @Override
    public void onError(int errorCode, String message) {
        JSONObject data = data("code", errorCode);
        callJs("onError", put(data, "message", message));
    }

    /**
     * Builds a one-key object. A JSONException from put is swallowed, and put throws one for a NaN
     * or infinite double, so that key is simply left out.
     */
    private static JSONObject data(String key, Object value) {
        return put(new JSONObject(), key, value);
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private void callJs(String event, JSONObject data) {
        // JSONObject.quote turns the event name into a JS string literal, and the data's JSON text
        // is valid JS, giving for example cb("onStart",{}).
        final String script = mJsFunction + "(" + JSONObject.quote(event) + "," + data + ")";
        // Posting runs evaluateJavascript on the WebView's UI thread, because JavascriptInterface
        // calls and engine callbacks may arrive on other threads.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(script, null);
            }
        });
    }
}
