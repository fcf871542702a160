/*
 * Runs the screen that makes a logged-in user change a never-modified password and bind a mobile
 * number. Startup chains several calls: a user-info request decides between the password page and
 * loading the course code table. The table load posts to a handler, which starts a background user
 * initialisation. The result of that initialisation routes the user elsewhere or shows the binding
 * form. The form sends an SMS code under a 60-second countdown and submits the number and code.
 * Success goes to the decoded successful target, and giving up goes to the ignore target.
 */
package com.nd.sdp.slp.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.common.utils.RegularUtils;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.UpdateMobileBody;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.sdp.slp.sdk.network.bean.UserUpdatePwdBean;
import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.core.restful.ClientResource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends TitleActivity {

    /**
     * Log tag for Log.d/Log.i and the java.util.logging logger used in the async callbacks.
     */
    private static final String TAG = BindPhoneActivity.class.getName();
    /**
     * Countdown tick interval in milliseconds, so the resend label updates once per second.
     */
    private static final int SEC_MILL_UNIT = 1000;

    /**
     * When true, the binding tips are shown and the give-up action is hidden. It is set only from
     * the master flag of a teacher and is false for every other path into initView.
     */
    private boolean shouldBindPhone = false;

    /**
     * Extra holding the target opened after a successful bind, or when the user is already bound.
     */
    public static final String INTENT_KEY_SUCCESSFUL_GOTO = "successful_goto";
    public static final String INTENT_KEY_IGNORE_GOTO = "ignore_goto";

    /**
     * Decoded in onCreate when it starts with cmp or http. onSuccessfulGoto only follows values
     * that start with cmp.
     */
    private String mSuccessfulGoto;
    private String mIgnoreGoto;

    /**
     * Routes the course code table callbacks to the thread that created it, which is the main
     * thread because it is built in onCreate.
     */
    private MyHandler myHandler;

    /**
     * Non-cancelable loading dialog shown from onCreate until the startup chain either routes the
     * user or fails. Every failure path dismisses it before showing the error view.
     */
    private Dialog mLoadingDialog;

    private TextView tvSendSms;
    private TextView tvErrorPhone;
    private TextView tvBindPhoneTips;
    private EditText etPhoneNum;
    private EditText etSMScode;

    /**
     * Current resend countdown. It is replaced on each send and cancelled in onDestroy and when
     * sending fails.
     */
    private SMSCodeCDTimer smsCodeCDTimer;

    /**
     * Message codes posted by initCourseCommonCode and handled by MyHandler.
     */
    private static final int HANDLER_MESSAGE_COMMON_CODE_INIT_SUCCESSFUL = 0;
    private static final int HANDLER_MESSAGE_COMMON_CODE_INIT_ERROR = 1;
    /**
     * Filled by the background user initialisation. It is read by the role checks and by
     * bindMobile, and is reset to null when the role check fails.
     */
    private UserInfo mUserInfo;

    /**
     * Static, with only a weak link to the activity, so queued messages do not keep a destroyed
     * activity alive. Messages that arrive after it is collected are dropped.
     */
    static class MyHandler extends Handler {

        WeakReference<BindPhoneActivity> mActivity;

        MyHandler(BindPhoneActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null here means the activity is gone, and the message is ignored.
            BindPhoneActivity theActivity = mActivity.get();
            if (theActivity != null) {
                switch (msg.what) {
                    case HANDLER_MESSAGE_COMMON_CODE_INIT_SUCCESSFUL:
                        theActivity.executeUserInfoSubscriber();
                        break;
                    case HANDLER_MESSAGE_COMMON_CODE_INIT_ERROR:
                        // Table load failed: end the loading state and offer the retry view.
                        if (theActivity.mLoadingDialog.isShowing()) {
                            theActivity.mLoadingDialog.dismiss();
                        }
                        theActivity.showErrorView();
                        break;
                }
            }
        }
    }

    /**
     * Request code passed with the password page so its result returns to onActivityResult.
     */
    private static final int REQUEST_CODE_DEFAULT = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置主题的布局
        setContentView(R.layout.slp_sdk_activity_bind_phone);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // Only a present extra is read. getIntent adds the extra only when the value is non-empty.
        if (getIntent().hasExtra(INTENT_KEY_SUCCESSFUL_GOTO)) {
            mSuccessfulGoto = getIntent().getStringExtra(INTENT_KEY_SUCCESSFUL_GOTO);
        //解码INTENT_KEY_SUCCESSFUL_GOTO
            if (!TextUtils.isEmpty(mSuccessfulGoto)) {
                if (mSuccessfulGoto.startsWith("cmp") || mSuccessfulGoto.startsWith("http")) {
                    try {
                        mSuccessfulGoto = URLDecoder.decode(mSuccessfulGoto, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                        // UTF-8 is always available on Android, so this fallback uses the platform
                        // default decode only in theory.
                        mSuccessfulGoto = URLDecoder.decode(mSuccessfulGoto);
                    }
                }
            }
        }

        if (getIntent().hasExtra(INTENT_KEY_IGNORE_GOTO)) {
            mIgnoreGoto = getIntent().getStringExtra(INTENT_KEY_IGNORE_GOTO);
        //解码INTENT_KEY_IGNORE_GOTO
            if (!TextUtils.isEmpty(mIgnoreGoto)) {
                if (mIgnoreGoto.startsWith("cmp") || mIgnoreGoto.startsWith("http")) {
                    try {
                        mIgnoreGoto = URLDecoder.decode(mIgnoreGoto, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                        mIgnoreGoto = URLDecoder.decode(mIgnoreGoto);
                    }
                }
            }
        }

        // Must exist before checkUserUpdatePwdByService runs, because the table callbacks post to
        // it.
        myHandler = new MyHandler(this);

        mLoadingDialog = DialogUtils.createLoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        // Stays up while the startup chain runs, so the hidden content cannot be used before
        // routing finishes.
        mLoadingDialog.show();

        // The title bar and content stay hidden until the user info decides what to show, which
        // avoids a flash of the form for users who are routed away.
        hideLeftView();
        hideHead();
        hideContentView();

        getRightTextView().setText(R.string.slp_sdk_view_give_up);
        // The right title action is the give-up button, which leaves through the ignore target.
        getRightTextView().setOnClickListener((v) -> onIgnoreGoto());

        // Starts the chain: user info check, then course code table, then user initialisation,
        // then routing.
        checkUserUpdatePwdByService();

        // Retry from the error view re-shows the dialog and restarts the whole chain from the user
        // info check.
        setErrorClickListener((v) -> {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.show();
            }
            hideContentView();
            checkUserUpdatePwdByService();
        });
    }

    /**
     * Decides from the modify count whether the user must change the password first. A missing
     * body or empty id is routed through onFailure, so it shows the error view.
     */
    private void checkUserUpdatePwdByService() {
        SdkRequestService service = RequestClient.buildService(this, SdkRequestService.class);
        Call<UserInfo> call = service.getUserInfo(null);
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                // Handles both an error response with no body and a user without an id.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    onFailure(call, new Throwable("No such user"));
                } else if (userInfo.getModify_count() <= 0) {
                    goUpdatePwdPage();
                } else {
                    // The password has been changed, so load the course code table, which leads on
                    // to executeUserInfoSubscriber.
                    initCourseCommonCode();
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showErrorView();
            }
        });

    }

    /**
     * Opens the account component's password page with a title and a tip taken from string
     * resources. Its result comes back through onActivityResult with REQUEST_CODE_DEFAULT.
     */
    private void goUpdatePwdPage() {
        //cmp协议
        String cmp = "cmp://com.nd.sdp.uc_component/modify_password?password_title_key="+ getString(R.string.slp_alter_pwd_header_title)
                +"&password_tip_key="+getString(R.string.slp_alter_pwd_tips);
        AppFactory.instance().getIApfPage().goPageForResult(new PageUri(cmp), new ICallBackListener() {
            @Override
            public int getRequestCode() {
                return REQUEST_CODE_DEFAULT;
            }

            @Override
            public Activity getActivityContext() {
                return BindPhoneActivity.this;
            }
        });
    }

    /**
     * Runs initUserInfoBiz on an IO thread and handles the outcome on the main thread. onCompleted
     * holds the routing after startup.
     */
    private void executeUserInfoSubscriber() {
        // Checked failures from the initialisation are passed to onError instead of being thrown
        // out of the observable.
        Observable<UserInfoBiz> mUserInitObservable = Observable.create(subscriber -> {
            try {
                subscriber.onNext(initUserInfoBiz());
                subscriber.onCompleted();
            } catch (IOException | AccountException e) {
                subscriber.onError(e);
            }
        });

        Subscriber<UserInfoBiz> mUserInitSubscriber = new Subscriber<UserInfoBiz>() {
            @Override
            public void onNext(UserInfoBiz userInfoBiz) {
                // Kept for the routing in onCompleted and for bindMobile later. A null value
                // reports the error here.
                mUserInfo = userInfoBiz.getUserInfo();
                if (mUserInfo == null) {
                    onError(new Throwable("No such user"));
                }
            }

            @Override
            public void onCompleted() {
                Logger.getLogger(TAG).info("onCompleted");
                showHead();
                // Every branch below either leaves the screen or shows content or an error, so the
                // loading dialog ends first.
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mUserInfo == null) {
                    onError(new Throwable("No such user"));
                } else {
                    // The course action is updated with the user's period before any navigation.
                    String period = UserInfoBiz.getInstance().getPeriod();
                    SlpDataStoreFactory.updateCourseAction(getApplicationContext(), period);//切换学段库时，各角色保存其学段
                    // Routing order: a disallowed role logs the user out. A graduated student goes
                    // to the graduated page. An already-bound user goes to the success target. A
                    // teacher needs the master check. Anyone else gets the form without forced
                    // binding.
                    if (isAvailableRole()) {
                        //学生角色&& 毕业状态  跳转到已毕业 界面
                        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT") && UserInfoStudentUtil.isGraduated()) {

                            // The graduated page lives in the student component. If that component
                            // is not registered, the form is shown with a notice instead.
                            ComponentBase studentComponent = AppFactory.instance().getComponent("com.nd.sdp.component.slp-student-android");
                            if (studentComponent != null) {
                                AppFactory.instance().goPage(BindPhoneActivity.this.getApplicationContext(), "cmp://com.nd.sdp.component.slp-student-android/graduated");
                                finish();
                            } else {
                                initView();

                                Toast.makeText(BindPhoneActivity.this, "已毕业，学生组件未注册，无法跳转到已毕业界面。", Toast.LENGTH_LONG).show();

                            }

                        } else if (mUserInfo != null && mUserInfo.getIsbind_mobile()==1) {// 已经绑定手机
                            // An isbind_mobile value of 1 means a number is already bound, so the
                            // success target opens and the screen closes.
                            onSuccessfulGoto();
                        } else if (isTeacherRole()) {
                            // Only teachers make a further request. Their master flag decides
                            // whether binding is forced.
                            getMasterInfoFromService();
                        } else {
                            // Binding is optional here, so the give-up action stays visible.
                            shouldBindPhone = false;
                            initView();
                        }
                    } else {
                        // None of the configured roles matched: tell the user, open the logout
                        // page and drop the user info.
                        Toast.makeText(BindPhoneActivity.this, R.string.slp_login_role_error, Toast.LENGTH_LONG).show();
                        AppFactory.instance().goPage(BindPhoneActivity.this.getApplicationContext(), "cmp://com.nd.sdp.uc_component/logout");
                        mUserInfo = null;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached for initialisation exceptions and for a missing user info. The retry
                // view restarts the full chain.
                Logger.getLogger(TAG).info(e.getMessage());
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showErrorView();
            }
        };

        // Creation and unsubscription run on the IO scheduler, and callbacks are delivered on the
        // main thread so they can touch views.
        mUserInitObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInitSubscriber);
    }

    /**
     * Asks the service whether the teacher is a master account. Binding is then forced only when
     * it is.
     */
    private void getMasterInfoFromService() {
        SdkRequestService service = RequestClient.buildService(this, SdkRequestService.class);
        Call<UserInfo> call = service.getMasterInfo();
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                // A missing body is handled like a network failure and shows the error view.
                if (userInfo == null) {
                    onFailure(call, new Throwable("No such user"));
                    return;
                }
                // For example, is_master true makes upDateViews show the tips and hide the give-up
                // button.
                shouldBindPhone = userInfo.isIs_master();
                initView();
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                Logger.getLogger(TAG).info(t.getMessage());
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showErrorView();
            }
        });
    }

    /**
     * True when the user holds at least one configured role. The property is split on "||", e.g.
     * "TEACHER||STUDENT" gives two roles. An empty property restricts no role and lets the user
     * through. Requires mUserInfo to be non-null.
     */
    private boolean isAvailableRole() {
        // Overwritten on the first loop pass, because split always returns at least one element.
        boolean matched = true;

        String[] availableRoles = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.component.slp-sdk").
                getProperty("available_roles", "").split("\\|\\|");
        // Splitting an empty string yields one empty element rather than none, so this is how an
        // empty property is detected.
        if (availableRoles.length == 1 && availableRoles[0].isEmpty()) {
            return true;
        }

        // any configured role held by the user is enough
        for (String role : availableRoles) {
            // Each configured role starts unmatched and is searched among the user's roles. For
            // example, "TEACHER||STUDENT" with the roles [STUDENT] fails on TEACHER, then matches
            // on STUDENT and stops.
            matched = false;
            for (String userRole : this.mUserInfo.getRoles()) {
                if (role.equals(userRole)) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                break;
            }
        }

        return matched;
    }

    /**
     * True only when one of the user's roles equals "TEACHER" exactly, and false when the user
     * info is null.
     */
    private boolean isTeacherRole() {
        boolean matched = false;

        if (mUserInfo != null) {
            for (String userRole : mUserInfo.getRoles()) {
                if ("TEACHER".equals(userRole)) {
                    matched = true;
                    break;
                }
            }
        }

        return matched;
    }

    /**
     * Loads the course code table. Both outcomes go through myHandler, so the follow-up work runs
     * on the handler's thread whichever thread the store calls back on.
     */
    private void initCourseCommonCode() {
        SlpDataStoreFactory.getCommonCode(getApplicationContext(), CodeTable.COURSE, new IStoreLoadBack<CommonCode>() {
            @Override
            public void loadBack(CommonCode data) {
                // Success continues to the user initialisation.
                myHandler.sendMessage(myHandler.obtainMessage(HANDLER_MESSAGE_COMMON_CODE_INIT_SUCCESSFUL));
            }

            @Override
            public void onError(String errorMsg) {
                myHandler.sendMessage(myHandler.obtainMessage(HANDLER_MESSAGE_COMMON_CODE_INIT_ERROR));
            }
        });
    }

    /**
     * Blocking initialisation, so it is called only from the IO-scheduled observable.
     */
    @WorkerThread
    private UserInfoBiz initUserInfoBiz() throws IOException, AccountException {

        UserInfoBiz.init();
        return UserInfoBiz.getInstance();
    }

    /**
     * Builds the binding form once routing chooses it. The bind button stays disabled until both
     * fields are valid.
     */
    private void initView() {
        showHead();
        showContentView();
        setTitleText(R.string.slp_stu_title_bind_phone);

        // The activity itself handles clicks on the send-code label and the bind button through
        // onClick.
        tvSendSms = (TextView) findView(R.id.tv_slp_stu_send_smscode);
        tvSendSms.setOnClickListener(this);
        tvBindPhoneTips = (TextView) findView(R.id.tv_bind_phone_tips);

        etPhoneNum = (EditText) findView(R.id.et_slp_stu_phone_input);
        etSMScode = (EditText) findView(R.id.et_slp_stu_smscode_input);
        tvErrorPhone = (TextView) findView(R.id.tv_slp_stu_phone_info);
        View btnBinding = findView(R.id.btn_slp_stu_binding);
        btnBinding.setOnClickListener(this);
        // Starts disabled because both fields are empty at this point.
        btnBinding.setEnabled(false);
        // Each field's watcher also checks the other field, so editing either one recomputes
        // whether the bind button is enabled.
        etPhoneNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // Enabled only for a phone number that passes checkPhoneNum together with a
                // non-empty SMS code.
                if (checkPhoneNum(phone) && !TextUtils.isEmpty(etSMScode.getText().toString())) {
                    btnBinding.setEnabled(true);
                } else {
                    btnBinding.setEnabled(false);
                }
            }

        });

        etSMScode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule as the phone watcher, checked from the code side.
                if (!TextUtils.isEmpty(s.toString()) && checkPhoneNum(etPhoneNum.getText().toString())) {
                    btnBinding.setEnabled(true);
                } else {
                    btnBinding.setEnabled(false);
                }
            }
        });

        // Applies shouldBindPhone, which must already be set by the caller.
        upDateViews();
    }

    /**
     * When binding is forced, the tips are shown and the give-up action is hidden. INVISIBLE keeps
     * its space in the title bar.
     */
    private void upDateViews() {
        tvBindPhoneTips.setVisibility(shouldBindPhone ? View.VISIBLE : View.GONE);
        getRightTextView().setVisibility(shouldBindPhone ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Dispatches the two clickable views registered in initView.
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Sending a code first validates the number. A valid number moves focus to the code field,
        // and an invalid one shows the phone error and keeps focus on the phone field.
        if (viewId == R.id.tv_slp_stu_send_smscode) {
            String phoneNum = etPhoneNum.getText().toString();
            if (checkPhoneNum(phoneNum)) {
                tvErrorPhone.setVisibility(View.GONE);
                etSMScode.requestFocus();
                sendSMS();
            } else {
                tvErrorPhone.setVisibility(View.VISIBLE);
                etPhoneNum.requestFocus();
            }

        } else if (viewId == R.id.btn_slp_stu_binding) {
            // The button is only enabled with valid input, but bindMobile checks everything again.
            bindMobile();
        }
    }

    /**
     * Requests an SMS code for the typed number. The label is locked under a 60-second countdown
     * while a background thread makes the blocking account call.
     */
    private void sendSMS() {
        tvSendSms.setEnabled(false);
        // Clears the underline so the label looks inactive. SMSCodeCDTimer.onFinish restores it.
        tvSendSms.getPaint().setFlags(0);
        // A new timer for each send. The field keeps the latest one so failure handling and
        // onDestroy can cancel it.
        smsCodeCDTimer = new SMSCodeCDTimer();
        smsCodeCDTimer.start();

        // The account call blocks, so it runs off the main thread. Only its failure path returns
        // to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Log.d(TAG, "sendSMSCodeToUser:" + etPhoneNum.getText().toString() + " orgname:" + UCManager.getInstance().getOrgName());
                    // The code is sent for the mobile-update operation of the user's organisation.
                    UCManager.getInstance().sendSMSCodeToUser(etPhoneNum.getText().toString(), UCManager.getInstance().getOrgName(), SMSOpType.UPDATEMOBILE);
                } catch (AccountException e) {
                    e.printStackTrace();
                    // The views may only be changed on the main thread, so the failure handling is
                    // posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (smsCodeCDTimer != null) {
                                // cancel stops the ticks but does not call onFinish, so onFinish
                                // is called directly to unlock the label at once.
                                smsCodeCDTimer.cancel();
                                smsCodeCDTimer.onFinish();
                            }
                            // A toast appears only when the account error carries error
                            // information.
                            if (e != null && e.getErrorInfo() != null) {
                                Toast.makeText(BindPhoneActivity.this, e.getErrorInfo().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * A number must be non-empty and also accepted by RegularUtils.isSLPMobile.
     */
    private boolean checkPhoneNum(String phoneNum) {
        return !TextUtils.isEmpty(phoneNum) && RegularUtils.isSLPMobile(phoneNum);
    }

    /**
     * Guards the submission. A missing user info shows a toast, while invalid input or an empty
     * user id returns without any message.
     */
    private void bindMobile() {
        if (mUserInfo == null) {
            Toast.makeText(this, R.string.slp_stu_getuserinfo_error, Toast.LENGTH_LONG)
                    .show();
            return;
        }

        String mobile = etPhoneNum.getText().toString();
        String smsCode = etSMScode.getText().toString();

        if (checkPhoneNum(mobile) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(mUserInfo.getId())) {
            updateByClient(mobile, smsCode);
        }
    }

    /**
     * Submits the new number and SMS code for the user's id. On success it marks the binding and
     * follows the success target. On failure it shows the server's message when the error body
     * parses.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateByClient(String mobile, String smsCode) {

        // The service is built from the address returned by ClientResource.getURI for this
        // template string, not from the context as the other requests are.
        String baseUrl = "${UCBaseUrl}";
        ClientResource cr = new ClientResource(baseUrl);
        baseUrl = cr.getURI();

        UpdateMobileBody updateMobileBody = new UpdateMobileBody();
        updateMobileBody.setNew_mobile(mobile);
        updateMobileBody.setMobile_code(smsCode);

        SdkRequestService service = RequestClient.buildService(baseUrl, SdkRequestService.class);
        Call<ResponseBody> call = service.updateMobile(mUserInfo.getId(), updateMobileBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx response counts as a bind. UserInfoBiz is told the phone is now bound
                // before the screen leaves.
                if (response.isSuccessful()) {
                    try {
                        Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_successful,
                                Toast.LENGTH_LONG).show();
                        UserInfoBiz.getInstance().setPhoneBinding(true);
                        onSuccessfulGoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // The error body is read as JSON into ErrorResponseBean so the server's
                        // message can be shown. A JSON null gives a null bean and the generic
                        // message.
                        String errorBody = response.errorBody().string();
                        Gson gson = new Gson();
                        ErrorResponseBean ucErrorBean = gson.fromJson(errorBody, ErrorResponseBean.class);
                        if (ucErrorBean != null) {
                            Toast.makeText(getApplicationContext(), ucErrorBean.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error,
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        // An error body that is not valid JSON falls back to the generic bind
                        // error. A failed read is only logged.
                        Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error,
                                Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the generic bind error, and the form stays open for
                // another try.
                Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The result of the password page arrives here. Every outcome ends at logout, and resultCode
     * alone decides whether the change is reported first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the password was changed. The change is reported, and logout follows
        // whether the report succeeds or fails.
        if (resultCode == RESULT_OK) {
            Log.i(TAG, "resultCode=" + resultCode + "   密码修改成功，进行上报");
            //密码修改成功，进行上报
            recordModifyPwdToService();
        } else {
            //用户没有修改密码就返回界面，则返回到 登录界面
            Log.i(TAG, "resultCode=" + resultCode + "   没有修改密码直接返回，则回到登录界面");
            // Leaving the password page without a change logs the user out.
            goLogoutPage();
        }
    }

    /**
     * 跳转到登出界面，执行登出操作
     */
    private void goLogoutPage(){
        // Opens the account component's logout page, then closes this screen.
        AppFactory.instance().getIApfPage().goPage(this, "cmp://com.nd.sdp.uc_component/logout");
        finish();
    }

    /**
     * Cancelling the countdown stops further ticks that would update the label.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsCodeCDTimer != null) {
            smsCodeCDTimer.cancel();
            smsCodeCDTimer = null;
        }
    }

    /**
     * 修改密码上报
     */
    private void recordModifyPwdToService() {
        // Reports the password change. Both the response and the failure lead to logout.
        SdkRequestService service = RequestClient.buildService(this, SdkRequestService.class);
        Call<UserUpdatePwdBean> call = service.recordModify();
        call.enqueue(new Callback<UserUpdatePwdBean>() {
            @Override
            public void onResponse(Call<UserUpdatePwdBean> call, Response<UserUpdatePwdBean> response) {
                goLogoutPage();

            }

            @Override
            public void onFailure(Call<UserUpdatePwdBean> call, Throwable t) {
                Log.i(TAG, t.toString());
                goLogoutPage();
            }
        });

    }


    /**
     * Drives the resend label. It ticks every second for 60 seconds and restores the clickable,
     * underlined label at the end.
     */
    private class SMSCodeCDTimer extends CountDownTimer {

        public SMSCodeCDTimer() {
            // 60000 ms in total with SEC_MILL_UNIT ticks gives 60 updates.
            super(60000, SEC_MILL_UNIT);
        }

        @Override
        public void onFinish() {
            // Restores the original text and underline and re-enables sending. It is also called
            // by hand when sending fails.
            tvSendSms.setText(R.string.slp_stu_send_smscode);
            tvSendSms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvSendSms.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows whole seconds left by integer division, for example 45300 ms becomes 45.
            tvSendSms.setText(getString(R.string.slp_stu_resend_smscode, millisUntilFinished/1000));
        }
    }


    /**
     * Follows the target only when it starts with cmp. An http target leads straight to finish
     * without opening a page.
     */
    private void onSuccessfulGoto() {
        if ( !TextUtils.isEmpty(mSuccessfulGoto) && mSuccessfulGoto.startsWith("cmp")) {
            AppFactory.instance().goPage(this, mSuccessfulGoto);
        }
        finish();
    }

    /**
     * Same rule as onSuccessfulGoto, applied to the give-up target.
     */
    private void onIgnoreGoto() {
        if ( !TextUtils.isEmpty(mIgnoreGoto) && mIgnoreGoto.startsWith("cmp")) {
            AppFactory.instance().goPage(this, mIgnoreGoto);
        }
        finish();
    }

    /**
     * 跳转到强制绑定手机号的页面
     * @param context ： context
     * @param successfulGoto ： 绑定成功之后的 地址 可以是http 也可以是 cmp协议地址
     * @param ignoreGoto ： 放弃收之后跳转的地址 可以是http 也可以是 cmp协议地址
     * @return ： intent
     */
    public static Intent getIntent(Context context, @Nullable String successfulGoto, @Nullable String ignoreGoto) {
        // Extras are added only for non-empty values, so onCreate's hasExtra checks see only real
        // targets.
        Intent intent = new Intent(context, BindPhoneActivity.class);

        if (!TextUtils.isEmpty(successfulGoto)) {
            intent.putExtra(INTENT_KEY_SUCCESSFUL_GOTO, successfulGoto);
        }

        if (!TextUtils.isEmpty(ignoreGoto)) {
            intent.putExtra(INTENT_KEY_IGNORE_GOTO, ignoreGoto);
        }

        return intent;
    }
}
