/*
 * Hosts a web report page in a WebView built at runtime, shows a loading or error state over it,
 * and relays messages from the page's JavaScript to the host activity. newInstance packs the URL
 * and the auto-login flag into arguments. onCreate reads them and fails if either is missing, and
 * onAttachToContext requires the host to implement ReportInteractionListener. The view and WebView
 * are built once per view lifecycle and torn down in onDestroyView. Loading state follows the
 * WebViewClient page callbacks unless the page has announced through the slp_api bridge that it
 * drives loading itself, which isWebControlLoading tracks.
 */
package com.nd.sdp.slp.sdk.binding.report

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.gson.Gson
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.utils.Log
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkCommonReportFragmentBinding
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.smartcan.appfactory.utils.ApfUiThreadUtil

/**
 * 通用测评Fragment
 *
 * @property listener ReportInteractionListener                    测评交互监听器
 * @property commonLoadingState CommonLoadingState                 通用加载状态
 * @property targetUrl String                                       测评地址
 * @property mBinding SlpSdkCommonReportFragmentBinding?
 * @property webView WebView?
 * @property autoLogin Boolean                                      自动登录
 * @property isWebControlLoading Boolean                            是否WEB控制加载
 */
class CommonReportFragment : BaseBindingFragment() {


    /**
     * Set in onAttachToContext; reading it before then throws because it is lateinit.
     */
    private lateinit var listener: ReportInteractionListener

    /**
     * Shared by the WebView client callbacks and the JS bridge, and passed to setState with the
     * state view stub. Each change here is followed by notifyChange.
     */
    private val commonLoadingState = CommonLoadingState()
    private lateinit var targetUrl : String
    private var mBinding: SlpSdkCommonReportFragmentBinding? = null
    private var webView: WebView? = null
    /**
     * onCreate always overwrites this from arguments, and newInstance defaults it to true.
     */
    private var autoLogin = false
    //是否WEB控制加载
    private var isWebControlLoading = false

    companion object {
        private val EXTRA_KEY_TARGET_URL = "target_url"
        private val EXTRA_KEY_AUTO_LOGIN = "auto_login"

        /**
         * JvmOverloads gives Java callers a one-argument form that uses autoLogin = true.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String, autoLogin:Boolean = true): CommonReportFragment {
            val args = Bundle()
            args.putString(EXTRA_KEY_TARGET_URL, url)
            args.putBoolean(EXTRA_KEY_AUTO_LOGIN, autoLogin)
            val fragment = CommonReportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttachToContext(context: Context?) {
        super.onAttachToContext(context)
        // Attachment fails with IllegalArgumentException unless the host context implements the
        // listener.
        if (context is ReportInteractionListener) {
            listener = context
        } else {
            throw IllegalArgumentException("activity must implements ReportInteractionListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are required, so a fragment created without newInstance throws here.
        if (arguments == null || !arguments!!.containsKey(EXTRA_KEY_TARGET_URL) || !arguments!!.containsKey(EXTRA_KEY_AUTO_LOGIN)) {
            throw IllegalArgumentException("no target url, please call method: newInstance(url, autoLogin).")
        }
        targetUrl = arguments!!.getString(EXTRA_KEY_TARGET_URL)!!
        autoLogin = arguments!!.getBoolean(EXTRA_KEY_AUTO_LOGIN)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is non-null only from the first onCreateView until onDestroyView. Inflation,
        // WebView setup and the first loadUrl therefore happen once per view lifecycle.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_sdk_common_report_fragment, container, false)
            // Starts in LOADING so the state view shows before the WebView reports anything.
            commonLoadingState.setState(CommonLoadingState.State.LOADING)
            setState(mBinding?.stateViewStub, commonLoadingState)
            initWebView()
            if(autoLogin){
                // With autoLogin the page loads through the URL that
                // RequestClient.getAutoLoginWebUrl builds from targetUrl; otherwise targetUrl
                // loads directly.
                webView?.loadUrl(RequestClient.getAutoLoginWebUrl(targetUrl))
            }else{
                webView?.loadUrl(targetUrl)
            }

        }
        return  mBinding?.root
    }

    private fun initWebView() {
        // Built from the application context and added to webviewContainer by hand, so
        // destroyWebView must remove it from its parent.
        webView = WebView(context!!.applicationContext)
        webView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mBinding?.webviewContainer?.addView(webView)
        webView?.webViewClient = SlpWebViewClient()
        val settings = webView?.settings
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        // Page scripts reach callNative through the global object slp_api, which needs JavaScript
        // enabled.
        webView?.addJavascriptInterface(NativeJsInterface(), "slp_api")
    }


    /**
     * Called from the bridge, which runs off the UI thread. State changes are therefore posted
     * with ApfUiThreadUtil.runOnUiThread, while isWebControlLoading is set at once. Example: the
     * JSON {"loading_status":"START"} lowercases to start, sets the flag, and queues LOADING
     * unless the state is already LOADING.
     */
    private fun onPageLoadingStatusChange(jsonString: String) {
        Log.d("LearningPlanReportActivity.kt", "<====>onPageLoadingStatusChange: $jsonString")
        val jsonBean = Gson().fromJson(jsonString, WebLoadingBean::class.java)
        // Gson returns null for an empty string, so that input is ignored.
        if (jsonBean != null) {
            // A missing loading_status or any other value falls to the empty else branch and
            // changes nothing.
            when (jsonBean.loading_status?.lowercase()) {
                "start" -> {
                    isWebControlLoading = true
                    if (CommonLoadingState.State.LOADING != commonLoadingState.state) {
                        ApfUiThreadUtil.runOnUiThread {
                            commonLoadingState.setState(CommonLoadingState.State.LOADING)
                            commonLoadingState.notifyChange()
                        }

                    }
                }
                "end" -> {
                    ApfUiThreadUtil.runOnUiThread {
                        commonLoadingState.setState(CommonLoadingState.State.FINISHED)
                        commonLoadingState.notifyChange()
                    }
                    // Cleared at once while the FINISHED update is still queued, so from here on
                    // the WebViewClient callbacks drive the state again.
                    isWebControlLoading = false
                }
                "error" -> {
                    //其他异常也认定为加载完成
                    ApfUiThreadUtil.runOnUiThread {
                        commonLoadingState.setState(CommonLoadingState.State.FINISHED)
                        commonLoadingState.notifyChange()
                    }
                    isWebControlLoading = false
                }
                else ->{

                }
            }
        }
    }

    /**
     * 销毁WebView
     */
    private fun destroyWebView() {
        // webView is nulled in every case, so a second call does nothing.
        if (webView != null) {
            webView?.loadUrl("about:blank")
            webView?.clearHistory()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.destroy()
        }
        webView = null
    }
    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, because it sits inside the
        // binding's container.
        destroyWebView()
        mBinding = null
        super.onDestroyView()
    }

