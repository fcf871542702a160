/*
 * Embeddable video player panel. getInstance packs the keys defined by VideoPlayActivity into the
 * arguments bundle. initView finds the player and records the container's height, and initData
 * reads the arguments and starts playback from position 0. The container captured in onCreateView
 * is state shared by initView and updateOrientation, which makes it fill the screen in landscape
 * and restores the recorded height in portrait. clickBackPressed forwards back presses to the
 * player.
 */
package com.nd.slp.student.mediaplay;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.slp.sdk.view.BaseFragment;
import com.nd.slp.student.mediaplay.utils.DensityUtil;
import com.nd.slp.student.mediaplay.video.BaseVideoComponentView;

/**
 * 视频播放界面
 */

public class VideoPlayFragment extends BaseFragment {

    private BaseVideoComponentView mBaseVV;
    private String mVideoId;
    private String mVideoTitle;
    private String mResourceId;
    /**
     * Height read from the container's layout params; it can be a non-positive value such as
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2), which updateOrientation replaces with 200dp.
     */
    private float mContainerHeight;
    /**
     * Parent view passed to onCreateView; its layout params are read in initView and rewritten in
     * place by updateOrientation.
     */
    private ViewGroup mVpContainer;
    private boolean isStartByMicro;


    public static VideoPlayFragment getInstance(@NonNull String videoId, String videoTitle, String resourceId, int originType) {
        // Delegates with an empty cover URL.
        return getInstance(videoId, videoTitle, resourceId, originType, "");
    }

    public static VideoPlayFragment getInstance(@NonNull String videoId, String videoTitle, String resourceId, int originType, String coverUrl){
        VideoPlayFragment fragment=new VideoPlayFragment();
        Bundle args=new Bundle();
        args.putString(VideoPlayActivity.KEY_VIDEO_ID, videoId);//视频ID
        args.putString(VideoPlayActivity.KEY_VIDEO_TITLE, videoTitle);//视频标题
        args.putString(VideoPlayActivity.KEY_VIDEO_RESOURCE_ID,resourceId);//视频的资源ID
        args.putInt(VideoPlayActivity.KEY_ORIGIN_TYPE,originType);//是否是微课讲解

        args.putString(VideoPlayActivity.KEY_COVER_URL, coverUrl);//封面
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVpContainer = container;
        // Retaining the instance keeps its fields across configuration changes such as rotation.
        setRetainInstance(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_video_play;
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseVV= findView(R.id.bvcv);
        // Read after the view exists, so the container must already have layout params at this
        // point.
        mContainerHeight = mVpContainer.getLayoutParams().height;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        // Without arguments the fields stay null and isStartByMicro keeps its current value (false
        // on a new instance), yet playback is still started below.
        if (arguments != null) {
            mVideoId = arguments.getString(VideoPlayActivity.KEY_VIDEO_ID);
            mVideoTitle = arguments.getString(VideoPlayActivity.KEY_VIDEO_TITLE);
            mResourceId = arguments.getString(VideoPlayActivity.KEY_VIDEO_RESOURCE_ID);
            // getInt returns 0 when the key is missing, which equals ORIGIN_FROM_OTHERS.
            int originType = arguments.getInt(VideoPlayActivity.KEY_ORIGIN_TYPE);
            isStartByMicro = (originType == VideoPlayActivity.ORIGIN_FROM_MICRO_COURSE);
        }
        Video video=new Video();
        video.setTitle(mVideoTitle);
        video.setVideoId(mVideoId);
        video.setLastPosition(0);
        // Uses the host activity as context and passes false where VideoPlayActivity passes true.
        mBaseVV.loadAndPlay(getActivity(), video, mResourceId,false, isStartByMicro);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    public void clickBackPressed(){
        mBaseVV.clickBackPressed();
    }

    public void updateOrientation() {
        FragmentActivity context = getActivity();
        // Example: if DensityUtil returns 1920 by 1080 and the visible frame starts at top 60, the
        // container becomes 1920 wide and 1020 high.
        if (getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            Rect frame = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            float width = DensityUtil.getWidthInPx(context);
            float height = DensityUtil.getHeightInPx(context);
            mVpContainer.getLayoutParams().height = (int) height - statusBarHeight;
            mVpContainer.getLayoutParams().width = (int) width;
        }else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            float width = DensityUtil.getWidthInPx(context);
            // If no positive height was recorded, 200dp converted by dip2px is used and stored, so
            // later portrait switches reuse it; orientations other than landscape or portrait
            // leave the container unchanged.
            if (mContainerHeight <= 0) {
                mContainerHeight = DensityUtil.dip2px(context, 200);
            }
            mVpContainer.getLayoutParams().height = (int) mContainerHeight;
            mVpContainer.getLayoutParams().width = (int) width;
        }
    }

    public BaseVideoComponentView getVideoComponentView() {
        // Returns null before initView has run.
        return mBaseVV;
    }
}
