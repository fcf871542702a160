/*
 * Screen where the signed-in user binds a mobile number, changes it, or unbinds it, confirming
 * each with an SMS code. Callers build the launch Intent with the companion factories, and
 * onCreate reads the three flags back to build the data-binding model and the title bar. Sending
 * an SMS starts a 60-second countdown on the send button and calls the account client on an IO
 * thread. The bind or unbind click runs the matching account call off the main thread, posts a
 * user event, and finishes with RESULT_OK. The SMS, bind and unbind subscriptions share one
 * CompositeDisposable, which onDestroy disposes along with the timer.
 */
package com.nd.sdp.slp.sdk.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.utils.Log
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityBindUnbindPhoneBinding
import com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.slp.sdk.networkx.RequestClient
import com.nd.slp.sdk.networkx.SdkRequestService
import com.nd.slp.sdk.networkx.data.UserEventBodyBean
import com.nd.smartcan.accountclient.UCManager
import com.nd.smartcan.accountclient.core.AccountException
import com.nd.smartcan.accountclient.core.SMSOpType
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.appfactory.utils.StatusBarUtils
import com.nd.smartcan.core.restful.ResourceException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * 绑定/解绑手机页面
 */
class BindUnbindPhoneActivity : BaseBindingActivity() {

    companion object {
        private const val TAG = "BindUnbindPhoneActivity.kt"
        private const val SEC_MILL_UNIT = 1000L
        private const val EXTRA_KEY_IS_TO_BIND = "is_to_bind"
        private const val EXTRA_KEY_IS_AUTO_CLOSE = "is_auto_close"
        private const val EXTRA_KEY_IS_FORCE_BIND = "is_force_bind"

        @JvmStatic
        fun getUnbindIntent(context: Context): Intent {
            // Unbinding takes no auto-close or force option, so both are false and the back key
            // closes the page normally.
            return getIntent(context, false, false, false)
        }

        @JvmStatic
        fun getBindIntent(context: Context, isAutoClose: Boolean, isForceBind: Boolean): Intent {
            return getIntent(context, true, isAutoClose, isForceBind)
        }

        /**
         * All three extras are always written, so the hasExtra checks in onCreate pass for any
         * intent built here.
         */
        private fun getIntent(context: Context, isToBind: Boolean, isAutoClose: Boolean, isForceBind: Boolean): Intent {
            return Intent(context, BindUnbindPhoneActivity::class.java).apply {
                putExtra(EXTRA_KEY_IS_TO_BIND, isToBind)
                putExtra(EXTRA_KEY_IS_AUTO_CLOSE, isAutoClose)
                putExtra(EXTRA_KEY_IS_FORCE_BIND, isForceBind)
            }
        }
    }

    /**
     * The layout is inflated and set as the content view on first access, which happens when
     * onCreate assigns the activity variable.
     */
    private val mBinding: SlpSdkActivityBindUnbindPhoneBinding by lazy {
        DataBindingUtil.setContentView<SlpSdkActivityBindUnbindPhoneBinding>(this, R.layout.slp_sdk_activity_bind_unbind_phone)
    }

    /**
     * Disposing this in onDestroy stops pending SMS, bind and unbind callbacks from updating a
     * destroyed activity.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * 标题栏
     */
    private lateinit var commonTitleBar: CommonTitleBar

    /**
     * true 绑定操作，false 解绑操作
     */
    private var isToBind: Boolean = false

    /**
     * 是否绑定之后自动关闭页面
     */
    private var isAutoClose: Boolean = false

    /**
     * true 强制绑定，false 正常绑定，即可通过点击返回按钮关闭页面
     */
    private var isForceBind: Boolean = false

    /**
     * Kept so the SMS error handler and onDestroy can stop the running countdown; each send
     * replaces it with a new timer.
     */
    private var smsCountDownTimer: SmsCountDownTimer? = null

