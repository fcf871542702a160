/*
 * Shows a homework or exam report page inside a WebView, with a loading overlay and a failure
 * view. onCreate sets the layout and hands the intent to the presenter; the presenter then calls
 * back into initComponent with the report parameters and a JavaScript bridge, and into loadWebView
 * to start loading. initComponent sets the title, posts a user-event record for the test type,
 * starts the loading GIF and installs a WebViewClient. The overlay is shared by the page
 * callbacks, dismissLoading and the presenter's JavaScript loading flag, and the client also
 * toggles the WebView's own visibility. The lifecycle methods forward pause, resume and destroy to
 * the WebView once it exists.
 */
package com.nd.slp.exam.teacher.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserEventBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.download.DownloadBiz;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;
import com.nd.slp.exam.teacher.net.js.JsCommonBridge;
import com.nd.slp.exam.teacher.presenter.ExamReportPresenter;
import com.nd.slp.exam.teacher.presenter.viewintf.IExamReportView;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.UrlUtils;
import com.nd.slp.exam.teacher.widget.webview.BaseWebView;

/**
 * <p/>
 * 作业|考试报告页
 *
 */
public class ExamReportActivity extends BasePActivity<IExamReportView, ExamReportPresenter>
        implements IExamReportView {

    /**
     * Loading overlay; shown when a navigation or page load starts, hidden in onPageFinished or
     * dismissLoading.
     */
    private View mLoadingLayout;
    private ImageView mIvLoading;

    /**
     * Assigned only in initComponent, so it is null before the presenter calls back; the lifecycle
     * methods check for that.
     */
    private BaseWebView mWvReport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_exam_report);
        // The views are looked up in initComponent, not here, so they exist only after the
        // presenter has called it.
        mPresenter.init(getIntent());
    }

    @Override
    protected ExamReportPresenter createPresenter() {
        return new ExamReportPresenter();
    }

    @Override
    public void initComponent(ReportParamInfo paramInfo, JsCommonBridge apiBiz) {
        // The title is either the student's name, resolved by CommonBiz into the title view, or
        // the fixed title text from the parameters.
        if (paramInfo.isTitleShowStuName()) {
            CommonBiz.displayUserName(getViewActivity(), paramInfo.getStudent_id(), getTitleTextView());
        } else {
            setTitleText(paramInfo.getTitleText());
        }

        //打印操作历史埋点
        String event_type = null;
        // Only the four listed test types map to an event type; any other value leaves event_type
        // null and the event is still posted. getTest_type() must not be null, since equals is
        // called on it.
        if(paramInfo.getTest_type().equals("TERMTEST")){
            event_type = "QUERY_TERM_EXAMINATION_REPORT";
        }
        if(paramInfo.getTest_type().equals("DAILYTEST")){
            event_type = "QUERY_DAILY_EXAMINATION_REPORT";
        }
        if(paramInfo.getTest_type().equals("UNITTEST")){
            event_type = "QUERY_UNIT_EXAMINATION_REPORT";
        }
        if(paramInfo.getTest_type().equals("QOMTEST")){
            event_type = "QUERY_QOM_EXAMINATION_REPORT";
        }
        UserEventBodyBean userEventBodyBean = new UserEventBodyBean();
        userEventBodyBean.setEvent_type(event_type);
        userEventBodyBean.setTarget_id(paramInfo.getExam_id());
        // On this page the range is the class id; the result page uses the student's uid instead.
        userEventBodyBean.setRange_id(paramInfo.getClass_id());
        UserEventBiz.userEventPost(this, UserInfoBiz.getInstance().getUserInfo().getId(), userEventBodyBean);

        mLoadingLayout = findViewById(R.id.ll_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        // The animated loading image comes from the app's assets; the SOURCE strategy caches the
        // original data rather than resized copies.
        Glide.with(this).load("file:///android_asset/slp_web_loading.gif").asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);

        mWvReport = (BaseWebView) findViewById(R.id.wv_report);
        // Exposes apiBiz to the page's scripts under the global name slp_api.
        mWvReport.addJavascriptInterface(apiBiz, "slp_api");
        mWvReport.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading url=" + url);
                // Shows the overlay for link navigation; returning the default (false) lets the
                // WebView load the URL itself.
                mLoadingLayout.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.d(TAG, "onPageStarted url=" + url);
                mLoadingLayout.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.d(TAG, "onPageFinished url=" + url);
                super.onPageFinished(view, url);
                // The WebView is revealed only when a page finishes, so a page that is still
                // loading stays hidden behind the overlay.
                mWvReport.setVisibility(View.VISIBLE);

                //mLoadingLayout可见状态可能是加载前显示的，并不是由js控制loading
                if (!mPresenter.isJsControllLoading() && mLoadingLayout.getVisibility()
                        != View.GONE) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }

            // Older error callback; it resets the presenter and shows the failure view for every
            // error it receives.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.d(TAG, "onReceivedError description=" + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The presenter is reset before the failure view is shown, and the WebView is
                // hidden so the failure view is not covered.
                mPresenter.reset();
                mPresenter.showFailureView();
                mWvReport.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts and other subresources are ignored; only a failing
                // main document replaces the page with the failure view.
                if (!request.isForMainFrame()) {
                    return;
                }
                mPresenter.reset();
                mPresenter.showFailureView();
                mWvReport.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                LogUtil.d(TAG, "onReceivedHttpAuthRequest host=" + host);
                // The default handling cancels the authentication request, so pages that need HTTP
                // auth do not load.
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.d(TAG, "onReceivedSslError error=" + error);
                //证书校验失败时取消加载
                handler.cancel();
            }
        });

    }

    @Override
    protected void onDestroy() {
        LogUtil.d(TAG, "onDestroy ");
        super.onDestroy();
        if (mWvReport != null) {
            //重置webview为空白页，防止声音播放还能持续一段时间
            mWvReport.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // Destroyed after the blank page is loaded; the field keeps the destroyed instance.
            mWvReport.destroy();
        }
        //取消订阅。防止在该activity销毁时，仍收到回调
        DownloadBiz.instance().unRegisterListener();
    }

    @Override
    public void onResume() {
        LogUtil.d(TAG, "onResume");
        super.onResume();
        if (mWvReport != null) {
            // Resume and pause are forwarded so page timers and media follow the activity's state.
            mWvReport.onResume();
        }

    }

    @Override
    public void onPause() {
        LogUtil.d(TAG, "onPause");
        super.onPause();
        if (mWvReport != null) {
            mWvReport.onPause();
        }

    }

    @Override
    public void loadWebView(ReportParamInfo paramInfo) {
        // Requires initComponent to have run first, since mWvReport is assigned there.
        mWvReport.loadUrl(UrlUtils.getWebUrl_Exam_Report(paramInfo.getAdditionalParam()));
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Null check, because dismissLoading can be called before initComponent has found the
        // overlay.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * No prompt is shown here for playing video over a mobile network.
     */
    @Override
    public void confirmPlayVideoInMobileNetwork(String title, String videoUrl) {

    }
}
