/*
 * Drives a phone-binding screen: it loads the current user, decides whether binding is needed,
 * requests an SMS code and submits the new number. refreshData fetches the user from
 * UserInfoCacheBiz. A user whose bind flag equals EBind.NO gets the binding form, and any other
 * user is sent straight to the main page. requestSmsCode starts a 60-second countdown and posts a
 * command that asks UCManager to send the code; binding later PUTs the number and code for the
 * loaded user id. The countdown timer is state shared by requestSmsCode, cancelTimer, release and
 * the handler, and each of them can stop it.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nd.android.slp.teacher.constant.EBind;
import com.nd.android.slp.teacher.presenter.viewintf.IBindPhoneView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.Code;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.CommandHandler;
import com.nd.smartcan.frame.command.RequestCommand;

/**
 * 绑定手机号
 */
public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {
    /**
     * Current countdown. Each code request replaces it, and only release sets it back to null.
     */
    private SmsCodeGetCountDownTimer mTimer;

    /**
     * Set by loadUserInfo only when the cached user has a non-empty id. binding reads its id, so
     * binding needs a successful load first.
     */
    private UserInfo mUserInfo;

    /**
     * Runs on the thread whose looper was current when the presenter was built. A message whose
     * obj is a non-empty String is shown as a toast, and the countdown is stopped either way.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj是文本提示
            if (!TextUtils.isEmpty((String) msg.obj)) {
                getView().showToast((String) msg.obj);
            }

            cancelTimer();
        }
    };

    @Override
    public void refreshData() {
        loadUserInfo();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unlike cancelTimer, this also drops the reference, so later cancelTimer calls and a late
        // send failure find no timer to stop or finish.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 请求短信验证码
     */
    public void requestSmsCode(String phoneNumber) {
        // 取消计时器
        cancelTimer();

        // Any earlier countdown was just cancelled, so two timers never tick the view at once. The
        // new one starts before the request is sent, so the view counts down from 60 seconds while
        // the send is still pending.
        mTimer = new SmsCodeGetCountDownTimer();
        mTimer.start();

        SendSMSCodeCommand sendSMSCodeCommand = new SendSMSCodeCommand(phoneNumber);

        sendSMSCodeCommand.post(new CommandCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFail(Exception e) {
                // 错误提示信息
                String errorMessage = null;

                // Only an AccountException produces a message: its error info text if there is
                // one, otherwise the generic send-failed string. Any other exception shows no
                // toast but still resets the countdown.
                if (e instanceof AccountException) {
                    AccountException ae = (AccountException) e;
                    if (ae.getErrorInfo() != null) {
                        errorMessage = ae.getErrorInfo().getMessage();
                    } else {
                        errorMessage = getView().getResString(R.string.slp_send_sms_code_failed);
                    }

                    LogUtil.e(TAG, "" + ae.getErrorInfo());
                }

                if (!TextUtils.isEmpty(errorMessage)) {
                    getView().showToast(errorMessage);
                }

                // CountDownTimer.cancel does not call onFinish, so onFinish is invoked by hand to
                // return the view to its idle state at once.
                cancelTimer();

                if (mTimer != null) {
                    mTimer.onFinish();
                }
            }
        });
    }

    /**
     * 短信验证码获取过程中定时器，限定时间为一分钟
     */
    class SmsCodeGetCountDownTimer extends CountDownTimer {
        /**
         * Tick interval. With 60 * 1000 ms in total and 1000 ms steps, onTick runs about once a
         * second and passes the milliseconds left.
         */
        private static final long SEC_MILL_UNIT = 1 * 1000;

        public SmsCodeGetCountDownTimer() {
            super(60 * 1000, SEC_MILL_UNIT);
        }

        @Override
        public void onFinish() {
            getView().onSmsCodeCountDownFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getView().onSmsCodeCountDownTick(millisUntilFinished);
        }
    }

    /**
     * 取消计时器实例
     */
    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 绑定手机号
     */
    public void binding() {
        // Phone number and code are read from the view at submit time; the user id comes from
        // mUserInfo.
        String phoneNumber = getView().getPhoneNumber();
        String smsCode = getView().getSmsCode();
        String uid = mUserInfo.getId();

        UpdateMobileRequestCommand requestCommand = new UpdateMobileRequestCommand(uid, phoneNumber, smsCode);

        CommandHandler.postCommand(requestCommand, new CommandCallback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().onBindingSuccess();
            }

            @Override
            public void onFail(Exception e) {
                // A ResourceException has its extra error info passed through Code.valueOf, and
                // that code is reported with the message. Any other failure reports an empty code.
                if (e instanceof ResourceException) {
                    ResourceException re = (ResourceException) e;
                    Code code = Code.valueOf(re.getExtraErrorInfo());
                    getView().onBindingError(code.getCode(), re.getMessage());
                } else {
                    getView().onBindingError("", e.getMessage());
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        UserInfoCacheBiz.instance().getUserInfo(new IBizCallback<UserInfo, IBindPhoneView>(getViewRef()){
            @Override
            public void onSuccess(UserInfo result) {
                // A null user or an empty id is handled like a network failure and shows the
                // failure view.
                if(result!=null&&!TextUtils.isEmpty(result.getId()))
                {
                    mUserInfo = result;
                    isDoBinding(mUserInfo);
                }else{
                    showFailureView();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                showFailureView();
            }
        });
    }

    /**
     * 是否去绑定手机号
     *
     * @param user
     */
    private void isDoBinding(UserInfo user) {
        // Not bound yet, so showing the success view reveals the binding form. Users who are
        // already bound skip the form.
        if (user.getIsbind_mobile() == EBind.NO.value) {
            showSuccessView();
        } else {
            startMainPage();
        }
    }

    /**
     * 跳转到主界面 直接跳过未绑定手机号
     */
    public void startMainPage() {
        // Opens the main component's tab page, then finishes this activity.
        AppFactory.instance().goPage(getView().getViewActivity(), "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        getView().finishActivity();
    }

    /**
     * 发送短信验证码执行命令
     */
    class SendSMSCodeCommand extends RequestCommand<Void> {

        private String phoneNum;

        public SendSMSCodeCommand(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        @Override
        public Void execute() throws Exception {
            // Sends the code for the UPDATEMOBILE operation under the organisation name the
            // account manager currently holds. A thrown exception arrives in requestSmsCode's
            // onFail.
            UCManager ucManager = UCManager.getInstance();
            String orgID = ucManager.getOrgName();
            ucManager.sendSMSCodeToUser(phoneNum, orgID, SMSOpType.UPDATEMOBILE);
            return null;
        }
    }

    /**
     * 确认绑定手机号 请求服务端命令    PUT
     */
    class UpdateMobileRequestCommand extends RequestCommand<String> {

        private String phoneNumber;
        private String smsCode;
        private String uid;

        public UpdateMobileRequestCommand(String uid, String phoneNumber, String smsCode) {
            this.phoneNumber = phoneNumber;
            this.smsCode = smsCode;
            this.uid = uid;
        }

        @Override
        public String execute() throws Exception {
            // PUT to users/{uid}/mobile under the ${UCBaseUrl} prefix as written, with a JSON
            // body. For number 13800000000 and code 1234 the body is
            // {"new_mobile":"13800000000","mobile_code":"1234"}. The returned string reaches
            // binding's onSuccess, which ignores it.
            String url = "${UCBaseUrl}users/" + uid + "/mobile";
            String body = String.format("{\"new_mobile\":\"%s\",\"mobile_code\":\"%s\"}", phoneNumber, smsCode);
            ClientResource cr = new ClientResource(url);
            return cr.addField(body).put();
        }
    }
}
