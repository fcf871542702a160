/*
 * Shows the user's bound phone number and lets them rebind or unbind it through
 * BindUnbindPhoneActivity. The layout is inflated when onCreate first reads mBinding, and the
 * number is read again in each onResume. After a successful rebind this screen closes. After a
 * successful unbind it opens the logout page through AppFactory's page router, then closes.
 */
package com.nd.sdp.slp.sdk.binding

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityHasBindPhoneBinding
import com.nd.sdp.slp.sdk.biz.UserInfoBiz
import com.nd.smartcan.appfactory.AppFactory
import com.nd.smartcan.appfactory.utils.StatusBarUtils

class HasBindPhoneActivity : BaseBindingActivity() {
    /**
     * The lazy delegate calls setContentView on first access, which happens in onCreate after
     * super.onCreate.
     */
    private val mBinding: SlpSdkActivityHasBindPhoneBinding by lazy {
        DataBindingUtil.setContentView<SlpSdkActivityHasBindPhoneBinding>(this, R.layout.slp_sdk_activity_has_bind_phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)
        mBinding.activity = this
        setTitleBar(mBinding.titleViewStub, R.string.slp_stu_title_bind_phone)
    }

    override fun onResume() {
        super.onResume()

        // This is set in onResume, not onCreate, so the number shown reflects changes made in a
        // screen launched from here.
        mBinding.maskPhoneNum = UserInfoBiz.getInstance().userInfo.mobile
    }

    fun onClickRebind(view: View) {
        val intent = BindUnbindPhoneActivity.getBindIntent(this, false, false)
        this.startActivityForResult(intent, REQUEST_CODE_REBIND_PHONE)
    }

    fun onClickUnbind(view: View) {
        this.startActivityForResult(BindUnbindPhoneActivity.getUnbindIntent(this), REQUEST_CODE_UNBIND_PHONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch matches only when resultCode equals RESULT_OK, so cancelled or other results
        // leave this screen open.
        when (Activity.RESULT_OK) {
            resultCode -> when (requestCode) {
                REQUEST_CODE_REBIND_PHONE -> finish()
                REQUEST_CODE_UNBIND_PHONE -> {
                    AppFactory.instance().iApfPage.goPage(this, "cmp://com.nd.sdp.uc_component/logout")
                    finish()
                }
            }

        }
    }

    companion object {

        /**
         * These codes tell onActivityResult which of the two launches returned.
         */
        private const val REQUEST_CODE_REBIND_PHONE = 10
        private const val REQUEST_CODE_UNBIND_PHONE = 11
    }

}
