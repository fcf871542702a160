/*
 * Describes the audio format sent with a request: container type, channel count, bytes per sample,
 * sample rate and compression. The constructor sets defaults, and toJsonObject writes them under
 * keys matching the documented audio block.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 ```js
     "audio": {
        "audioType": "wav",  // "audioType": ["wav","mp3" or "ogg"]
    　　"channel": 1,   //单通道 1，双通道 2;
    　　"sampleBytes" : 2,  //Byte
    　　"sampleRate" : 16000 ,  //16k 16000，8k 8000
    　　"compress": "speex" //"compress": [ "speex"  "raw" ]
    }
 ```
 ClassName: Audio
 */
public class Audio {


    private AudioType audioType;

    private int channel;

    private int sampleBytes;

    private int sampleRate;

    private AudioCompress compress;

    /**
     * Defaults give 16-bit mono wav at 16000 Hz with speex, so raw audio runs at 16000 × 2 bytes ×
     * 1 channel = 32000 bytes per second.
     */
    public Audio() {
        setAudioType(AudioType.wav);
        setChannel(1);
        setSampleBytes(2);
        setSampleRate(16000);
        setCompress(AudioCompress.speex);
    }

    public AudioType getAudioType() {
        return audioType;
    }

    public void setAudioType(AudioType audioType) {
        this.audioType = audioType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSampleBytes() {
        return sampleBytes;
    }

    public void setSampleBytes(int sampleBytes) {
        this.sampleBytes = sampleBytes;
    }

    public AudioCompress getCompress() {
        return compress;
    }

    public void setCompress(AudioCompress compress) {
        this.compress = compress;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public JSONObject toJsonObject() throws JSONException {
        JSONObject audioJsonObject = new JSONObject();
        // audioType is put as the enum object itself; a null value makes put drop the key rather
        // than fail.
        audioJsonObject.put("audioType", getAudioType());
        audioJsonObject.put("channel", getChannel());
        audioJsonObject.put("sampleBytes", getSampleBytes());
        audioJsonObject.put("sampleRate", getSampleRate());
        // compress is converted with toString(), so a null compress throws NullPointerException
        // here. toString() catches it like any Exception and returns the default object string.
        audioJsonObject.put("compress", getCompress().toString());
        return audioJsonObject;
    }

    @Override
    public String toString() {
        String ret = null;
        try {
            ret = toJsonObject().toString();
        } catch (Exception e) {
            ret = super.toString();
        }
        return ret;
    }


}
