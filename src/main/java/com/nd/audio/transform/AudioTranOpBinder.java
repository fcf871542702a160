/*
 * Plugin-side binder that forwards each remote call to one AudioTranOp together with the Context
 * given at construction. It turns the language string back into a TargetLanguage via
 * getLanByValue, and the translated string is returned synchronously to the calling process.
 */
package com.nd.audio.transform;

import android.content.Context;

import com.nd.audio.transform.sdk.IAudioTranOpBinder;

/**
 * 实现AIDL
 */

public class AudioTranOpBinder extends IAudioTranOpBinder.Stub {
    private Context context;
    private AudioTranOp audioTranOp=new AudioTranOp();
    public AudioTranOpBinder(Context context){
        this.context=context;
    }
    @Override
    public String getTranslateObservable(String audioPath, String languageValue) {
        return audioTranOp.getTranslateObservableSync(context, audioPath, TargetLanguage.getLanByValue(languageValue));
    }

    @Override
    public void startAudioToTextActivity(String audioPath) {
        audioTranOp.startAudioToTextActivity(context, audioPath);
    }
}
