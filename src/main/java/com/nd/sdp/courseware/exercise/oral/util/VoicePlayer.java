/*
 * A single shared player. play stops whatever is playing, then prepares and starts the new url.
 * The one listener hears onVoicePlay for each start attempt and onVoiceStop for each stop,
 * including natural completion. mPlayer, mId and mUrl describe the playing voice and are cleared
 * together by release.
 */
package com.nd.sdp.courseware.exercise.oral.util;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 语音播放：一次播放一条；播放开始、停止（被停止或播放完）都告诉监听者
 */
public class VoicePlayer {
    private static final String TAG = "VoicePlayer";
    private static VoicePlayer sInstance;

    private MediaPlayer mPlayer;
    private String mId;
    private String mUrl;
    private PlayVoiceListener mListener;

    public interface PlayVoiceListener {
        void onVoicePlay(boolean pIsSuccess, String pId, String pUrl);

        void onVoiceStop(boolean pIsSuccess, String pId, String pUrl);
    }

    public static synchronized VoicePlayer getInstance() {
        if (sInstance == null) {
            sInstance = new VoicePlayer();
        }
        return sInstance;
    }

    public void setPlayVoiceListener(PlayVoiceListener listener) {
        mListener = listener;
    }

    public void play(String id, String url) {
        if (mPlayer != null) {
            // The old voice is reported stopped with true before the new one starts, so the
            // listener sees stop then play.
            stop(mId, mUrl);
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end of playback this stops the voice still held in the fields, so the
                    // listener gets onVoiceStop(true) for it.
                    stop(mId, mUrl);
                }
            });
            // prepare is synchronous, so this call blocks until the source is ready, including for
            // remote urls.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "play " + url, e);
            // On failure the new player is released and the fields are never set, so nothing is
            // left playing.
            player.release();
            if (mListener != null) {
                mListener.onVoicePlay(false, id, url);
            }
            return;
        }
        mPlayer = player;
        mId = id;
        mUrl = url;
        if (mListener != null) {
            mListener.onVoicePlay(true, id, url);
        }
    }

    /** 停止正在播放的那条语音；不是它时以失败告诉监听者 */
    public void stop(String id, String url) {
        // Ids are compared with null allowed on both sides; for example, stop("a", …) while "b"
        // plays leaves "b" playing and reports onVoiceStop(false, "a", …).
        boolean playing = mPlayer != null && (id == null ? mId == null : id.equals(mId));
        if (playing) {
            release();
        }
        if (mListener != null) {
            mListener.onVoiceStop(playing, id, url);
        }
    }

    public void destroy() {
        // Releases without calling onVoiceStop and then drops the listener; the singleton stays,
        // so a later getInstance returns this same object with no listener.
        release();
        mListener = null;
    }

    private void release() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
            mId = null;
            mUrl = null;
        }
    }
}
