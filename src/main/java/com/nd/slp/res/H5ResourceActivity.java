/*
 * Shows one externally hosted resource full screen and records that a student viewed it. onCreate
 * reads the resource id, asset id, url, type and progress from the Intent built by either
 * getIntent overload, sets up the title bar and loading state, then calls initPage. initPage loads
 * the url into a WebView set up by initWebView, or into a VideoView on one specific device, and
 * for students posts a play record. When the WebView finishes a page, getLearningLog fetches or
 * creates a learning log and updateLearningLog reports it complete, with mHasUpdateLog stopping
 * repeats after a success. onDestroy tears down the WebView and cancels the subscriptions held in
 * mCompositeSubscription.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.LearingLogStore;
import com.nd.sdp.slp.datastore.bean.LearningLogModel;
import com.nd.sdp.slp.datastore.bean.ObtainLearningLogModel;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.databinding.SlpActivityResCenterH5ResourceBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResourceDetailBean;
import com.nd.slp.student.mediaplay.network.BaseSubscriber;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 用于显示外部定义资源
 */
public class H5ResourceActivity extends BaseBindingActivity {

    private final static String TAG = H5ResourceActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by both getIntent overloads and read back in onCreate; KEY_PROGRESS
     * is a double, and both overloads put 0.0, so getLearningLog is not skipped for launches
     * through them.
     */
    public static final String KEY_RESOURCE_NAME = "key_resource_name";
    public static final String KEY_URL = "key_url";
    public static final String KEY_RES_TYPE = "key_res_type";
    public static final String KEY_RESOURCE_ID = "key_resource_id";
    public static final String KEY_ASSET_ID = "key_asset_id";
    public static final String KEY_PROGRESS = "key_progress";

    /**
     * Stays null unless initPage takes the WebView path, so onBackPressed and onDestroy check it
     * before use.
     */
    private WebView mWv;
    private SlpActivityResCenterH5ResourceBinding mBinding;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private String mUrl; // 加载页面的url
    private CommonTitleBar mCommonTitleBar;
    private CompositeSubscription mCompositeSubscription;
    private String mResourceId;
    private String mAssetId;
    private String mResourceType;
    private String mSessionId;
    /**
     * Completion fraction read from the Intent; at 1 or above getLearningLog returns without doing
     * anything.
     */
    private double mProgress;
    /**
     * Set true only when the update request delivers a result and set back to false on its error;
     * while it is false, every onPageFinished runs getLearningLog again.
     */
    private boolean mHasUpdateLog;
    /**
     * Captured in onCreate before the page starts loading and sent as the start time of the single
     * log update.
     */
    private Date mPlayStartDate4Log;
    /**
     * Used both as the total when the log is created and as the total of the update, which reports
     * position 1 of it.
     */
    private int mTotal = 100;

    /**
     * 用于资源中心前往该页面资源的get Intent的方法。
     *
     * @param activity 当前activity对象
     * @param resourceBean 用于显示的资源
     * @return intent 用于显示Activity
     */
    public static Intent getIntent(Context activity, ResourceDetailBean resourceBean) {
        // Url, type and asset id all come from the first catalog entry, so the catalog needs at
        // least one entry or get(0) throws; the type is taken from the catalog, not fixed to "h5"
        // as in the other overload.
        Intent intent = new Intent(activity, H5ResourceActivity.class);
        intent.putExtra(KEY_URL, resourceBean.getCatalog().get(0).getUrl());
        intent.putExtra(KEY_RESOURCE_NAME, resourceBean.getTitle());
        intent.putExtra(KEY_RES_TYPE, resourceBean.getCatalog().get(0).getType());
        intent.putExtra(KEY_RESOURCE_ID, resourceBean.getId());
        intent.putExtra(KEY_ASSET_ID, resourceBean.getCatalog().get(0).getAsset_id());
        intent.putExtra(KEY_PROGRESS, 0.0);
        getIntent(activity, resourceBean.getCatalog().get(0).getUrl(),
                resourceBean.getTitle(), resourceBean.getId(), resourceBean.getCatalog().get(0).getAsset_id());
        return intent;
    }

