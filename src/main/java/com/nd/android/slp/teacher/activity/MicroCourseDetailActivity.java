/*
 * Shows a micro-course: an embedded video player above a scrolling panel with the description,
 * courseware and study-material lists, and links to a classroom question, discussion, unit test
 * and vote. onCreate computes the video sizes, binds the views and then passes the launch intent
 * to the presenter; initVideo and initData are the view-interface callbacks that build the player
 * and fill the panel. Full-screen changes go from the player's delegate into setSize, which
 * resizes the video frame, hides or restores the title bar and panel, and saves and restores the
 * scroll offset. The current mode is read back from the frame's width. A back press first leaves
 * full screen, and only a second press stops playback and closes.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BaseResourcePActivity;
import com.nd.android.slp.teacher.adapter.MicroCourseDetailAttachAdapter;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseDetailInfo;
import com.nd.android.slp.teacher.intf.OnPartRepeatItemClickListener;
import com.nd.android.slp.teacher.presenter.MicroCourseDetailPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IMicroCourseDetailView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.plugin.frame.PluginApplication;
import com.nd.sdp.ele.android.video.ContentProvider;
import com.nd.sdp.ele.android.video.VideoConfiguration;
import com.nd.sdp.ele.android.video.VideoPlayer;
import com.nd.sdp.ele.android.video.core.listener.OnContentLoadingListener;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.delegate.ActivityDelegate;
import com.nd.sdp.ele.android.video.engine.model.ScaleType;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课详情页面
 */