    /**
     * The total is 6 * 1000 * 10 = 60,000 ms, ticking every 1,000 ms.
     */
    inner class SmsCountDownTimer(private val tvSmsSend: TextView) : CountDownTimer(6 * SEC_MILL_UNIT * 10, SEC_MILL_UNIT) {

        override fun onFinish() {
            // Re-enables the button that onClickSendSms disabled.
            tvSmsSend.setText(R.string.slp_stu_send_smscode)
            tvSmsSend.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division gives whole seconds; for example, 45,300 ms remaining shows 45.
            tvSmsSend.text = getString(R.string.slp_stu_resend_smscode, millisUntilFinished / SEC_MILL_UNIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)

        // This first access to mBinding inflates the layout and exposes this activity to it.
        mBinding.activity = this

        // A missing extra leaves its flag false, so a bare intent opens unbind mode with normal
        // back handling.
        intent.run {
            if (hasExtra(EXTRA_KEY_IS_TO_BIND)) {
                isToBind = getBooleanExtra(EXTRA_KEY_IS_TO_BIND, false)
            }
            if (hasExtra(EXTRA_KEY_IS_AUTO_CLOSE)) {
                isAutoClose = getBooleanExtra(EXTRA_KEY_IS_AUTO_CLOSE, false)
            }
            if (hasExtra(EXTRA_KEY_IS_FORCE_BIND)) {
                isForceBind = getBooleanExtra(EXTRA_KEY_IS_FORCE_BIND, false)
            }
        }

        // Built only after the flags are read, because the model takes isToBind and isAutoClose.
        mBinding.model = BindUnbindPhoneModel(resources, isToBind, isAutoClose)

        initTitle()
    }

    private fun initTitle() {
        commonTitleBar = CommonTitleBar(resources)

        if (isToBind) {
            // An isbind_mobile of 0 gets the first-time bind title; any other value gets the
            // rebind title.
            if (UserInfoBiz.getInstance().userInfo.isbind_mobile == 0) {
                commonTitleBar.setTitle(resources, R.string.slp_stu_title_bind_phone)
            } else {
                commonTitleBar.setTitle(resources, R.string.slp_sdk_bind_phone_rebind)
            }

            // Force bind hides every title action so the bar offers no way out; auto-close swaps
            // the back arrow for a give-up text on the right; a plain bind shows only the back
            // arrow.
            if (isForceBind) {
                commonTitleBar.setLeftImage(null)
                commonTitleBar.setRightImage(null)
                commonTitleBar.setRightText(null)
            } else if (isAutoClose) {
                commonTitleBar.setLeftImage(null)
                commonTitleBar.setRightImage(null)
                commonTitleBar.setRightText(resources, R.string.slp_sdk_view_give_up)
            } else {
                commonTitleBar.setLeftImage(resources, R.drawable.slp_ic_back)
                commonTitleBar.setRightImage(null)
                commonTitleBar.setRightText(null)
            }
        } else {
            // Unbind mode sets only the title and leaves the bar's other defaults.
            commonTitleBar.setTitle(resources, R.string.slp_sdk_unbind_phone_title)
        }

        setTitleBar(mBinding.titleViewStub, commonTitleBar)
    }

    /**
     * Reached from the give-up text shown in auto-close bind mode.
     */
    override fun onClickTitleRight(view: View?) {
        // 返回代从返回键响应
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onClickBindOrUnbind() {
        // Marked busy before dispatch; every error and completion handler below resets it to
        // false.
        mBinding.model?.isWaitingResponse = true
        if (isToBind) {
            doBindPhone()
        } else {
            doUnbindPhone()
        }
    }

    fun onClickSendSms(view: View) {
        // 避免重复点击
        view.isEnabled = false
        // The countdown rewrites this view's text every second until it finishes.
        smsCountDownTimer = SmsCountDownTimer(view as TextView)
        smsCountDownTimer?.start()

        val sendSmsOb = Flowable.create(FlowableOnSubscribe<Boolean> { e ->
            try {
                // Binding and rebinding both use UPDATEMOBILE, and the code goes to the number
                // typed in the model.
                val smsOpType = if (isToBind) {
                    SMSOpType.UPDATEMOBILE
                } else {
                    SMSOpType.UNBINDMOBILE
                }
                val result = UCManager.getInstance().sendSMSCodeToUser(mBinding.model?.bindPhoneNum, UCManager.getInstance().orgName, smsOpType)
                if (result) {
                    e.onNext(true)
                } else {
                    // A false result is turned into an error with a default message, so one
                    // onError path handles both kinds of failure.
                    e.onError(Throwable(getString(R.string.slp_sdk_binding_sms_code_send_failed_default_toast)))
                }
            } catch (e1: AccountException) {
                // The account error's message becomes the Throwable message that the error handler
                // shows as a toast.
                e.onError(Throwable(e1.errorMessage))
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On failure the timer is cancelled and onFinish is called by hand, so the send text and
        // button come back at once instead of after 60 seconds.
        mCompositeDisposable.addAll(sendSmsOb.subscribeBy(onNext = {
            Log.d(TAG, "<====>SMS短信验证码发送成功！")
        }, onError = {
            showToast(it.message)
            smsCountDownTimer?.run {
                cancel()
                onFinish()
            }
        }))
    }

    private fun doBindPhone() {
        val bindPhoneOb = Flowable.create(FlowableOnSubscribe<Unit> { e ->
            try {
                // Runs blocking on the IO thread; if it throws ResourceException, the event, flag
                // and mask steps are skipped.
                UCManager.getInstance().currentUser.updateMobile(mBinding.model?.bindPhoneNum, mBinding.model?.bindSmsCode)
                postUserEvent("BIND_MOBILE")
                UserInfoBiz.getInstance().setPhoneBinding(true)
                // Masks the stored number as its first three characters, six asterisks, then
                // everything from index 9; for example, 12345678901 becomes 123******01.
                UserInfoBiz.getInstance().userInfo.mobile = mBinding.model?.bindPhoneNum?.substring(0, 3) +
                        "******" +
                        mBinding.model?.bindPhoneNum?.substring(9)
                e.onComplete()
            } catch (e1: ResourceException) {
                e.onError(Throwable(e1.message))
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On error, shows the server message or the default bind error and clears busy. On
        // success, shows a toast, returns RESULT_OK and closes.
        mCompositeDisposable.addAll(bindPhoneOb.subscribeBy(onError = {
            val errMsg = it.message
            showToast(errMsg ?: getString(R.string.slp_stu_bind_phone_error))
            mBinding.model?.isWaitingResponse = false
        }, onComplete = {
            showToast(R.string.slp_stu_bind_phone_successful)
            mBinding.model?.isWaitingResponse = false
            setResult(Activity.RESULT_OK)
            finish()
        }))
    }

    private fun doUnbindPhone() {
        val unbindPhoneOb = Flowable.create(FlowableOnSubscribe<Unit> { e ->
            try {
                // Unbinding sends only the SMS code; no number is passed.
                UCManager.getInstance().currentUser.unbindMobile(mBinding.model?.bindSmsCode)
                postUserEvent("UN_BIND_MOBILE")
                e.onComplete()
            } catch (e1: ResourceException) {
                e.onError(Throwable(e1.message))
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Unlike binding, a successful unbind closes the page without a success toast.
        mCompositeDisposable.addAll(unbindPhoneOb.subscribeBy(onError = {
            val errMsg = it.message
            showToast(errMsg ?: getString(R.string.slp_sdk_unbind_failed_default_toast))
            mBinding.model?.isWaitingResponse = false
        }, onComplete = {
            mBinding.model?.isWaitingResponse = false
            setResult(Activity.RESULT_OK)
            finish()
        }))
    }

    /**
     * The subscription is not added to mCompositeDisposable, so onDestroy does not cancel it; a
     * failure is only logged and does not change the bind or unbind outcome.
     */
    private fun postUserEvent(eventType: String) {
        val eventBodyBean = UserEventBodyBean(eventType)
        // The event is filed under the id of the user cached in UserInfoBiz.
        RequestClient.buildService(SdkRequestService::class.java)
                .postUserEvent(UserInfoBiz.getInstance().userInfo.id, eventBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onError = {
                    Log.e(TAG, "<====>postUserEvent error")
                }, onComplete = {
                    Log.d(TAG, "<====>postUserEvent successful")
                })
    }

    private fun goLogoutPage() {
        AppFactory.instance().iApfPage.goPage(this@BindUnbindPhoneActivity, "cmp://com.nd.sdp.uc_component/logout")
        finish()
    }

    override fun onBackPressed() {
        // In force-bind and auto-close modes the back key does nothing, so the page closes only
        // through a successful bind or, with auto-close, the give-up text.
        if (!isForceBind && !isAutoClose) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so no later tick writes to a view of this destroyed activity.
        smsCountDownTimer?.cancel()
        smsCountDownTimer = null
        mCompositeDisposable.dispose()
    }
}
