/*
 * Holds the form state for binding or unbinding a phone number and exposes it to data binding as
 * texts, visibility flags and enabled flags. The two constructor flags decide which texts and
 * reminder are shown. The typed number and the SMS code drive everything else. Each change to the
 * number runs validatePhoneNum, which recomputes the cached validity and then notifies the tip and
 * both buttons. Changes to the code or to the waiting flag notify only the binding button.
 */
package com.nd.sdp.slp.sdk.binding.vm

import android.content.res.Resources
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.common.SdkConst
import com.nd.sdp.slp.common.utils.RegularUtils
import com.nd.sdp.slp.sdk.binding.BR
import com.nd.sdp.slp.sdk.biz.UserInfoBiz

/**
 *
 * 绑定与解绑手机VM
 */
class BindUnbindPhoneModel(private val resource: Resources, private val isToBind: Boolean, private val isAutoClose: Boolean) : BaseObservable() {

    private val tag = BindUnbindPhoneModel::class.java.simpleName

    /**
     * Cached result of the last validation. It stays false until the number is set to a non-empty
     * input whose padded form passes the mobile check.
     */
    private var _isValidPhoneNum: Boolean = false

    /**
     * While this is true, isBindingButtonEnabled returns false. The setter notifies so that the
     * button refreshes at once.
     */
    var isWaitingResponse = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bindingButtonEnabled)
        }

    @set:Bindable
    var bindPhoneNum: String = ""
        get(){
            return field
        }
        set(value) {
            field = value
            validatePhoneNum()
        }

    @set:Bindable
    var bindSmsCode: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.bindingButtonEnabled)
        }

    @Bindable
    fun getTopReminder(): String {
        if (isToBind) {
            return if (isAutoClose) {
                resource.getString(R.string.slp_bind_phone_tips)
            }else{
                ""
            }
        } else {
            // When unbinding, the reminder text embeds the currently bound mobile number taken
            // from the cached user info.
            return String.format(resource.getString(R.string.slp_sdk_binding_phone_unbind_reminder),
                    UserInfoBiz.getInstance().userInfo.mobile)
        }
    }

    @Bindable
    fun getShowTopReminder():Int = if ((isToBind && isAutoClose) || !isToBind) {
        View.VISIBLE
    }else {
        View.GONE
    }

    @Bindable
    fun getShowInvalidTip(): Int = if (bindPhoneNum.isNotEmpty() && !_isValidPhoneNum) {
        View.VISIBLE
    }else {
        View.INVISIBLE
    }

    private fun validatePhoneNum() {
        if(bindPhoneNum.isNotEmpty()) {
            // pad a partial number to 11 digits so the prefix can be checked while typing
            var tempPhoneNum = bindPhoneNum
            while (tempPhoneNum.length < SdkConst.MOBILE_NUMBER_LENGTH) {
                // Padding with a fixed digit means only the typed digits decide the result. The
                // tip therefore appears as soon as those digits can no longer start a valid
                // number.
                tempPhoneNum += "3"
            }
            _isValidPhoneNum = RegularUtils.isSLPMobile(tempPhoneNum)
        }else {
            _isValidPhoneNum = false
        }
        notifyPropertyChanged(BR.showInvalidTip)
        notifyPropertyChanged(BR.sendSmsEnabled)
        notifyPropertyChanged(BR.bindingButtonEnabled)
    }

    @Bindable
    fun getButtonString(): String = if (isToBind) {
        resource.getString(R.string.slp_sdk_binding_phone_bind_btn)
    }else {
        resource.getString(R.string.slp_sdk_binding_phone_unbind_btn)
    }

    @Bindable
    fun isBindingButtonEnabled(): Boolean =
            bindSmsCode.isNotBlank() && bindPhoneNum.isNotBlank() && bindPhoneNum.length == SdkConst.MOBILE_NUMBER_LENGTH && _isValidPhoneNum && !isWaitingResponse

    @Bindable
    fun isSendSmsEnabled(): Boolean =
            bindPhoneNum.isNotBlank() && bindPhoneNum.length == SdkConst.MOBILE_NUMBER_LENGTH && _isValidPhoneNum
}