    /**
     * 用于主页搜索资源的get Intent的方法。
     *
     * @param activity 当前activity对象
     * @param url 资源播放url
     * @return intent 用于显示Activity
     */
    public static Intent getIntent(Context activity, String url,
                                   String name, String resourceId, String assetId) {
        // Here the resource type is always "h5" and the starting progress always 0.0.
        Intent intent = new Intent(activity, H5ResourceActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_RESOURCE_NAME, name);
        intent.putExtra(KEY_RES_TYPE, "h5");
        intent.putExtra(KEY_RESOURCE_ID, resourceId);
        intent.putExtra(KEY_ASSET_ID, assetId);
        intent.putExtra(KEY_PROGRESS, 0.0);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化contentView，并获取实例化的mBinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_center_h5_resource);
        // 设置状态栏的颜色
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        // 存放RxJava的订阅对象
        mCompositeSubscription = new CompositeSubscription();
        // 读取传入的参数
        mResourceId = getIntent().getStringExtra(KEY_RESOURCE_ID);
        mAssetId = getIntent().getStringExtra(KEY_ASSET_ID);
        mUrl = getIntent().getStringExtra(KEY_URL);
        mResourceType = getIntent().getStringExtra(KEY_RES_TYPE);
        // Falls back to 0 when the extra is absent.
        mProgress = getIntent().getDoubleExtra(KEY_PROGRESS, 0);
        String title = getIntent().getStringExtra(KEY_RESOURCE_NAME);
        // 初始化titleBar
        mCommonTitleBar = new CommonTitleBar(getResources(), title);
        // 初始化左上方的返回图片
        mCommonTitleBar.setLeftImage(getResources(), R.drawable.slp_ic_close);
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        // 设置为加载中状态
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mPlayStartDate4Log = new Date(System.currentTimeMillis());
        mBinding.setActivity(this);
        // initPage runs last because its VideoView path adds into mBinding.webviewContainer and
        // both paths change the loading state set up above.
        initPage();
    }

    /**
     * 如果是网页类型，则要初始化webview对象
     * */
    private void initWebView() {
        // The WebView is built on the application context and attached to the layout later by
        // initPage; the client and settings below are applied before initPage calls loadUrl.
        mWv = new WebView(getApplicationContext());

        // WebView设置webViewClient对象，在这里面进行一些页面的跳转处理
        mWv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webUrl) {
                // 在当前webview中加载点击的链接
                view.loadUrl(webUrl);
                // Returning true after loading the link here keeps every navigation inside this
                // WebView instead of handing it to another app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for each finished page, including pages reached through links and the local
                // error page, so the log request can run more than once until mHasUpdateLog turns
                // true.
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                if (!mHasUpdateLog) {
                    getLearningLog();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError errorResponse) {
                // A main-frame failure replaces the page with the local error text. That load also
                // ends in onPageFinished, so the loading state still clears.
                if (request.isForMainFrame()) {
                    mWv.loadData(getString(R.string.slp_res_center_h5_webview_error), "text/html;charset=UTF-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        // 设置webview的默认属性
        WebSettings settings = mWv.getSettings();

        // 设置实现JavaScript
        settings.setJavaScriptEnabled(true);

        // 设置是否开启DOM存储API权限，默认false未开启
        settings.setDomStorageEnabled(true);

        // 正常加载页面
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 使用VideoView播放视频
     * 在三星SCH-I939D设备上播放mp4视频时，使用VideoView来代替webview播放。
     * */
    private void loadPage4SCH_I939D() {
        VideoView videoView = new VideoView(H5ResourceActivity.this);
        videoView.setMediaController(new MediaController(H5ResourceActivity.this));
        // The full mUrl, query string included, is played; only the format check in initPage
        // strips the query.
        Uri videoUri = Uri.parse(mUrl);
        videoView.setVideoPath(videoUri.toString());
        videoView.start();
        videoView.requestFocus();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params);
        mBinding.webviewContainer.addView(videoView);
        // This path has no WebViewClient, so the loading state is cleared as soon as the view is
        // added, and onPageFinished, and with it getLearningLog, never runs for it.
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }

    /**
     * 初始化页面，用于将资源加载到页面上
     */
    private void initPage() {
        Log.i(TAG, "ExternalResActivity mUrl = " + mUrl);
        // With an empty url nothing is loaded, mWv stays null and the loading state stays LOADING,
        // but the play record below is still posted.
        if (!TextUtils.isEmpty(mUrl)) {
            // 去掉url的get参数
            String url = mUrl;
            // Only the part before the first "?" is tested, so "clip.mp4?t=5" becomes "clip.mp4"
            // and counts as mp4.
            if (url.indexOf("?") != -1) {
                url = url.substring(0, url.indexOf("?"));
            }

            // 播放mp4文件
            boolean loadByWeb = true;
            // The test matches ".mp4" anywhere in the remaining url, not only at its end.
            if (url.lastIndexOf(".mp4") != -1) {
                // 获得当前手机sdk版本号
                int sdkVersion = Build.VERSION.SDK_INT;
                // 获得当前手机品牌
                String phoneBrand = Build.BRAND;
                // 获得当前手机型号
                String phoneModel = Build.MODEL;
                // Brand, model and SDK level 18 must all match exactly; every other device plays
                // mp4 files in the WebView.
                if("samsung".equals(phoneBrand) && "SCH-I939D".equals(phoneModel) && sdkVersion == 18){
                    // 只有在手机型号为三星SCH-I939D设备且sdk版本为18的时候采用videoview播放
                    loadPage4SCH_I939D();
                    loadByWeb = false;
                }
            }

            if (loadByWeb) { // 由webview加载
                // 初始化webview
                initWebView();
                // 将webview添加到frame_layout中去
                FrameLayout webViewLayout = (FrameLayout) findViewById(R.id.webview_container);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                mWv.setLayoutParams(params);
                webViewLayout.addView(mWv);
                // 加载指定url的页面
                mWv.loadUrl(mUrl);
            }
        }

        //如果不是学生，则不需要统计点击数
        boolean isStudent = UserInfoBiz.getInstance().isMatchingRole("STUDENT");
        // The play record is posted only for users with the STUDENT role, whether or not a url was
        // loaded.
        if (isStudent) {
            //统计点击数
            ResRequestService requestService = RequestClient.buildService(getApplicationContext(), ResRequestService.class);
            Observable<Void> observable = requestService.postResourcePlayRecord(mResourceId);
            // Both the request and its callbacks run on the io scheduler; the callbacks are empty,
            // so results and errors are ignored and nothing touches the UI.
            Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                        }
                    });
            // Held here so onDestroy can cancel the request if the activity closes first.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * 首次进来创建日志
     */
    private void getLearningLog() {
        // No log is made without a resource id or when the resource is already complete, e.g. a
        // progress of 1.0.
        if (TextUtils.isEmpty(mResourceId) || mProgress >= 1) {
            return;
        }
        ObtainLearningLogModel obtainLearningLogModel = new ObtainLearningLogModel(mResourceId, mResourceType, mAssetId);
        // The log is created with a total of mTotal (100) and the package resource type, while
        // mResourceType and mAssetId go in through the constructor.
        obtainLearningLogModel.setTotal(mTotal);
        obtainLearningLogModel.setResType(ObtainLearningLogModel.RES_TYPE.RESOURCE_PACKAGE);
        LearingLogStore learingLogStore = new LearingLogStore(getApplicationContext());
        learingLogStore.getLearningLogOrCreate(obtainLearningLogModel, new BaseSubscriber<LearningLogModel>() {
            @Override
            public void onNext(LearningLogModel learningLog) {
                super.onNext(learningLog);
                // Only a non-null log yields a session id; the update then reports position 1 of
                // 100 from mPlayStartDate4Log to one second after now, so a page finished 4 s
                // after onCreate gives a 5 s span.
                if (learningLog != null) {
                    mSessionId = learningLog.getId();
                    Date playEndDate = new Date(System.currentTimeMillis() + 1000L); //结束日期
                    updateLearningLog(1, mTotal, mPlayStartDate4Log, playEndDate);
                }
            }
        });
    }

    /**
     * 更新播放日志
     */
    private void updateLearningLog(int completedPosition, int completedTotal, Date playStartDate, Date playEndDate) {
        // Without a session id from getLearningLog nothing is sent and mHasUpdateLog stays false.
        if (!TextUtils.isEmpty(mSessionId)) {
            LearingLogStore learingLogStore = new LearingLogStore(getApplicationContext());
            learingLogStore.updateLearingLog(mResourceType, mSessionId, completedPosition, completedTotal
                    , playStartDate, playEndDate, new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Resetting to false lets the next onPageFinished repeat the whole
                            // fetch and update.
                            mHasUpdateLog = false;
                        }

                        @Override
                        public void onNext(Object o) {
                            mHasUpdateLog = true;
                        }
                    });
        }
    }

    @Override
    public void onClickTitleLeft(View view) {
        // The close icon finishes the activity at once, skipping WebView history, unlike the back
        // key.
        finish();
    }

    @Override
    public void onBackPressed() {
        //当web有历史记录的时候，直接返回上页
        if (mWv != null && mWv.canGoBack()) {
            mWv.goBack();
        } else { //web没有返回的时候，正常退出
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWv != null) {
            // Blank content and a cleared history stop the current page before the view is
            // detached; destroy comes only after it has been removed from its parent.
            mWv.loadDataWithBaseURL(null, "", "text/html;charset=UTF-8", "utf-8", null);
            mWv.clearHistory();
            // 从父控件上移除WebView，可以避免webView内存泄漏
            if (mWv.getParent() != null) {
                ((ViewGroup) mWv.getParent()).removeView(mWv);
            }
            mWv.destroy();
            // Nulling the field makes later back presses skip the destroyed view.
            mWv = null;
        }
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            // Cancels the play-record request if it is still pending.
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
