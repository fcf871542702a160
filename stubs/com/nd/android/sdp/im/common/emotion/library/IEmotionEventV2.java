package com.nd.android.sdp.im.common.emotion.library;

/** Stand-in (maker's emotion library): hears an emotion being sent. */
public interface IEmotionEventV2 {
    void onEmotionSend(String zipName, int length, int quality, long eAudioRawId);
}