public class MicroCourseDetailActivity extends BaseResourcePActivity<IMicroCourseDetailView, MicroCourseDetailPresenter> implements
        IMicroCourseDetailView {

    /**
     * Built in initVideo and null until then, which is why onBackPressed checks it.
     */
    private VideoPlayer mVideoPlayer;

    /**
     * Forwards the player's full-screen switches to setSize and reports the mode from the frame's
     * layout width.
     */
    private ActivityDelegate mActivityDelegate;
    //视频播放界面宽度
    protected int FULLSCREEN_WIDTH;
    /**
     * Full-screen size is always the landscape size, e.g. 1920x1080 whether the activity starts
     * portrait or landscape.
     */
    protected int FULLSCREEN_HEIGHT;
    //视频界面竖屏的尺寸
    protected int MINI_WIDTH;
    /**
     * The mini frame is 16:9 and as wide as the landscape short side, e.g. 1080x607.
     */
    protected int MINI_HEIGHT;

    protected ScrollView mSlView;
    protected FrameLayout mFlVideo;

    private LinearLayout mLlytInfo;
    private TextView mTvVideoDesc;
    private ListView mLvCourseware;
    private ListView mLvMaterial;
    private TextView mTvQuestion;
    private TextView mTvRelationUnittest;
    private TextView mTvDiscuss;
    private TextView mTvVote;

    /**
     * Scroll offset saved when entering full screen and scrolled back to on leaving it.
     */
    private int mY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microcourse_detail);
        // Sizes and views are prepared before the presenter starts, so a later setSize call finds
        // both the dimensions and the bound views.
        initVideoSize();
        initComponent();
        mPresenter.init(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops download callbacks from reaching this view once it is destroyed.
        mPresenter.unregisterDownloadListener();
    }

    @Override
    protected MicroCourseDetailPresenter createPresenter() {
        return new MicroCourseDetailPresenter();
    }

    private void initComponent() {
        mSlView = (ScrollView) findViewById(R.id.sl_view);
        mFlVideo = (FrameLayout) findViewById(R.id.fl_video);
        mLlytInfo = (LinearLayout) findViewById(R.id.llyt_info);
        // The lists and text views live inside the info panel that full screen hides.
        mLvCourseware = (ListView) mLlytInfo.findViewById(R.id.lv_courseware);
        mLvMaterial = (ListView) mLlytInfo.findViewById(R.id.lv_material);
        mTvVideoDesc = (TextView) mLlytInfo.findViewById(R.id.tv_video_desc);
        mTvQuestion = (TextView) mLlytInfo.findViewById(R.id.tv_classroom_question);
        mTvDiscuss = (TextView) mLlytInfo.findViewById(R.id.tv_discuss);
        mTvVote = (TextView) mLlytInfo.findViewById(R.id.tv_vote);
        mTvRelationUnittest = (TextView) mLlytInfo.findViewById(R.id.tv_relation_unittest);
        // Each list shows its placeholder view when its adapter has no items.
        mLvCourseware.setEmptyView(findViewById(R.id.tv_courseware_empty));
        mLvMaterial.setEmptyView(findViewById(R.id.tv_material_empty));

        mLvCourseware.setOnItemClickListener(onCoursewareAttachItemClickListener);
        mLvMaterial.setOnItemClickListener(onMaterialAttachItemClickListener);
    }

    @Override
    public void initVideo(final ResourceCatalogInfo catalogInfo, final String videoUrl) {
        // Skips building a player for an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setPluginPath("plt_vd_doc_and_exercise_2.xml")
                .build();
        // 父容器控制类 继承ActivityDelegate 重写部分方法
        mActivityDelegate = new ActivityDelegate(this) {
            @Override
            public void setFullScreen(boolean fullScreen) {
                super.setFullScreen(fullScreen);
                // Lets the base delegate apply its own full-screen handling first, then resizes
                // the frame to match.
                setSize(fullScreen);
            }

            @Override
            public boolean isFullScreen() {
                // The mode comes from the frame's current width, not from state kept by the
                // delegate.
                return MicroCourseDetailActivity.this.isFullScreen();
            }

            @Override
            public void finish(VideoPlayer videoPlayer) {
                // Only pauses and stops playback; the activity itself is not finished here.
                if (videoPlayer != null) {
                    videoPlayer.pause();
                    videoPlayer.stop();
                }
            }
        };
        // 构建播放器
        mVideoPlayer = new VideoPlayer.Builder()
                // 设置父容器控制类
                .setAppDelegate(mActivityDelegate)
                // 设置视频交互父布局
                .setContainerId(R.id.fl_video)
                // 配置视频
                .setConfiguration(videoConfiguration)
                .build();

        // 设置播放监听
        mVideoPlayer.setOnVideoPlayerListener((new PluginApplication.OnApplicationListener<VideoPlayer>() {
            @Override
            public void onApplicationStart(VideoPlayer videoPlayer) {
                // 设置显示内容
                videoPlayer.open(new ContentProvider() {
                    @Override
                    public void load(OnContentLoadingListener onContentLoadingListener) {
                        // The player receives one video built from the catalog's asset id and
                        // title and the given URL.
                        List<Video> videoList = new ArrayList<>();
                        Video video = new Video();
                        video.setVideoId(catalogInfo.getAsset_id());
                        video.setTitle(catalogInfo.getTitle());
                        video.setVideoUrl(videoUrl);
                        videoList.add(video);
                        onContentLoadingListener.onContentLoadingComplete(videoList);
                    }
                });
            }

            @Override
            public void onApplicationStop(VideoPlayer videoPlayer) {
            }
        }));

        // 设置视频显示大小 FitOriginal 原始大小
        mVideoPlayer.setScale(ScaleType.FitOriginal);
        // 显示调试信息
        mVideoPlayer.enableDebugLog(true);
        // 开始播放
        mVideoPlayer.start();

        // Playback always starts in the small, portrait-embedded layout.
        setSize(false);
    }

    @Override
    public void initData(MicroCourseDetailInfo microCourseDetailInfo) {
        setTitleText(microCourseDetailInfo.getTitle());
        TextView tvUnitTestName = (TextView) mLlytInfo.findViewById(R.id.tv_relation_unittest);
        // The introduction is inserted into a string resource and rendered as HTML.
        String videoDescStr = getString(R.string.slp_micro_course_video_desc, microCourseDetailInfo.getIntroduction());
        mTvVideoDesc.setText(Html.fromHtml(videoDescStr));
        mLvCourseware.setAdapter(new MicroCourseDetailAttachAdapter(microCourseDetailInfo.getCoursewares()));
        mLvMaterial.setAdapter(new MicroCourseDetailAttachAdapter(microCourseDetailInfo.getStudy_materials()));
        if (microCourseDetailInfo.getUnit_test() != null) {
            tvUnitTestName.setText(microCourseDetailInfo.getUnit_test().getTitle());
            tvUnitTestName.setOnClickListener(mClickListener);
        } else {
            tvUnitTestName.setText(R.string.slp_no_setting_unit_test);
        }
        String activityStr;
        // Only the first question's title is shown, and the row becomes clickable only when at
        // least one question exists; otherwise it shows the not-set text.
        if (!EmptyUtil.isEmpty(microCourseDetailInfo.getQuestions())) {
            mTvQuestion.setOnClickListener(mClickListener);
            activityStr = getString(R.string.slp_splice_micro_course_info_classroom_question, microCourseDetailInfo.getQuestions().get(0).getTitle());
        } else {
            activityStr = getString(R.string.slp_splice_micro_course_info_classroom_question, getString(R.string.slp_no_setting_classroom_question));
        }
        mTvQuestion.setText(Html.fromHtml(activityStr));
        // Discussions follow the same rule: first title and clickable when non-empty, placeholder
        // otherwise.
        if (!EmptyUtil.isEmpty(microCourseDetailInfo.getDiscussions())) {
            mTvDiscuss.setOnClickListener(mClickListener);
            activityStr = getString(R.string.slp_splice_micro_course_info_discuss, microCourseDetailInfo.getDiscussions().get(0).getTitle());
        } else {
            activityStr = getString(R.string.slp_splice_micro_course_info_discuss, getString(R.string.slp_no_setting_discussion));
        }
        mTvDiscuss.setText(Html.fromHtml(activityStr));
        // A missing unit test leaves the row without a click listener.
        if (microCourseDetailInfo.getUnit_test() != null) {
            mTvRelationUnittest.setOnClickListener(mClickListener);
            activityStr = getString(R.string.slp_splice_micro_course_info_relation_unittest, microCourseDetailInfo.getUnit_test().getTitle());
        } else {
            activityStr = getString(R.string.slp_splice_micro_course_info_relation_unittest, getString(R.string.slp_no_setting_unit_test));
        }
        mTvRelationUnittest.setText(Html.fromHtml(activityStr));
        // Votes follow the same first-item rule as questions and discussions.
        if (!EmptyUtil.isEmpty(microCourseDetailInfo.getVotes())) {
            mTvVote.setOnClickListener(mClickListener);
            activityStr = getString(R.string.slp_splice_micro_course_info_vote, microCourseDetailInfo.getVotes().get(0).getTitle());
        } else {
            activityStr = getString(R.string.slp_splice_micro_course_info_vote, getString(R.string.slp_no_setting_vote));
        }
        mTvVote.setText(Html.fromHtml(activityStr));
    }

    private void initVideoSize() {
        int screenWidth = DeviceUtil.getScreenWidth(getViewActivity());
        int screenHeight = DeviceUtil.getScreenHeight(getViewActivity());
        LogUtil.e(TAG, "screenWidth=" + screenWidth + ", screenHeight=" + screenHeight);
		/*
         * 全屏尺寸按横屏计算
		 */
        if (DeviceUtil.isScreenOriatationPortrait(this)) {
            FULLSCREEN_WIDTH = screenHeight;
            FULLSCREEN_HEIGHT = screenWidth;
        } else {
            FULLSCREEN_WIDTH = screenWidth;
            FULLSCREEN_HEIGHT = screenHeight;
        }
		/*
		挂件宽度16:9
		 */
        MINI_WIDTH = FULLSCREEN_HEIGHT;
        MINI_HEIGHT = MINI_WIDTH * 9 / 16;
    }

    protected void setSize(boolean fullScreen) {
        if (fullScreen) {
            // The offset is read before the info panel is hidden, while it still reflects what the
            // user was viewing.
            mY = mSlView.getScrollY();
            LogUtil.e(TAG, "setSize scrollY=" + mY + ", y=" + mSlView.getY());
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getTitlebar().setVisibility(View.GONE);
            mLlytInfo.setVisibility(View.GONE);
            // The cast requires the video frame's parent to be a LinearLayout; width and height
            // are written into the existing params object.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
            lp.width = FULLSCREEN_WIDTH;
            lp.height = FULLSCREEN_HEIGHT;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getTitlebar().setVisibility(View.VISIBLE);
            mLlytInfo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
            lp.width = MINI_WIDTH;
            lp.height = MINI_HEIGHT;
            // The scroll is posted so that it runs after the panel has been made visible again;
            // while the panel is hidden there is no content to scroll to.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "setSize scrollY=" + mY);
                    mSlView.smoothScrollTo(0, mY);
                }
            });
        }
    }

    /**
     * 绑定控件点击事件
     */
    private OnPartRepeatClickListener mClickListener = new OnPartRepeatClickListener() {

        @Override
        public void onNormalClick(View v) {
            // One listener serves all four link rows, dispatched by view id; rows without data
            // never get this listener.
            int id = v.getId();
            if (id == R.id.tv_relation_unittest) {
                mPresenter.openUnittest();
            } else if (id == R.id.tv_classroom_question) {
                mPresenter.toClassroomQuestionPage();
            } else if (id == R.id.tv_discuss) {
                mPresenter.toForumDetailPage();
            } else if (id == R.id.tv_vote) {
                mPresenter.toVoteDetailPage();
            }
        }
    };
    /**
     * 教案列表点击
     */
    private OnPartRepeatItemClickListener onCoursewareAttachItemClickListener = new OnPartRepeatItemClickListener() {
        @Override
        public void onNormalItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row position is passed to the presenter, which resolves the courseware
            // item and downloads it.
            mPresenter.downloadCourseware(position);
        }
    };
    /**
     * 学习资料列表点击
     */
    private OnPartRepeatItemClickListener onMaterialAttachItemClickListener = new OnPartRepeatItemClickListener() {
        @Override
        public void onNormalItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same as the courseware list, but indexed into the study materials.
            mPresenter.downloadStudyMaterial(position);
        }
    };

    @Override
    public void onBackPressed() {
        LogUtil.d(TAG, "onBackPressed mVideoPlayer=" + mVideoPlayer);
        // The player is null if initVideo never ran or returned early because the activity was
        // finishing.
        if (mVideoPlayer != null) {
            // In full screen the press only switches back to the small layout and is consumed.
            if (mActivityDelegate.isFullScreen()) {
                LogUtil.d(TAG, "切换为小屏模式");
                mVideoPlayer.setFullScreen(false);
                return;
            } else {
                // Otherwise playback is stopped asynchronously without a callback, and the default
                // back handling closes the activity.
                mVideoPlayer.stopAsync(null);
            }

        }
        super.onBackPressed();
    }

    protected boolean isFullScreen() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFlVideo.getLayoutParams();
        // Full screen is detected by width alone; this tells the modes apart because
        // FULLSCREEN_WIDTH, the landscape long side (1920), differs from MINI_WIDTH (1080).
        if (lp.width == FULLSCREEN_WIDTH) {
            return true;
        } else {
            return false;
        }
    }
}
