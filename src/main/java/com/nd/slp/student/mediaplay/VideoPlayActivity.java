/*
 * Full-screen landscape video player screen. Callers build the launch Intent with getIntent.
 * onCreate applies the theme, orientation and fullscreen flag, then inflates the layout. initData
 * reads the extras, builds a Video that starts at position 0, and hands it and the callback to the
 * player component view. A back press, whether from the system or from the player's own back
 * button through the callback, notifies the component view and then finishes the activity.
 */
package com.nd.slp.student.mediaplay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.slp.student.mediaplay.video.BaseVideoComponentView;
import com.nd.slp.student.mediaplay.video.callback.BaseVideoPlayCallbackImpl;

/**
 * 视频播放界面
 */

public class VideoPlayActivity extends TitleActivity {

    private static final String TAG = "NewVideoActivity";
    /**
     * These keys name the launch extras and also the arguments bundle of VideoPlayFragment;
     * getIntent writes only the video ID, title, resource ID and origin type.
     */
    public static final String KEY_VIDEO_ID="KEY_VIDEO_ID";
    public static final String KEY_VIDEO_TITLE="KEY_VIDEO_TITLE";
    public static final String KEY_VIDEO_RESOURCE_ID = "KEY_VIDEO_RESOURCE_ID";
    public static final String KEY_ORIGIN_TYPE="key_origin_type";
    public static final String KEY_COVER_URL = "key_cover_url";
    public static final String KEY_PLAY_POSITION = "key_play_position";
    public static final String KEY_TOTAL_DURATION = "key_total_duration";

    /**
     * A missing extra defaults to ORIGIN_FROM_OTHERS, and any value other than
     * ORIGIN_FROM_MICRO_COURSE counts as not started from a micro course.
     */
    public static final int ORIGIN_FROM_OTHERS=0;
    public static final int ORIGIN_FROM_MICRO_COURSE=1;

    /**
     * Player component looked up in initData; it is null until onCreate has run, and onBackPressed
     * relies on it.
     */
    private BaseVideoComponentView mBaseVV;

    /**
     * 获取启动Intent
     */
    public static Intent getIntent(Context cxt, String videoId, String title, String resourceId, int originType) {
        // The cover URL is not put in this Intent; originType is stored as an int and compared
        // with ORIGIN_FROM_MICRO_COURSE in initData.
        Intent intent = new Intent(cxt, VideoPlayActivity.class);
        intent.putExtra(KEY_VIDEO_ID, videoId);//视频ID
        intent.putExtra(KEY_VIDEO_TITLE, title);//视频标题
        intent.putExtra(KEY_VIDEO_RESOURCE_ID,resourceId);//视频的资源ID
        intent.putExtra(KEY_ORIGIN_TYPE,originType);//是否是微课讲解
        return intent;
    }

    /**
     * Relays player events to the activity. The in-player back button goes through onBackPressed
     * so the player is told before the activity finishes, a prepare failure shows the error view,
     * and an empty video URL shows the empty view.
     */
    private BaseVideoPlayCallbackImpl mCallback = new BaseVideoPlayCallbackImpl() {

        @Override
        public void onBackButtonPressed() {
               onBackPressed();
        }

        @Override
        public void onPrepareError() {
            // 当前播放的视频，为空或错误
            showErrorView();
        }

        @Override
        public void onGetVideoUrlInvalid() {
            // 当前播放的视频，地址为空
            showEmptyView();
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme, orientation and the fullscreen flag are set before setContentView so they apply
        // to the inflated layout.
        setTheme(R.style.SlpAppNoTileTheme);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().invalidate();
        setContentView(R.layout.activity_new_video);
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存界面状态
    }

    private void initData() {
        Intent intent = getIntent();
        String videoId = intent.getStringExtra(KEY_VIDEO_ID);
        String videoTitle = intent.getStringExtra(KEY_VIDEO_TITLE);
        String resourceId=intent.getStringExtra(KEY_VIDEO_RESOURCE_ID);
        int originType=intent.getIntExtra(KEY_ORIGIN_TYPE,ORIGIN_FROM_OTHERS);
        boolean isStartByMicro=false;
        // Example: an originType of 1 sets isStartByMicro to true, while 0 or any other value
        // leaves it false.
        if(originType==ORIGIN_FROM_MICRO_COURSE){
            isStartByMicro=true;
        }
        mBaseVV= (BaseVideoComponentView) findViewById(R.id.bvcv);
        mBaseVV.setPlayCallback(mCallback);

        setTitleText(videoTitle);
        hideHead();
        Video video=new Video();
        video.setTitle(videoTitle);
        video.setVideoId(videoId);
        video.setLastPosition(0);
        // The fourth argument is true here, while VideoPlayFragment passes false for the same
        // call.
        mBaseVV.loadAndPlay(this, video,resourceId,true,isStartByMicro);
    }


    @Override
    public void onBackPressed() {
        // The component view is told first, then the activity finishes; the player's own back
        // button also reaches here through mCallback.
        mBaseVV.clickBackPressed();
        finish();
    }
}
