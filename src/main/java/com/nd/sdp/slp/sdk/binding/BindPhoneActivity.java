/*
 * Screen that binds or rebinds the user's mobile number with an SMS code, then sends the user on
 * to a configurable page. onCreate reads the launch extras, shows a blocking loading dialog and
 * binds the init-user-info service connection. A user whose modify_count is zero or less is first
 * sent to the password page, and that result ends in logout. Otherwise, in auto-close mode the
 * common-code service runs next and executeUserInfoSubscriber picks the route by role. Without
 * auto-close the form is shown at once. Every failure reaches the error view through MyHandler,
 * whose retry rebinds the init service.
 */
package com.nd.sdp.slp.sdk.binding;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.common.utils.RegularUtils;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.sdk.biz.UserEventBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.sdp.slp.sdk.biz.service.CommonCodeServiceConnection;
import com.nd.sdp.slp.sdk.biz.service.InitUserInfoServiceConnection;
import com.nd.sdp.slp.sdk.biz.service.ServiceCallback;
import com.nd.slp.sdk.networkx.ErrorResponseBean;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.UpdateMobileBody;
import com.nd.sdp.slp.sdk.network.bean.UserEventBodyBean;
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
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class BindPhoneActivity extends TitleActivity {

    private static final String TAG = BindPhoneActivity.class.getName();
    /**
     * Returned from the password page's getRequestCode; onActivityResult handles the result
     * without checking this value.
     */
    private static final int REQUEST_CODE_DEFAULT = 10;
    /**
     * Milliseconds per second: sets the 60000 ms countdown and its 1000 ms tick, and turns
     * remaining milliseconds into whole seconds.
     */
    private static final int SEC_MILL_UNIT = 1000;

    /** 成功后跳轉的頁面 */
    public static final String INTENT_KEY_SUCCESSFUL_GOTO = "successful_goto";
    /**
     * Used by onSuccessfulGoto only when no successful_goto extra was given, and only for
     * non-teachers or when the teacher page fails isValidPageUrl.
     */
    public static final String DEFAULT_STUDENT_SUCCESSFUL_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab";
    public static final String DEFAULT_TEACHER_SUCCESSFUL_PAGE = "cmp://com.nd.slp.teacher-phone/user.verify";

    /** 忽略后跳转的页面 */
    public static final String INTENT_KEY_IGNORE_GOTO = "ignore_goto";
    /**
     * Fallback for onIgnoreGoto under the same rules as the successful-page defaults.
     */
    public static final String DEFAULT_STUDENT_IGNORE_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab";
    public static final String DEFAULT_TEACHER_IGNORE_PAGE = "cmp://com.nd.slp.teacher-phone/user.verify";

    /** 是否自动关闭 */
    public static final String INTENT_KEY_AUTO_CLOSE = "auto_close";

    /**
     * Builds the launch intent; empty or null targets are left out, so the screen falls back to
     * the role-based default pages.
     */
    public static Intent getIntent(Context context, boolean isAutoClose, @Nullable String successfulGoto, @Nullable String ignoreGoto) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(INTENT_KEY_AUTO_CLOSE, isAutoClose);
        if (!TextUtils.isEmpty(successfulGoto)) {
            intent.putExtra(INTENT_KEY_SUCCESSFUL_GOTO, successfulGoto);
        }
        if (!TextUtils.isEmpty(ignoreGoto)) {
            intent.putExtra(INTENT_KEY_IGNORE_GOTO, ignoreGoto);
        }
        return intent;
    }

    // handler消息定义
    private static final int HANDLER_MESSAGE_SHOW_ERROR = 0; // 显示错误信息
    /**
     * Created in onCreate on the main thread, so error messages sent from service or network
     * callbacks change views on that thread.
     */
    private MyHandler myHandler;
    private EditText etPhoneNum;
    private EditText etSMScode;
    private TextView tvSendSms;
    private TextView tvBindPhoneTips;
    private TextView tvErrorPhone;

    /**
     * Null until the first code is sent; replaced on each send and cancelled in onDestroy.
     */
    private SMSCodeCDTimer smsCodeCDTimer;
    /**
     * Set only when the init service succeeds with modify_count above zero; bindMobile refuses to
     * run while it is null, and the role checks read it.
     */
    private UserInfo mUserInfo;

    /**
     * True only when the server reports a teacher as master; upDateViews then shows the tip and
     * hides the give-up text, so binding cannot be skipped.
     */
    private boolean shouldBindPhone = false;
    /**
     * Stays false when the auto_close extra is absent, which selects the back-button mode.
     */
    private boolean isAutoClose;
    private String mSuccessfulGoto;
    private String mIgnoreGoto;

    private CommonCodeServiceConnection mCommonCodeServiceConnection;
    private InitUserInfoServiceConnection mInitUserInfoServiceConnection;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_sdk_activity_bind_phone);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        myHandler = new MyHandler(this);
        // On error this connection unbinds itself before the error view is shown; on success it
        // runs the role-based routing.
        mCommonCodeServiceConnection = new CommonCodeServiceConnection(this, new ServiceCallback() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                mCommonCodeServiceConnection.unbindService();
                myHandler.sendMessage(myHandler.obtainMessage(HANDLER_MESSAGE_SHOW_ERROR));
            }

            @Override
            public void onSuccessful() {
                executeUserInfoSubscriber();
            }
        });
        mInitUserInfoServiceConnection = new InitUserInfoServiceConnection(this, new ServiceCallback() {
            @Override
            public void onError(@NotNull Throwable throwable) {
                myHandler.sendMessage(myHandler.obtainMessage(HANDLER_MESSAGE_SHOW_ERROR));
            }

            @Override
            public void onSuccessful() {
                // A zero or negative modify_count forces a password change before binding, and
                // mUserInfo is left unset on that path.
                if (UserInfoBiz.getInstance().getUserInfo().getModify_count() <= 0) {
                    goUpdatePwdPage();
                } else {
                    mUserInfo = UserInfoBiz.getInstance().getUserInfo();
                    // Only auto-close mode goes through the common-code service and the role
                    // checks; otherwise the form opens directly.
                    if (isAutoClose) {
                        mCommonCodeServiceConnection.bindService();
                    } else {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        // initView touches views, so it is posted to the UI thread.
                        runOnUiThread(() -> initView());
                    }
                }
            }
        });

        // getBooleanExtra's default of true only applies if the stored value is missing or of
        // another type; hasExtra already guards absence.
        if (getIntent().hasExtra(INTENT_KEY_AUTO_CLOSE)) {
            isAutoClose = getIntent().getBooleanExtra(INTENT_KEY_AUTO_CLOSE, true);
        }

        if (getIntent().hasExtra(INTENT_KEY_SUCCESSFUL_GOTO)) {
            mSuccessfulGoto = getIntent().getStringExtra(INTENT_KEY_SUCCESSFUL_GOTO);
            if (!TextUtils.isEmpty(mSuccessfulGoto) && (mSuccessfulGoto.startsWith("cmp") || mSuccessfulGoto.startsWith("http"))) {
                try {
                    mSuccessfulGoto = URLDecoder.decode(mSuccessfulGoto, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Fallback decode with the platform default charset, reached only if UTF-8 is
                    // reported unsupported.
                    mSuccessfulGoto = URLDecoder.decode(mSuccessfulGoto);
                }
            }
        }

        if (getIntent().hasExtra(INTENT_KEY_IGNORE_GOTO)) {
            mIgnoreGoto = getIntent().getStringExtra(INTENT_KEY_IGNORE_GOTO);
            if (!TextUtils.isEmpty(mIgnoreGoto) && (mIgnoreGoto.startsWith("cmp") || mIgnoreGoto.startsWith("http"))) {
                try {
                    mIgnoreGoto = URLDecoder.decode(mIgnoreGoto, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    mIgnoreGoto = URLDecoder.decode(mIgnoreGoto);
                }
            }
        }

        // Non-cancelable so the user cannot reach the hidden, uninitialised form before the init
        // service reports back.
        mLoadingDialog = DialogUtils.createLoadingDialog(this);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        // Auto-close mode hides back navigation and offers only the give-up action; otherwise the
        // back icon just closes this screen.
        if (isAutoClose) {
            hideLeftView();
            getRightTextView().setText(R.string.slp_sdk_view_give_up);
            getRightTextView().setOnClickListener(view -> onIgnoreGoto());
        } else {
            setLeftButtonIcon(R.drawable.slp_ic_back);
            getLeftImageView().setOnClickListener(view -> finish());
        }

        // Header and content stay hidden until initView runs. The retry listener re-shows the
        // dialog if needed and repeats the whole init sequence.
        hideHead();
        hideContentView();
        mInitUserInfoServiceConnection.bindService();
        setErrorClickListener(v -> {
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.show();
            }
            hideContentView();
            mInitUserInfoServiceConnection.bindService();
        });
    }

    /**
     * Finds the form views and wires them; must run after shouldBindPhone is final, because
     * upDateViews at the end reads it. The title switches to rebind when the cached user already
     * has isbind_mobile == 1.
     */
    private void initView() {
        showHead();
        showContentView();
        if (UserInfoBiz.getInstance().getUserInfo() != null) {
            if (UserInfoBiz.getInstance().getUserInfo().getIsbind_mobile() == 1) {
                setTitleText(R.string.slp_sdk_bind_phone_rebind);
            } else {
                setTitleText(R.string.slp_stu_title_bind_phone);
            }
        }

        tvSendSms = (TextView) findView(R.id.tv_slp_stu_send_smscode);
        tvSendSms.setOnClickListener(this);

        tvBindPhoneTips = (TextView) findView(R.id.tv_bind_phone_tips);
        etPhoneNum = (EditText) findView(R.id.et_slp_stu_phone_input);
        etSMScode = (EditText) findView(R.id.et_slp_stu_smscode_input);
        tvErrorPhone = (TextView) findView(R.id.tv_slp_stu_phone_info);

        final View btnBinding = findView(R.id.btn_slp_stu_binding);
        btnBinding.setOnClickListener(this);
        // Starts disabled; each watcher re-checks both fields, so typing in either order enables
        // the button only once the phone is valid and the code is non-empty.
        btnBinding.setEnabled(false);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (checkPhoneNum(editable.toString()) && !TextUtils.isEmpty(etSMScode.getText().toString())) {
                    btnBinding.setEnabled(true);
                } else {
                    btnBinding.setEnabled(false);
                }
            }
        });

        etSMScode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && checkPhoneNum(etPhoneNum.getText().toString())) {
                    btnBinding.setEnabled(true);
                } else {
                    btnBinding.setEnabled(false);
                }
            }
        });

        upDateViews();
    }

    /**
     * Opens the password-change page with the title and tip strings as query values. Its result
     * returns through onActivityResult because this activity is given as the callback context.
     */
    private void goUpdatePwdPage() {
        String cmp = "cmp://com.nd.sdp.uc_component/modify_password?password_title_key="
                + getString(R.string.slp_alter_pwd_header_title)
                + "&password_tip_key="
                + getString(R.string.slp_alter_pwd_tips);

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
     * Pushes course data to the data store. For a teacher, every teach info with a non-empty
     * course and a non-null period list gives one update per non-empty period; for example, course
     * "math" with periods ["A", "", "B"] gives two updates. A student gives one update with the
     * stored period. The "other user" log runs whenever the student role does not match.
     */
    private void syncKnowledgeCode() {
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            List<UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity> teachInfos = UserInfoBiz.getInstance().getUserInfo().getTeacher_info().getTeach_infos();
            if (teachInfos != null) {
                for (UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity entity : teachInfos) {
                    if (entity.getCourse() != null && !entity.getCourse().isEmpty() &&
                            entity.getEdu_periods() != null) {
                        List<String> periods = entity.getEdu_periods();
                        for (String period : periods) {
                            if (period != null && !period.isEmpty()) {
                                SlpDataStoreFactory.updateCourseAction(getApplicationContext(), entity.getCourse(), period);
                            }
                        }
                    }
                }
            }
        }
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            String period = UserInfoBiz.getInstance().getPeriod();
            SlpDataStoreFactory.updateCourseAction(getApplicationContext(), period);
        } else {
            Log.e(TAG, "other user");
        }
    }

    /**
     * Routes after the common-code service succeeds. Its order: disallowed role → logout;
     * graduated student → graduated page, or the form plus a toast when that component is missing;
     * number already bound → success target; teacher → master lookup; anyone else → the form with
     * binding optional.
     */
    private void executeUserInfoSubscriber() {
        showHead();
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (isAvailableRole()) {
            syncKnowledgeCode();
            if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")
                    && UserInfoStudentUtil.isGraduated()) {
                ComponentBase studentComponent = AppFactory.instance().getComponent("com.nd.sdp.component.slp-student-android");
                if (studentComponent != null) {
                    AppFactory.instance().goPage(getApplicationContext(), "cmp://com.nd.sdp.component.slp-student-android/graduated");
                    finish();
                } else {
                    initView();
                    Toast.makeText(this, "已毕业，学生组件未注册，无法跳转到已毕业界面。", Toast.LENGTH_LONG).show();
                }
            } else if (mUserInfo != null && mUserInfo.getIsbind_mobile() == 1) {
                onSuccessfulGoto();
            } else {
                if (isTeacherRole()) {
                    getMasterInfoFromService();
                } else {
                    shouldBindPhone = false;
                    initView();
                }
            }
        } else {
            // Cleared before logout so no later action uses this user's data.
            mUserInfo = null;
            goLogoutPage();
        }
    }

    /**
     * Asks the server whether the teacher is master. A null body, for example from a non-2xx
     * reply, counts as not master; a transport failure shows the error view instead of the form.
     */
    private void getMasterInfoFromService() {
        SdkRequestService service = RequestClient.buildService(BindPhoneActivity.this, SdkRequestService.class);
        Call<UserInfo> call = service.getMasterInfo();
        call.enqueue(new retrofit2.Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                if (userInfo != null) {
                    shouldBindPhone = userInfo.isIs_master();
                } else {
                    shouldBindPhone = false;
                }
                initView();
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                myHandler.sendMessage(myHandler.obtainMessage(HANDLER_MESSAGE_SHOW_ERROR));
            }
        });
    }

    /**
     * Reads the "available_roles" config of the slp-sdk component as a "||"-separated list. For
     * example, "TEACHER||STUDENT" allows either role. An empty value allows every user, because
     * "".split gives one empty element and only the isEmpty check skips the loop. The break only
     * leaves the inner loop, but available never returns to false once a match is found.
     */
    private boolean isAvailableRole() {
        boolean available = true;

        String available_roles = AppFactory.instance().getConfigManager().
                getComponentConfigBean("com.nd.sdp.component.slp-sdk").
                getProperty("available_roles", "");
        String[] roles = available_roles.split("\\|\\|");
        if (!TextUtils.isEmpty(available_roles) && roles.length != 0) {
            available = false;
            for (String role : roles) {
                // mUserInfo is non-null here because this runs only after the init success branch
                // has assigned it.
                for (String userRole : mUserInfo.getRoles()) {
                    if (role.equals(userRole)) {
                        available = true;
                        break;
                    }
                }
            }
        }
        return available;
    }

    /**
     * Null-safe check on the screen's own user copy, not on UserInfoBiz, so it returns false while
     * mUserInfo is unset.
     */
    private boolean isTeacherRole() {
        if (mUserInfo == null) {
            return false;
        }
        for (String userRole : mUserInfo.getRoles()) {
            if ("TEACHER".equals(userRole)) {
                return true;
            }
        }
        return false;
    }

    private void upDateViews() {
        tvBindPhoneTips.setVisibility(shouldBindPhone ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the title bar's layout space when the give-up action is
        // hidden.
        getRightTextView().setVisibility(shouldBindPhone ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An invalid number shows the error line and refocuses the phone field without
            // sending; a valid one moves focus to the code field.
            case R.id.tv_slp_stu_send_smscode:
                String number = etPhoneNum.getText().toString();
                if (checkPhoneNum(number)) {
                    tvErrorPhone.setVisibility(View.GONE);
                    etSMScode.requestFocus();
                    sendSMS();
                } else {
                    tvErrorPhone.setVisibility(View.VISIBLE);
                    etPhoneNum.requestFocus();
                }
                break;
            case R.id.btn_slp_stu_binding:
                bindMobile();
                break;
        }
    }

    /**
     * The link is disabled and the countdown starts before the request, so repeated taps cannot
     * send again for 60 seconds.
     */
    private void sendSMS() {
        tvSendSms.setEnabled(false);
        // 点击后取消下划线 
        tvSendSms.getPaint().setFlags(0);
        smsCodeCDTimer = new SMSCodeCDTimer();
        smsCodeCDTimer.start();

        // The account SDK call is made off the main thread; only the failure handling comes back
        // to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Log.d(TAG, "sendSMSCodeToUser:" + etPhoneNum.getText().toString()
                            + " orgname:" + UCManager.getInstance().getOrgName());
                    UCManager.getInstance().sendSMSCodeToUser(etPhoneNum.getText().toString(), UCManager.getInstance().getOrgName(),
                            SMSOpType.UPDATEMOBILE);
                } catch (AccountException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // cancel() does not fire onFinish, so onFinish is called by hand to
                            // restore the link at once after a failed send.
                            if (smsCodeCDTimer != null) {
                                smsCodeCDTimer.cancel();
                                smsCodeCDTimer.onFinish();
                            }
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
     * Empty input is rejected before the mobile pattern check.
     */
    private boolean checkPhoneNum(String number) {
        return !TextUtils.isEmpty(number) && RegularUtils.isSLPMobile(number);
    }

    /**
     * Counts 60000 ms in 1000 ms ticks. onTick shows whole remaining seconds, for example 42999 /
     * 1000 = 42; onFinish restores the text, underline and enabled state.
     */
    private class SMSCodeCDTimer extends CountDownTimer {
        public SMSCodeCDTimer() {
            super(60 * SEC_MILL_UNIT, 1 * SEC_MILL_UNIT);
        }

        @Override
        public void onFinish() {
            tvSendSms.setText(R.string.slp_stu_send_smscode);
            tvSendSms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvSendSms.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendSms.setText(getString(R.string.slp_stu_resend_smscode, millisUntilFinished / SEC_MILL_UNIT));
        }
    }

    /**
     * Needs the loaded user, a valid phone, a non-empty code and a non-empty user id. If any is
     * missing it does nothing, apart from the toast shown for missing user info.
     */
    private void bindMobile() {
        if (mUserInfo == null) {
            Toast.makeText(BindPhoneActivity.this, R.string.slp_stu_getuserinfo_error, Toast.LENGTH_LONG).show();
            return;
        }
        String mTextPhone = etPhoneNum.getText().toString();
        String mTextSMS = etSMScode.getText().toString();
        if (checkPhoneNum(mTextPhone) && !TextUtils.isEmpty(mTextSMS) && !TextUtils.isEmpty(mUserInfo.getId())) {
            updateByClient(mTextPhone, mTextSMS);
        }
    }

    /**
     * Sends the new number and SMS code to the user-center update endpoint for this user. The base
     * URL is the URI that ClientResource returns for the "${UCBaseUrl}" expression.
     */
    private void updateByClient(String mTextPhone, String mTextSMS) {
        String ucBaseUrl = "${UCBaseUrl}";
        ClientResource cr = new ClientResource(ucBaseUrl);
        ucBaseUrl = cr.getURI();

        UpdateMobileBody updateMobileBody = new UpdateMobileBody();
        updateMobileBody.setNew_mobile(mTextPhone);
        updateMobileBody.setMobile_code(mTextSMS);

        SdkRequestService service = RequestClient.buildService(ucBaseUrl, SdkRequestService.class);
        Call<ResponseBody> call = service.updateMobile(mUserInfo.getId(), updateMobileBody);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        UserEventBodyBean eventBodyBean = new UserEventBodyBean();
                        eventBodyBean.setEvent_type(UserEventBodyBean.EventType.getBindMobile());
                        // On success the bind event is posted, the cached binding flag is set, and
                        // the cached mobile is masked before navigating away.
                        UserEventBiz.userEventPost(BindPhoneActivity.this, UserInfoBiz.getInstance().getUserInfo().getId(), eventBodyBean);
                        Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_successful, Toast.LENGTH_LONG).show();
                        UserInfoBiz.getInstance().setPhoneBinding(true);
                        // Masks the middle six digits: "13812345678" becomes "138" + "******" +
                        // "78". A number shorter than nine characters would throw here and the
                        // catch would skip navigation.
                        UserInfoBiz.getInstance().getUserInfo().setMobile(mTextPhone.substring(0, 3) + "******" + mTextPhone.substring(9));
                        onSuccessfulGoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Error bodies are parsed as JSON to show the server's message. A null
                        // parse result or a JSON error shows the generic bind error; an
                        // IOException is only logged.
                        String str = response.errorBody().string();
                        final Gson gson = new Gson();
                        ErrorResponseBean ucErrorBean = gson.fromJson(str, ErrorResponseBean.class);
                        if (ucErrorBean != null) {
                            Toast.makeText(getApplicationContext(), ucErrorBean.getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error, Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), R.string.slp_stu_bind_phone_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only the password page is started for a result here. RESULT_OK reports the change before
     * logging out; any other result logs out at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Log.i(TAG, "resultCode=" + resultCode + "   密码修改成功，进行上报");
            recordModifyPwdToService();
        } else {
            Log.i(TAG, "resultCode=" + resultCode + "   没有修改密码直接返回，则回到登录界面");
            goLogoutPage();
        }
    }

    /**
     * Finishes this screen after starting logout so that back does not return to it.
     */
    private void goLogoutPage() {
        AppFactory.instance().getIApfPage().goPage(this, "cmp://com.nd.sdp.uc_component/logout");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onTick and onFinish from touching views after the
        // activity is destroyed.
        mCommonCodeServiceConnection.unbindService();
        if (smsCodeCDTimer != null) {
            smsCodeCDTimer.cancel();
            smsCodeCDTimer = null;
        }
    }

    /**
     * Reports that the password was changed; logout follows whether the report succeeds or fails.
     */
    private void recordModifyPwdToService() {
        SdkRequestService service = RequestClient.buildService(BindPhoneActivity.this, SdkRequestService.class);
        Call<UserUpdatePwdBean> call = service.recordModify();
        call.enqueue(new retrofit2.Callback<UserUpdatePwdBean>() {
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

    private void onSuccessfulGoto() {
        if (!TextUtils.isEmpty(mSuccessfulGoto) && mSuccessfulGoto.startsWith("cmp")) {
            AppFactory.instance().getIApfPage().goPage(this, mSuccessfulGoto);
        } else if (TextUtils.isEmpty(mSuccessfulGoto)) {
            if (isTeacherRole() && AppFactory.instance().getIApfPage().isValidPageUrl(DEFAULT_TEACHER_SUCCESSFUL_PAGE)) {
                AppFactory.instance().getIApfPage().goPage(this, DEFAULT_TEACHER_SUCCESSFUL_PAGE);
            } else {
                AppFactory.instance().getIApfPage().goPage(this, DEFAULT_STUDENT_SUCCESSFUL_PAGE);
            }
        }
        finish();
    }

    /**
     * Same choice as onSuccessfulGoto, but a custom cmp target opens through AppFactory.goPage
     * instead of the page interface.
     */
    private void onIgnoreGoto() {
        if (!TextUtils.isEmpty(mIgnoreGoto) && mIgnoreGoto.startsWith("cmp")) {
            AppFactory.instance().goPage(this, mIgnoreGoto);
        } else if (TextUtils.isEmpty(mIgnoreGoto)) {
            if (isTeacherRole() && AppFactory.instance().getIApfPage().isValidPageUrl(DEFAULT_TEACHER_IGNORE_PAGE)) {
                AppFactory.instance().getIApfPage().goPage(this, DEFAULT_TEACHER_IGNORE_PAGE);
            } else {
                AppFactory.instance().getIApfPage().goPage(this, DEFAULT_STUDENT_IGNORE_PAGE);
            }
        }
        finish();
    }

    /**
     * Static with a weak reference so queued messages do not keep a finished activity alive;
     * messages that arrive after it is collected are dropped. The error message dismisses the
     * loading dialog before showing the error view.
     */
    static class MyHandler extends Handler {

        WeakReference<BindPhoneActivity> mActivity;

        MyHandler(BindPhoneActivity activity) {
            mActivity = new WeakReference<BindPhoneActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BindPhoneActivity theActivity = mActivity.get();
            if (theActivity != null) {
                switch (msg.what) {
                    case HANDLER_MESSAGE_SHOW_ERROR:
                        if (theActivity.mLoadingDialog.isShowing()) {
                            theActivity.mLoadingDialog.dismiss();
                        }
                        theActivity.showErrorView();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
