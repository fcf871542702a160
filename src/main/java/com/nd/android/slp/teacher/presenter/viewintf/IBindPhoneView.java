package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * View for binding a phone number with an SMS code. The presenter reads the number and code from
 * it, then reports the result and each countdown tick back.
 */
public interface IBindPhoneView extends IBaseView {
    /**
     * 获取手机号码
     *
     * @return 手机号码
     */
    String getPhoneNumber();

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    String getSmsCode();

    /**
     * 绑定失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误提示
     */
    void onBindingError(String errorCode, String errorMsg);

    /**
     * 绑定成功
     */
    void onBindingSuccess();

    /**
     * 显示错误提示
     *
     * @param message 错误提示内容
     * */
    void showError(String message);

    /**
     * 显示验证码的倒计时
     *
     * @param millisecondsRemaining 剩余的时间, 单位毫秒.
     */
    void onSmsCodeCountDownTick(long millisecondsRemaining);

    /**
     * 倒计时流程完成.
     */
    void onSmsCodeCountDownFinish();
}
