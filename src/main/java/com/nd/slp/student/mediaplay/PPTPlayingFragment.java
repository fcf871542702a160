/*
 * Plays a slide document as a swipeable pager of full-size images with a horizontal thumbnail
 * strip below it, and reports viewing progress to a learning log. initData fetches the document
 * description, builds the image and thumbnail URL lists, then looks up or creates a log session
 * that restores the last viewed page. Page changes, a one-shot timer routed through a
 * weak-referenced Handler, and onPause each call updateLog, which sends the 1-based span of pages
 * viewed since the previous report. The field lastEndPos4Log holds the current page (1-based) and
 * drives the counter text, the strip selection and the log.
 */
package com.nd.slp.student.mediaplay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.LearingLogStore;
import com.nd.sdp.slp.datastore.bean.LearningLogModel;
import com.nd.sdp.slp.datastore.bean.ObtainLearningLogModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.BaseFragment;
import com.nd.slp.student.mediaplay.model.PPTResourceInfo;
import com.nd.slp.student.mediaplay.network.BaseSubscriber;
import com.nd.slp.student.mediaplay.network.ClientService;
import com.nd.slp.student.mediaplay.pptindicator.MediaViewPagerFixed;
import com.nd.slp.student.mediaplay.pptindicator.PPTRecyclerViewAdapter;
import com.nd.slp.student.mediaplay.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pager page-change callbacks keep the counter, the thumbnail strip and the log in step with the
 * visible slide.
 */