    inner class NativeJsInterface {
        /**
         *
         * @param type String 消息类型
         * @param jsonString String
         */
        @JavascriptInterface
        fun callNative(type: String, jsonString: String) {
            // Runs on the WebView bridge thread, so the listener methods are called off the UI
            // thread. Unknown types go to onJsCallback with the raw JSON.
            when(type){
                "onWebPageLoadingStatusChange" ->{
                    onPageLoadingStatusChange(jsonString)
                }
                "closeNewTab" ->{
                    listener.onCloseWindow()
                }
                else->{
                    listener.onJsCallback(type,jsonString)
                }
            }
        }
    }
    inner class SlpWebViewClient : WebViewClient() {
        /**
         * Every navigation, including links in the page, loads in this same WebView, and returning
         * true skips the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // While the page drives loading, page start and finish events leave the state alone.
            if (!isWebControlLoading) {
                commonLoadingState.state = CommonLoadingState.State.LOADING
                commonLoadingState.notifyChange()
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!isWebControlLoading) {
                commonLoadingState.state = CommonLoadingState.State.FINISHED
                commonLoadingState.notifyChange()
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            //视图加载失败
            if (request != null && !request.isForMainFrame) {
                return
            }
            // Blanking the WebView replaces the failed page's content while the ERROR state shows.
            view?.loadUrl("about:blank")
            commonLoadingState.state = CommonLoadingState.State.ERROR
            commonLoadingState.notifyChange()
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // The older-API callback goes to the same handler with a null request, so it counts as
            // a main-frame failure.
            this.onReceivedError(view,null,null)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            //证书校验失败时取消加载
            handler?.cancel()
        }
    }
    /**
     * The host context must implement this, as onAttachToContext checks.
     */
    interface ReportInteractionListener{
        /**
         * 关闭测评页面
         */
        fun onCloseWindow()

        /**
         * 接收js信息
         *
         * @param type String
         * @param jsonString String json数据
         */
        fun onJsCallback(type: String, jsonString: String)
    }
}
