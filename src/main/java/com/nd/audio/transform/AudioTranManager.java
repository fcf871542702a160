/*
 * Client side of an audio-to-text plugin. Each call fetches a binder from the plugin through
 * BinderFetcher, wraps it as IAudioTranOpBinder and invokes it remotely. getTranslateObservable
 * does this lazily on every subscription and emits the returned string on the Android main thread.
 * startAudioToTextActivity fires its remote call and only logs failures.
 */
package com.nd.audio.transform;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Keep;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nd.audio.transform.sdk.IAudioTranOpBinder;
import com.nd.audio.transform.sdk.R;
import com.nd.sdp.android.plugin.BinderFetcher;
import com.nd.sdp.android.plugin.capability.IFetchBinderCallback;
import com.nd.sdp.android.plugin.pinfo.BinderInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

@Keep
public final class AudioTranManager {
    private static final String PLUGIN_NAME = "com.nd.sdp.android.plugin.dynamicbinder.audio_tran";
    private static final String BIND_PROVIDER_NAME = "com.nd.audio.transform.AudioTranOpBinderProvider";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AudioTranManager sInstance = new AudioTranManager();

    private AudioTranManager() {
    }

    public static AudioTranManager getInstance() {
        return sInstance;
    }

    /**
     * 获得语音转文字的
     *
     * @param context
     * @param audioPath      音频路径
     * @param targetLanguage 编译目标的语言,可选项在{@link TargetLanguage}中
     * @return
     */
    public Observable<String> getTranslateObservable(final Context context,
                                                     final String audioPath, final TargetLanguage targetLanguage) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The plugin name and provider name together identify which binder to fetch;
                // pluginDesc is filled from a string resource.
                BinderInfo info = new BinderInfo(PLUGIN_NAME, BIND_PROVIDER_NAME);
                info.pluginDesc = context.getString(R.string.audio_sdk_audio_to_text);

                BinderFetcher.fetchBinder(context.getApplicationContext(), info, new IFetchBinderCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        // A fetch failure ends the stream with that exception and emits no value.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onSuccess(final IBinder binder) {
                        final IAudioTranOpBinder binder1 = IAudioTranOpBinder.Stub.asInterface(binder);
                        // The remote call runs on a new thread because a binder call blocks until
                        // the other process returns.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    subscriber.onNext(binder1.getTranslateObservable(audioPath, targetLanguage.getLan()));
                                } catch (final RemoteException e) {
                                    // A RemoteException is routed to onFailed above, which
                                    // forwards it to the subscriber as an error.
                                    onFailed(e);
                                } finally {
                                    // After a successful call, the single result is followed by
                                    // completion.
                                    subscriber.onCompleted();
                                }
                            }
                        }.start();
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转文字
     *
     * @param context
     * @param audioPath 音频路径
     */
    public void startAudioToTextActivity(final Context context, final String audioPath) {
        BinderInfo info = new BinderInfo(PLUGIN_NAME, BIND_PROVIDER_NAME);
        info.pluginDesc = context.getString(R.string.audio_sdk_audio_to_text);

        BinderFetcher.fetchBinder(context.getApplicationContext(), info, new IFetchBinderCallback() {
            @Override
            public void onFailed(Exception e) {
                // Failures here are only printed; the caller gets no signal that the screen did
                // not open.
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onSuccess(IBinder binder) {
                IAudioTranOpBinder binder1 = IAudioTranOpBinder.Stub.asInterface(binder);
                try {
                    // Runs on whichever thread the fetch callback uses, unlike the translation
                    // call, which moves to its own thread.
                    binder1.startAudioToTextActivity(audioPath);
                } catch (RemoteException e) {
                    onFailed(e);
                }
            }
        });
    }
}
