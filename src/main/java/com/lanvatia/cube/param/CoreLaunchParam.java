/*
 * Builds the JSON that launches one evaluation from values given at construction: the online flag,
 * the core type, the reference text and the VAD switch, plus two setters. A RequestWrapper made
 * from the core type and the text supplies the request. getCoreLaunchParams gathers the provider
 * type, the volume switch, VAD, app, audio format and that request into one object. A JSON string
 * set through setJsonConfig replaces all of this output.
 */
package com.lanvatia.cube.param;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.param.request.ScoreParam;
import com.lanvatia.cube.param.request.TextParam;
import com.lanvatia.cube.pattern.App;
import com.lanvatia.cube.pattern.Audio;
import com.lanvatia.cube.pattern.AudioCompress;
import com.lanvatia.cube.pattern.AudioType;
import com.lanvatia.cube.pattern.CoreProvider;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.RequestWrapper;
import com.lanvatia.cube.pattern.Vad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评测启动参数：评测类型与文本生成的请求、录音格式、用户、声音检测与实时音量开关
 */
public class CoreLaunchParam extends CoreParam {
    private final CoreType coreType;
    private final RequestWrapper wrapper;
    private final Vad vad;
    private boolean soundIntensityEnable;

    public CoreLaunchParam(boolean isOnline, CoreType coreType, String refText, boolean isVadLoad) {
        this(isOnline, coreType, false, refText, isVadLoad);
    }

    /**
     * @param isTextMode 评测文本是否为带发音的格式（“词:音素-音素_音素-音素”，以空格分隔），否则为纯文本
     */
    public CoreLaunchParam(boolean isOnline, CoreType coreType, boolean isTextMode, String refText, boolean isVadLoad) {
        setOnline(isOnline);
        this.coreType = coreType;
        // The text is passed both to the wrapper's constructor and to setRefText, and getRefText
        // reads it back from the wrapper.
        this.wrapper = new RequestWrapper(coreType, refText);
        this.wrapper.setRefText(refText);
        // Text mode applies only when the request is a TextParam; for any other request type the
        // flag has no effect and the text stays plain.
        if (isTextMode && getRequest() instanceof TextParam) {
            ((TextParam) getRequest()).setInTextMode(true);
            ((TextParam) getRequest()).setTextModeRefText(new RefText(refText));
        }
        this.vad = new Vad(isVadLoad);
    }

    public CoreType getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return wrapper.getRefText();
    }

    public ScoreParam getRequest() {
        return wrapper.getRequest();
    }

    public void setVadEnable(boolean enable) {
        vad.setVadEnable(enable);
    }

    public void setSoundIntensityEnable(boolean enable) {
        soundIntensityEnable = enable;
    }

    @Override
    public String getCoreCreateParams() throws JSONException {
        // Always throws, so this class can only produce launch parameters.
        throw new JSONException("Forbiddened.");
    }

    @Override
    public String getCoreLaunchParams() throws JSONException {
        // A manual JSON string wins even when there is no request, and it is returned as is.
        if (jsonConfig != null) {
            return jsonConfig;
        }
        if (getRequest() == null) {
            throw new JSONException("no request for " + coreType);
        }
        JSONObject json = new JSONObject();
        json.put("coreProvideType", (isOnline() ? CoreProvider.CloudType : CoreProvider.NativeType).getType());
        json.put("soundIntensityEnable", soundIntensityEnable ? 1 : 0);
        json.put("vad", vad.toLaunchJsonObject());
        json.put("app", new App(isOnline()).toJsonObject());
        Audio audio = new Audio();
        // The configured format is matched to AudioType by constant name; a name with no AudioType
        // counterpart makes valueOf throw IllegalArgumentException.
        audio.setAudioType(AudioType.valueOf(getConfig().getAudioFormat().name()));
        // Offline audio is always sent raw; online audio keeps whatever compression Audio has by
        // default.
        if (!isOnline()) {
            audio.setCompress(AudioCompress.raw);
        }
        json.put("audio", audio.toJsonObject());
        JSONObject request = getRequest().toJsonObject();
        if (request == null) {
            throw new JSONException("request of " + coreType + " not built.");
        }
        json.put("request", request);
        return json.toString();
    }
}
