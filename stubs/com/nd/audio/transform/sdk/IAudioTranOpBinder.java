package com.nd.audio.transform.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in (maker's audio-to-text plugin interface, AIDL there): what the audio-to-text plugin
 * offers through its binder. In one process the binder is the implementation itself.
 */
public interface IAudioTranOpBinder extends IInterface {
    String getTranslateObservable(String audioPath, String languageValue) throws RemoteException;

    void startAudioToTextActivity(String audioPath) throws RemoteException;

    abstract class Stub extends Binder implements IAudioTranOpBinder {
        /**
         * Only casts here; generated AIDL code wraps another process's binder in a proxy.
         */
        public static IAudioTranOpBinder asInterface(IBinder binder) {
            return (IAudioTranOpBinder) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