public class PPTPlayingFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = "PPTPlayingFragment";
    private static final String KEY_SWITCH_FULL = "key_switch_full";
    /**
     * Message code used by the timer task and checked in MyHandler to trigger a log report.
     */
    private static int MSG_UPDATE_LOG = 1;
    /**
     * Delay, in milliseconds, before the timer posts a log report (30 seconds).
     */
    private static final int DURATION_UPDATE_LOG = 30 * 1000;

    private MediaViewPagerFixed mVpPPT;
    private View mRlBack;
    private RelativeLayout mRlTop;
    private LinearLayout mLlDownFailed;
    private RecyclerView mRecyclerView;
    private PptAdapter mPPTAdapter;
    private PPTRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Full-size slide URLs; getPpt replaces this list rather than filling it, so the pager adapter
     * reads the field each time.
     */
    private List<String> imgPptUrl = new ArrayList<>();
    /**
     * Thumbnail URLs; also replaced in getPpt, so the new list must be handed to the strip adapter
     * again in updateView.
     */
    private List<String> imgThumbNailPptUrl = new ArrayList<>();
    private TextView tvVpCurrentPosition;
    private ViewGroup mVpContainer;

    private Animation mExitFromBottomAnimation;
    private Animation mEnterFromBottomAnimation;
    private Animation mExitFromTopAnimation;
    private Animation mEnterFromTopAnimation;

    private String mDocumentId;
    private String mResourceId;
    private String mSessionId;

    /**
     * Start of the time span being reported; reset when the timer starts and advanced to the end
     * time after each successful report.
     */
    private Date playStartDate4Log = new Date(System.currentTimeMillis());
    private Date playEndDate4Log;
    /**
     * Current page as a 1-based number, also the end page of the span being reported;
     * getCurrentPptPos subtracts one to get the pager index.
     */
    private int lastEndPos4Log = 1;
    /**
     * First page (1-based) of the span being reported; seeded from the stored player position and
     * moved to the end page after each report.
     */
    private int lastStartPos4Log;

    private Handler mHandler = new MyHandler(this);
    private Timer mUpdateLogTimer;

    private ImageView ivFullScreen;
    /**
     * Height of the pager container from its layout params, captured once so portrait mode can
     * restore it.
     */
    private float mContainerHeight;
    /**
     * True when originType is 1; selects the micro-course resource type for the log session.
     */
    private boolean isStartByMicro;

    /**
     * Same as the four-argument factory with the fullscreen button left hidden.
     */
    public static PPTPlayingFragment getInstance(@NonNull String documentId, String resourceId, int originType) {
        return getInstance(documentId, resourceId, originType, false);
    }

    /**
     * Arguments are read back in initData; switchFull only controls whether the fullscreen toggle
     * button is shown.
     */
    public static PPTPlayingFragment getInstance(@NonNull String documentId, String resourceId, int originType, boolean switchFull) {
        PPTPlayingFragment fragment = new PPTPlayingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PPT_ID", documentId);
        bundle.putString("KEY_RESOURCE_ID", resourceId);
        bundle.putInt("key_origin_type", originType);
        bundle.putBoolean(KEY_SWITCH_FULL, switchFull);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppt_playing;
    }

    /**
     * Back press toggles orientation instead of leaving, so the hosting screen can route back
     * presses here.
     */
    public void clickBackPressed() {
        onSwitchPageType();
    }

    @Override
    protected void initView() {
        mVpPPT = (MediaViewPagerFixed) findView(R.id.media_viewpager_ppt);
        tvVpCurrentPosition = (TextView) findView(R.id.tv_pptpreview_number);
        mRlBack = findView(R.id.pptpreview_back);
        mRlTop = (RelativeLayout) findView(R.id.layout_ppttop);
        mLlDownFailed = (LinearLayout) findView(R.id.down_agagin);
        mRecyclerView = (RecyclerView) findView(R.id.recycle_tab);
        ivFullScreen = (ImageView) findView(R.id.btn_fullscreen);
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchPageType();
            }
        });
        // Relies on mVpContainer, which onCreateView stores before delegating to the base class;
        // the value may be negative when the params use MATCH_PARENT or WRAP_CONTENT, handled in
        // updateOrientation.
        mContainerHeight = mVpContainer.getLayoutParams().height;
        setScreenOrientationUI();
    }

    /**
     * Flips the requested orientation between landscape and portrait, then updates the button icon
     * and brings the thumbnail strip back to the current page, since the layout change can lose
     * its scroll position.
     */
    public void onSwitchPageType() {
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setScreenOrientationUI();
        // lastEndPos4Log is 1-based, so page 3 scrolls the strip to adapter index 2.
        mRecyclerView.smoothScrollToPosition(lastEndPos4Log - 1);
        mRecyclerViewAdapter.notifyItemChanged(lastEndPos4Log - 1);
    }

    /**
     * Chooses from the requested orientation, not the current configuration, so the icon matches
     * the orientation just requested even before the activity rotates.
     */
    private void setScreenOrientationUI() {
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mRlBack.setVisibility(View.GONE);
            ivFullScreen.setImageResource(R.drawable.biz_ppt_shrink);
        } else {
            mRlBack.setVisibility(View.VISIBLE);
            ivFullScreen.setImageResource(R.drawable.biz_ppt_expand);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent container so its size can be changed for fullscreen and portrait
        // layouts.
        mVpContainer = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resizes the pager container from the actual configuration: in landscape the window goes
     * fullscreen and the container takes the full display size, in portrait fullscreen is cleared
     * and the saved height is restored at full screen width.
     */
    public void updateOrientation() {
        FragmentActivity activity = getActivity();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().invalidate();
            float height = DensityUtil.getWidthInPx(activity);
            float width = DensityUtil.getHeightInPx(activity);
            mVpContainer.getLayoutParams().height = (int) width;
            mVpContainer.getLayoutParams().width = (int) height;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float width = DensityUtil.getWidthInPx(activity);
            // A height of zero or less means the layout used a size constant instead of pixels, so
            // a 200dp default is used; at density 3 that is 600 pixels.
            if (mContainerHeight <= 0) {
                mContainerHeight = DensityUtil.dip2px(activity, 200);
            }
            mVpContainer.getLayoutParams().height = (int) mContainerHeight;
            mVpContainer.getLayoutParams().width = (int) width;
        }
        setScreenOrientationUI();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mDocumentId = bundle.getString("KEY_PPT_ID");
        mResourceId = bundle.getString("KEY_RESOURCE_ID");
        int originType = bundle.getInt("key_origin_type", 0);
        boolean switchFull = bundle.getBoolean(KEY_SWITCH_FULL);
        isStartByMicro = originType == 1;
        if (switchFull) {
            ivFullScreen.setVisibility(View.VISIBLE);
        }
        // Child fragment manager ties the slide fragments to this fragment's lifecycle.
        mPPTAdapter = new PptAdapter(getChildFragmentManager());
        mVpPPT.setAdapter(mPPTAdapter);
        mVpPPT.setOnPageChangeListener(this);
        mRecyclerViewAdapter = new PPTRecyclerViewAdapter(getActivity(), imgThumbNailPptUrl);
        // Custom manager makes the strip's smooth scrolls follow the speed set in
        // ScrollSpeedLinearLayoutManger.
        ScrollSpeedLinearLayoutManger m = new ScrollSpeedLinearLayoutManger(getActivity());
        m.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(m);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerViewAdapter.setSelect(0);
        // Starts on page 1 until the stored log position arrives.
        lastEndPos4Log = 1;
        // Without a document id nothing is fetched and the pager stays empty.
        if (TextUtils.isEmpty(mDocumentId)) {
            Toast.makeText(getActivity(), R.string.ppt_address_error, Toast.LENGTH_SHORT).show();
        } else {
            getPpt();
        }
        initAnimation();
    }

    /**
     * Does nothing without a resource id, so mSessionId stays empty and updateLog then returns
     * early every time.
     */
    private void getLearningLog() {
        if (!TextUtils.isEmpty(mResourceId)) {
            ObtainLearningLogModel model = new ObtainLearningLogModel(mResourceId, "document", mDocumentId);
            // Total is the full-size image count, so getPpt must fill imgPptUrl before this runs.
            model.setTotal(imgPptUrl.size());
            if (isStartByMicro) {
                model.setResType(ObtainLearningLogModel.RES_TYPE.MICRO_COURSE);
            } else {
                model.setResType(ObtainLearningLogModel.RES_TYPE.RESOURCE_PACKAGE);
            }
            LearingLogStore learingLogStore = new LearingLogStore(getActivity().getApplicationContext());
            learingLogStore.getLearningLogOrCreate(model, new BaseSubscriber<LearningLogModel>() {
                @Override
                public void onNext(LearningLogModel data) {
                    super.onNext(data);
                    if (data != null) {
                        mSessionId = data.getId();
                        // The stored player position is 1-based; page 4 moves the pager to index
                        // 3.
                        lastStartPos4Log = data.getPlayer_pos();
                        mVpPPT.setCurrentItem(lastStartPos4Log - 1);
                        setCurrentPagePos(lastStartPos4Log - 1);
                    }
                }
            });
        }
    }

    /**
     * Loads the document description on an IO thread and handles it on the main thread; on failure
     * the retry panel is shown, and tapping it calls this method again.
     */
    private void getPpt() {
        ClientService mPptService = RequestClient.buildService(getActivity(), ClientService.class);
        mPptService.getPptInfo(mDocumentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PPTResourceInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLlDownFailed.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PPTResourceInfo data) {
                        super.onNext(data);
                        if (mLlDownFailed.getVisibility() == View.VISIBLE) {
                            mLlDownFailed.setVisibility(View.GONE);
                        }
                        List<PPTResourceInfo.FilesEntity> files = data.getFiles();
                        List<String> hosts = data.getHosts();
                        // Every URL is built on the first host only.
                        String host = hosts.get(0);
                        // Each file entry is filtered by type; a later entry with matching names
                        // replaces the list from an earlier one, and entries of other types give
                        // empty lists and change nothing.
                        for (PPTResourceInfo.FilesEntity fs : files) {
                            List<String> imgPpt = getImgUrlList(fs, "image", host);
                            List<String> imgThumbnail = getImgUrlList(fs, "thumbnail", host);
                            if (imgPpt.size() > 0) {
                                imgPptUrl = imgPpt;
                            }
                            if (imgThumbnail.size() > 0) {
                                imgThumbNailPptUrl = imgThumbnail;
                            }
                        }
                        // Logging and the timer start only when there is at least one slide to
                        // show.
                        if (imgPptUrl.size() > 0) {
                            getLearningLog();
                            initLogTimer();
                            updateView();
                        } else {
                            Toast.makeText(getActivity(), R.string.ppt_address_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Restarts the reporting period: the start time is reset and any earlier timer is cancelled
     * before a new one is scheduled.
     */
    private void initLogTimer() {
        playStartDate4Log = new Date(System.currentTimeMillis());
        stopUpdateLogTimer();
        mUpdateLogTimer = new Timer();
        // Schedules a single run after DURATION_UPDATE_LOG; the task only posts a message so
        // updateLog runs on the Handler's thread.
        mUpdateLogTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message m = Message.obtain();
                m.what = MSG_UPDATE_LOG;
                mHandler.sendMessage(m);
            }
        }, DURATION_UPDATE_LOG);
    }

    /**
     * 更新日志
     */
    public void updateLog() {
        // Reports the span from lastStartPos4Log to lastEndPos4Log and from playStartDate4Log to
        // now; nothing is sent until getLearningLog has supplied a session id.
        if (TextUtils.isEmpty(mSessionId)) {
            Log.i(TAG, "updateLog mSessionId is empty, return");
            return;
        }
        if (lastEndPos4Log == -1) {
            lastEndPos4Log = getCurrentPptPos() + 1;
        }
        playEndDate4Log = new Date(System.currentTimeMillis());
        // Both page numbers are clamped to 1..page count; with 10 slides an end of 12 becomes 10
        // and an end of 0 becomes 1.
        if (lastStartPos4Log <= 1) {
            lastStartPos4Log = 1;
        } else if (lastStartPos4Log >= imgPptUrl.size()) {
            lastStartPos4Log = imgPptUrl.size();
        }
        if (lastEndPos4Log <= 1) {
            lastEndPos4Log = 1;
        } else if (lastEndPos4Log >= imgPptUrl.size()) {
            lastEndPos4Log = imgPptUrl.size();
        }
        LearingLogStore learingLogStore = new LearingLogStore(getActivity());
        learingLogStore.updateDocumentLearingLog(mSessionId, lastStartPos4Log,
                lastEndPos4Log, playStartDate4Log, playEndDate4Log, new BaseSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        // After a successful report the end page and time become the next start,
                        // so consecutive reports cover adjacent spans; a failed report leaves the
                        // start unchanged, so the next report covers the longer span.
                        lastStartPos4Log = lastEndPos4Log;
                        playStartDate4Log = playEndDate4Log;
                    }
                });
    }

    /**
     * Safe to call repeatedly; the field is cleared so initLogTimer can tell no timer is pending.
     */
    private void stopUpdateLogTimer() {
        if (mUpdateLogTimer != null) {
            mUpdateLogTimer.cancel();
            mUpdateLogTimer = null;
        }
    }

    /**
     * 获取 path和fileName组成的渲染地址集合
     * @param filter image ,thumbnail
     */
    private List<String> getImgUrlList(PPTResourceInfo.FilesEntity fe, String filter, String host) {
        // Returns an empty list when the entry's type differs from filter; for host "h", path "/p"
        // and name "1.png" the URL is "h/p/1.png".
        List<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(fe.getType()) && fe.getType().equals(filter)) {
            List<?> file_names = fe.getFile_names();
            String path = fe.getPath();
            for (int i = 0; i < file_names.size(); i++) {
                String pptUrl = host + path + "/" + file_names.get(i);
                urlList.add(pptUrl);
            }
        }
        return urlList;
    }

    /**
     * Called after new URL lists arrive: the pager reloads from imgPptUrl and the strip receives
     * the replaced thumbnail list, then the pager jumps without animation to the current page.
     */
    private void updateView() {
        mPPTAdapter.notifyDataSetChanged();
        mRecyclerViewAdapter.refrushList(imgThumbNailPptUrl);
        mRecyclerViewAdapter.notifyDataSetChanged();
        tvVpCurrentPosition.setText(parseString(lastEndPos4Log, imgPptUrl.size()));
        mVpPPT.setCurrentItem(lastEndPos4Log - 1, false);
    }

    @Override
    protected void initEvent() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        mLlDownFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlDownFailed.setVisibility(View.GONE);
                getPpt();
            }
        });
        mRecyclerViewAdapter.setOnGalleryItemListener(
                new PPTRecyclerViewAdapter.GalleryItemClick() {
                    @Override
                    public void garryClick(int position) {
                        // Records the page being left before switching, so the report that the
                        // pager's page change triggers in onPageSelected covers it.
                        lastEndPos4Log = mVpPPT.getCurrentItem() + 1;
                        mVpPPT.setCurrentItem(position);
                        // The strip is not scrolled or reselected here, since the tap came from
                        // the strip itself.
                        setCurrentPagePos(position, false);
                    }
                }
        );
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Logging runs before lastEndPos4Log is changed, so the report ends on the page being left
        // and the next span starts there.
        updateLog();
        lastEndPos4Log = position + 1;
        setCurrentPagePos(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Clamps pos to 0..count-1 (an empty list also gives 0); the counter text is built from
     * lastEndPos4Log, not from pos.
     */
    private void setCurrentPagePos(int pos,boolean updateRv) {
        if (pos >= imgPptUrl.size()) {
            pos = imgPptUrl.size() - 1;
        }
        if (pos < 0) {
            pos = 0;
        }
        tvVpCurrentPosition.setText(parseString(lastEndPos4Log, imgPptUrl.size()));
        if (updateRv) {
            // Only when updateRv is true are the highlighted thumbnail and strip scroll updated.
            mRecyclerViewAdapter.updateItem(pos);
            mRecyclerView.smoothScrollToPosition(pos);
        }
    }

    private void setCurrentPagePos(int pos) {
        setCurrentPagePos(pos, true);
    }

    /**
     * Toggles the top bar and thumbnail strip; hiding plays exit animations whose listeners set
     * the views to GONE when they end, showing cancels any running animation first, then makes the
     * views visible and animates them in.
     */
    private void setVisibleOrNot() {
        if (mRlTop.getVisibility() == View.VISIBLE) {
            mRlTop.startAnimation(mExitFromTopAnimation);
            mRecyclerView.startAnimation(mExitFromBottomAnimation);
        } else {
            mRecyclerView.clearAnimation();
            mRlTop.clearAnimation();
            mRlTop.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlTop.startAnimation(mEnterFromTopAnimation);
            mRecyclerView.startAnimation(mEnterFromBottomAnimation);
        }
    }

    private void initAnimation() {
        mExitFromBottomAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_exit_from_bottom);
        mEnterFromBottomAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_enter_from_bottom);
        mExitFromTopAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_exit_from_top);
        mEnterFromTopAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.anim_enter_from_top);
        mExitFromBottomAnimation.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        mExitFromTopAnimation.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mRlTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * No-op listener so the animation listeners in initAnimation only override onAnimationEnd.
     */
    class AnimationImp implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Formats the counter as "index/total" with index clamped into 1..total; index 0 with 5 slides
     * gives "1/5", index 7 gives "5/5".
     */
    private String parseString(int index, int total) {
        if (index <= 0) {
            index = 1;
        } else if (index >= total) {
            index = total;
        }
        return index + "/" + total;
    }

    /**
     * Converts the 1-based current page into a pager index.
     */
    public int getCurrentPptPos() {
        return lastEndPos4Log - 1 ;
    }

    public int getTotalPage() {
        return imgPptUrl==null?0:imgPptUrl.size();
    }

    /**
     * Creates one PPTItemFragment per full-size image URL; a tap on a slide toggles the top bar
     * and thumbnail strip.
     */
    class PptAdapter extends FragmentStatePagerAdapter {

        public PptAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PPTItemFragment itemPPT = new PPTItemFragment();
            // The URL list must hold an entry for position; getCount keeps the pager within its
            // size.
            itemPPT.sendImgResource(imgPptUrl.get(position));
            itemPPT.setOnViewpagerItemClicklistener(new PPTItemFragment.IViewPagerItemClick() {
                @Override
                public void itemClick() {
                    setVisibleOrNot();
                }
            });
            return itemPPT;
        }

        @Override
        public int getCount() {
            return imgPptUrl != null ? imgPptUrl.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return imgPptUrl != null ? imgPptUrl.get(position) : "";
        }
    }

    /**
     * Linear layout manager whose smooth scrolls use a fixed time per inch instead of the default
     * scroller speed.
     */
    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
        private Context contxt;
        /**
         * Milliseconds per inch of scroll, divided by screen density in calculateSpeedPerPixel.
         */
        private float MILLISECONDS_PER_INCH = 0.3f;

        public ScrollSpeedLinearLayoutManger(Context context) {
            super(context);
            contxt = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ScrollSpeedLinearLayoutManger.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Time per pixel in milliseconds: at density 3 this is 0.3 / 3 = 0.1, so a 300
                    // pixel scroll takes about 30 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.density;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * Cancels the pending timer and then sends a final report, so the span viewed up to the pause
     * is recorded.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopUpdateLogTimer();
        updateLog();
    }

    /**
     * Starting the timer here resets the start time, so time spent paused is left out of the next
     * report.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLogTimer();
    }

    /**
     * Static with a weak reference so a queued log message does not keep the fragment in memory;
     * messages arriving after the fragment is collected are ignored.
     */
    private static class MyHandler extends Handler {

        private WeakReference<PPTPlayingFragment> wf = null;

        public MyHandler(PPTPlayingFragment ppt) {
            wf = new WeakReference<>(ppt);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PPTPlayingFragment ppt = wf.get();
            if (ppt != null) {
                if (msg.what == MSG_UPDATE_LOG) {
                    ppt.updateLog();
                }
            }
        }
    }
}
