/*
 * Lets a user sign in with a phone number and a one-time SMS code, then moves on to the avatar
 * screen of the migration flow. Tapping "get code" runs an RxJava chain on the IO thread. The
 * chain first fetches a session when none is held, sends the SMS through UCManager, and retries
 * when the session is missing or expired. When the server demands a graphic captcha, a dialog
 * loads the captcha image and checks the typed answer, then starts the send again with the captcha
 * id and answer filled in. A 60-second countdown blocks repeat sends, and the three subscriptions,
 * the dialogs and the timer are all released in onDestroy.
 */
package com.nd.sdp.uc.ui.migrate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.uc.PageManager;
import com.nd.sdp.uc.ui.GlobalToast;
import com.nd.sdp.uc.ui.activity.UcBaseActivity;
import com.nd.sdp.uc.ui.activity.UcChooseRegionCodeActivity;
import com.nd.sdp.uc.utils.RegionCodeUtil;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.LoginCallback;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.model.Captcha;
import com.nd.smartcan.accountclient.model.SessionResult;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Activity whose fields hold state shared by the SMS send chain, the captcha dialog and the input
 * watchers; every UI update happens on the main thread through observeOn.
 */
public class UcMigrateSmsLoginActivity extends UcBaseActivity implements View.OnClickListener{

    private static final String TAG = UcMigrateSmsLoginActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_REGION = 1; // 选择区划码的请求码
    /**
     * Starting value of retryTime for each send; it allows up to five retries after the first
     * attempt.
     */
    private static final int MAX_RETRY_TIME = 5;

    private EditText mEtInputMobile;
    private EditText mEtInputCode;
    private TextView mTvRegionCode;
    private Button mBtnGetCode;
    private View mIvClear;
    private Button mBtnNext;

    /**
     * Read by the mobile-number watcher so that typing cannot re-enable the get-code button while
     * the countdown runs; only startCooldown sets it and only the timer's onFinish clears it.
     */
    private boolean mCooldown; // 判断是否处于获取验证码冷却中(冷却时间为60s)
    private CountDownTimer mCountDownTimer; // 冷却时间计时器

    private ProgressDialog mProgressDialog; // 进度条对话框

    /**
     * Stays null until getSession succeeds, so the first send on a screen always fails with a
     * NullPointerException and goes through the session fetch in retryWhen.
     */
    private SessionResult mSessionResult; // 用于获取验证码的session对象
    private String mRegionCode; // 获取验证码的区域码
    private String mOrg; // 组织Id
    /**
     * Filled in from the captcha dialog and sent with the SMS request; both are reset to empty
     * when the server asks for a new captcha.
     */
    private String mIdentifyCode; // 图形验证码
    private String mTId; // 图形验证码的标识
    private AlertDialog identifyDialog; //图形验证码dialog
    private EditText etIdentifyCode;
    private ImageView ivIdentifyCode;
    /**
     * Latest captcha loaded into the dialog; its id is copied into mTId when the user confirms, so
     * the id matches the image on screen.
     */
    private Captcha mCaptcha;

    private Subscription mCheckCaptchaSubscription;
    private Subscription mRefreshIdentifyCodeSubscription;
    private Subscription mSendMsgCodeSubscription;

    /**
     * Shared countdown that getMsgCode resets and the retryWhen handler decrements on each failed
     * attempt; it is changed on the IO thread.
     */
    private int retryTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_component_activity_migrate_sms_login);
        // Loads the organisation and the region code string that the login and SMS requests send.
        initData();
        initViews();
    }

    private void initData() {
        mOrg = UcComponentUtils.getPropertyOrgName(); // 获取组织名
        mRegionCode = RegionCodeUtil.getRegionCodeStr(); // 获取系统区划码
    }

    private void initViews() {
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        // Shows the system region code zero-padded to four digits, while mRegionCode keeps the
        // string form used by the requests.
        mTvRegionCode.setText(formatRegionCode(RegionCodeUtil.getRegionCode()));
        mTvRegionCode.setOnClickListener(this);

        /*-- 手机号输入框 --*/
        mEtInputMobile = (EditText) findViewById(R.id.et_input_mobile);
        // These watchers use mIvClear, mBtnGetCode and mBtnNext, which are assigned further down,
        // so they depend on no text change happening before initViews returns.
        mEtInputMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty number hides the clear icon and disables both actions, whatever the
                // code field holds.
                if (s.length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                    mBtnGetCode.setEnabled(false);
                    mBtnNext.setEnabled(false);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                    // During the countdown the button stays disabled, and the timer's onFinish
                    // re-enables it.
                    if (!mCooldown) { // 未做倒计时的情况下才允许进一步启用
                        mBtnGetCode.setEnabled(true);
                    }

                    // 判断验证码输入框是否为空
                    String code = mEtInputCode.getText().toString().trim();
                    // Next is enabled only when the trimmed code field is also non-empty; the code
                    // watcher is the one that turns it off again.
                    if (!TextUtils.isEmpty(code)) {
                        mBtnNext.setEnabled(true);
                    }
                }
            }
        });

        /*-- 验证码输入框 --*/
        mEtInputCode = (EditText) findViewById(R.id.et_input_code);
        mEtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the mobile watcher: Next needs both fields filled, checked with the
                // other field trimmed.
                if (s.length() == 0) {
                    mBtnNext.setEnabled(false);
                } else {
                    // 判断手机号输入框是否为空
                    String mobile = mEtInputMobile.getText().toString().trim();
                    if (!TextUtils.isEmpty(mobile)) {
                        mBtnNext.setEnabled(true);
                    }
                }
            }
        });

        /*-- 获取验证码按钮 --*/
        mBtnGetCode = (Button) findViewById(R.id.btn_get_code);
        mBtnGetCode.setOnClickListener(this);

        /*-- 下一步按钮 --*/
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        /*-- 删除手机号按钮 --*/
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id to the region picker, the clear icon, the SMS send or the login.
        int i = v.getId();
        if (i == R.id.tv_region_code) {
            chooseRegionCode();

        } else if (i == R.id.iv_clear) {
            // Setting empty text fires the mobile watcher, which also disables both buttons.
            mEtInputMobile.setText(""); // 清空手机号输入框

            mIvClear.setVisibility(View.GONE); // 隐藏删除手机号按钮

        } else if (i == R.id.btn_get_code) {
            // 调用获取验证码的方法
            getMsgCode();
        } else if (i == R.id.btn_next) {
            // 执行登录操作
            login();
        }
    }

    /*-- 执行登录操作 --*/
    private void login() {
        // With no network only a toast is shown, and no dialog or request starts.
        if (!UcComponentUtils.JudgeNetWorkStatus(this)) {
            GlobalToast.showToast(this, R.string.uc_component_network_error, Toast.LENGTH_SHORT);
        } else {
            showDialog();
            // The number and code are sent as typed, without trimming.
            String mobile = mEtInputMobile.getText().toString();
            UCManager.getInstance().smsLogin(mobile, mEtInputCode.getText().toString(), mOrg, new LoginCallback() {

                @Override
                public void onSuccess(CurrentUser currentUser) {
                    dismissDialog();
                    // 跳转到设置头像界面
                    Intent intent = new Intent();
                    intent.setClass(UcMigrateSmsLoginActivity.this, UcMigrateAvatarActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onCanceled() {
                    dismissDialog();
                }

                @Override
                public void onFailed(AccountException e) {
                    dismissDialog();
                    // A failure with no error info closes the dialog silently; an unknown-account
                    // code gets its own message, and any other code is turned into text by
                    // UcComponentUtils.
                    if (e != null && e.getErrorInfo() != null) {
                        String code = e.getErrorInfo().getCode();
                        if ("UC/ACCOUNT_NOT_EXIST".equals(code)) {
                            GlobalToast.showToast(UcMigrateSmsLoginActivity.this, R.string.uc_component_migrate_valid_mobile, Toast.LENGTH_SHORT);
                        } else {
                            GlobalToast.showToast(UcMigrateSmsLoginActivity.this, UcComponentUtils.getErrorMessage(UcMigrateSmsLoginActivity.this, e), Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
    }

    /*-- 显示对话框 --*/
    private void showDialog() {
        if(mProgressDialog == null){
            // Created once and reused; it cannot be cancelled by back or outside touch, so only
            // the callbacks or onDestroy close it.
            mProgressDialog = new ProgressDialog(this, R.style.skin_uc_component_login_dialog);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        // Swaps in the custom progress layout after show, on every call.
        mProgressDialog.setContentView(R.layout.uc_component_progress_dialog);
    }

    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Sends the SMS code; every result arrives on the main thread, where success starts the
     * countdown and failure shows a mapped message or the captcha dialog.
     */
    private void getMsgCode() {
        // Captured on the main thread before the chain moves to the IO thread.
        final String mobile = mEtInputMobile.getText().toString();

        if (!UcComponentUtils.JudgeNetWorkStatus(this)) {
            GlobalToast.showToast(this, R.string.uc_component_network_error, Toast.LENGTH_SHORT);
        } else {
            showDialog();
            // Resets the retry budget so a new tap gets the full five retries even if an earlier
            // send used them up.
            retryTime = MAX_RETRY_TIME;
            // 构造发送验证码请求的对象
            mSendMsgCodeSubscription = Observable.just(mSessionResult)
                    .flatMap(new Func1<SessionResult, Observable<?>>() {

                        @Override
                        public Observable<?> call(SessionResult sessionResult) {
                            // A missing session becomes an error on purpose, so the retry handler
                            // below fetches one.
                            if (mSessionResult == null) {
                                return Observable.error(new NullPointerException("Session is null!"));
                            } else {
                                // LoginParams is built fresh on each attempt, picking up the
                                // current session id, captcha answer and captcha id.
                                return sendMsgCodeToUser(new LoginParams(mobile, mOrg, SMSOpType.SMSLOGIN, mRegionCode, mSessionResult.getSessionId(),
                                        mIdentifyCode, mTId));
                            }
                        }
                    }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {
                            return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable) {
                                    // The budget is spent on every error, including those not
                                    // retried.
                                    retryTime--;
                                    // 重试取消条件为：1.异常不为NullPointerException且不为过期异常；2.重试次数超过5次
                                    if ((throwable instanceof NullPointerException) || isSessionExpired(throwable)) {
                                        // Example: errors one to five leave retryTime at 4 down to
                                        // 0 and each triggers getSession; the sixth error drops it
                                        // to -1 and is passed on.
                                        if (retryTime < 0) {
                                            return Observable.error(throwable);
                                        } else {
                                            return getSession();
                                        }
                                    } else {
                                        return Observable.error(throwable);
                                    }
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                                   @Override
                                   public void call(Object result) {
                                       dismissDialog();
                                       // The countdown starts only after the server accepts the
                                       // send.
                                       startCooldown();
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    dismissDialog();
                                    // Default message, kept when the error carries no cause, such
                                    // as a missing-session error after the retries run out.
                                    int message = R.string.uc_component_network_unavailable;
                                    // Errors from sendMsgCodeToUser and getSession arrive wrapped
                                    // in IllegalArgumentException, so the real server error is
                                    // read from the cause.
                                    Throwable cause = throwable.getCause();
                                    if (cause != null) {
                                        if (cause instanceof ResourceException) {
                                            message = UcErrorCodeUtil.getMessageId((ResourceException) cause, R.string.uc_component_send_msg_fail);
                                        } else if (cause instanceof AccountException) {
                                            AccountException accountException = (AccountException) cause;
                                            if (accountException.getErrorInfo() != null) {
                                                String code = accountException.getErrorInfo().getCode();
                                                if ("UC/USER_NOT_EXIST".equals(code)) { // 未绑定手机
                                                    message = R.string.uc_component_migrate_valid_mobile;
                                                } else if ("UC/IDENTIFY_CODE_REQUIRED".equals(code) || "UC/IDENTIFY_CODE_INVALID".equals(code)) {
                                                    mTId = "";
                                                    mIdentifyCode = "";
                                                    mEtInputCode.setText("");
                                                    showIdentifyDialog();
                                                    return;
                                                } else {
                                                    message = UcErrorCodeUtil.getMessageId(accountException, R.string.uc_component_send_msg_fail);
                                                }
                                            }
                                        }
                                    }
                                    GlobalToast.showToast(UcMigrateSmsLoginActivity.this, message, Toast.LENGTH_SHORT);
                                }
                            }
                    );
        }
    }

    /**
     * 是否过期
     *
     * @param throwable 错误信息
     */
    private boolean isSessionExpired(Throwable throwable) {
        // Reports true only when the wrapped cause is an AccountException whose code is the
        // session-expired code; a missing cause or missing error info gives false.
        boolean result = false;
        Throwable cause = throwable.getCause();
        if (cause != null && cause instanceof AccountException) {
            AccountException accountException = (AccountException) cause;
            if (accountException.getErrorInfo() != null) {
                String code = accountException.getErrorInfo().getCode();
                result = "UC/SESSION_EXPIRED".equals(code);
            }
        }
        return result;
    }

    /**
     * 显示图形验证码对话框
     */
    private void showIdentifyDialog() {
        // The dialog and its views are built once; later calls reuse them and only reload the
        // image.
        if (identifyDialog == null) {
            final View dialogView = getLayoutInflater().inflate(R.layout.uc_component_jayme_dialog_identify_code, null);
            etIdentifyCode = (EditText) dialogView.findViewById(R.id.et_identify_code);
            ivIdentifyCode = (ImageView) dialogView.findViewById(R.id.iv_identify_code);
            ivIdentifyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshIdentifyCode();
                }
            });

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(UcMigrateSmsLoginActivity.this);
            // The positive button gets no listener here because a listener set after show replaces
            // the default click handling, which would close the dialog.
            identifyDialog = dialogBuilder.setView(dialogView)
                    .setPositiveButton(R.string.uc_component_sure, null)
                    .setNegativeButton(R.string.uc_component_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel clears the typed answer so the next showing starts empty.
                            etIdentifyCode.setText("");
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // A new captcha image is requested every time the dialog opens.
        refreshIdentifyCode();
        identifyDialog.show();
        // getButton returns a button only after show, and this listener keeps the dialog open when
        // the input is empty or the check fails, so the user can try again.
        identifyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String identifyCode = etIdentifyCode.getText().toString();
                if (TextUtils.isEmpty(identifyCode)) {
                    GlobalToast.showToast(UcMigrateSmsLoginActivity.this, "验证码为空，请重新输入", Toast.LENGTH_SHORT);
                } else {
                    // mTId keeps its cleared value when no captcha has loaded yet.
                    if (mCaptcha != null) {
                        mTId = mCaptcha.getTId();
                    }
                    mIdentifyCode = identifyCode;
                    checkCaptcha();
                }
            }
        });

    }

    private void checkCaptcha() {
        // Checks the answer on the IO thread; a ResourceException is logged and passed to onError,
        // while success only completes.
        mCheckCaptchaSubscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    UCManager.getInstance().checkCaptcha(UcComponentUtils.getCaptchaAppId(), mTId, mIdentifyCode);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    Log.w(TAG, e);
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Once the captcha is accepted, the dialog closes and the SMS send runs again,
                // carrying mTId and mIdentifyCode.
                identifyDialog.dismiss();
                getMsgCode();
            }

            @Override
            public void onError(Throwable throwable) {
                // Only ResourceException errors get feedback; when the attempts are used up or the
                // captcha has expired, a new image is also loaded before the invalid-code toast.
                if(throwable instanceof ResourceException) {
                    ResourceException resourceException = (ResourceException) throwable;
                    if (resourceException.getExtraErrorInfo() != null) {
                        String code = resourceException.getExtraErrorInfo().getCode();
                        if ("UC/CAPTCHA_TIMES_ERROR".equals(code) || "UC/CAPTCHA_EXPIRE".equals(code)) {
                            refreshIdentifyCode();
                        }
                    }
                    GlobalToast.showToast(UcMigrateSmsLoginActivity.this, R.string.uc_component_identify_code_invalid, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNext(Object o) {
                // empty
            }
        });
    }

    private void refreshIdentifyCode() {
        // The image and input views exist only after showIdentifyDialog has built the dialog, so
        // earlier calls only log a warning.
        if (etIdentifyCode == null || ivIdentifyCode == null) {
            Logger.w(TAG, "图形验证码初始化失败");
        } else {
            // Disabled while loading so repeated taps cannot start overlapping refreshes; each
            // outcome below re-enables it.
            ivIdentifyCode.setEnabled(false);
            mRefreshIdentifyCodeSubscription = Observable.defer(new Func0<Observable<Captcha>>() {
                @Override
                public Observable<Captcha> call() {
                    // Deferred so the blocking getCaptcha call runs on the IO thread at
                    // subscription time and not on the caller's thread.
                    Captcha captcha = getCaptcha();
                    return Observable.just(captcha);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Captcha>() {
                @Override
                public void call(Captcha captcha) {
                    // getCaptcha returns null on any failure, so the image stays as it was and
                    // only the tap is re-enabled.
                    if (captcha == null){
                        ivIdentifyCode.setEnabled(true);
                    } else {// 图片不为null
                        mCaptcha = captcha;
                        // mCaptcha is replaced before the image finishes loading, so a confirm
                        // during loading sends the new id.
                        ImageLoader.getInstance().displayImage(captcha.getUrl(), ivIdentifyCode, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                ivIdentifyCode.setEnabled(true);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // A fresh image clears the old answer, which no longer fits it.
                                etIdentifyCode.setText("");
                                ivIdentifyCode.setEnabled(true);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                ivIdentifyCode.setEnabled(true);
                            }

                            public void onLoadingProgress(long total, long now) {

                            }
                        });
                    }
                }
            });
        }
    }

    private Captcha getCaptcha() {
        // Any exception is printed and turned into a null result, which the caller treats as
        // nothing to show.
        Captcha captcha = null;
        try {
            captcha = UCManager.getInstance().getCaptcha(UcComponentUtils.getAppId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return captcha;
    }


    /*-- 获取session --*/
    private Observable<SessionResult> getSession() {
        // The fixed integer is handed to UCManager.getSession as its type argument.
        return Observable.just(11)
                .flatMap(new Func1<Integer, Observable<SessionResult>>() {
                    @Override
                    public Observable<SessionResult> call(Integer type) {
                        SessionResult session;
                        try {
                            session = UCManager.getInstance().getSession(type); // 获取session
                        } catch (ResourceException e) {
                            Log.w(TAG, e);
                            // Wrapped so the error handler in getMsgCode finds the
                            // ResourceException as the cause.
                            throw new IllegalArgumentException(e);
                        }

                        if (session == null) {
                            // A null session becomes a NullPointerException, which the retry
                            // handler treats as retryable.
                            throw new NullPointerException("Session is null!");
                        } else {
                            // Stored in the field so the next subscription of the send chain reads
                            // it.
                            mSessionResult = session;
                            return Observable.just(session);
                        }
                    }
                });
    }

    /*-- 构造发送验证码请求 --*/
    private Observable<?> sendMsgCodeToUser(final LoginParams params) {
        // Wraps the blocking SMS call in map so it runs on the chain's IO thread when subscribed.
        return Observable.just(params).map(new Func1<LoginParams, Object>() {
            @Override
            public Object call(LoginParams loginParams) {
                try {
                    UCManager.getInstance().sendSMSCodeToUser(params.mMobile, params.mOrg, params.mType, params.mRegionCode,
                            params.mSessionId, params.mIdentifyCode, params.mTId); // 调用UCManager发送短信验证码
                } catch (AccountException e) {
                    // An AccountException is wrapped so isSessionExpired and the error handler can
                    // read it through getCause.
                    throw new IllegalArgumentException(e);
                }
                // The emitted value carries nothing; the subscriber only uses the fact that an
                // item arrived.
                return null;
            }
        });
    }


    private void startCooldown() {
        // The button is disabled and the flag is set before the timer starts, so a watcher firing
        // meanwhile cannot re-enable it.
        mBtnGetCode.setEnabled(false);
        mCooldown = true;
        mBtnGetCode.setText("60");
        if (mCountDownTimer == null) {
            // Built once and restarted on later sends, so its callbacks always act on the same
            // button.
            mCountDownTimer = new CountDownTimer(60000, 1000) { // 60s倒计时，间隔1s
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down; for example 59,400 ms remaining shows
                    // "59".
                    mBtnGetCode.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mBtnGetCode.setEnabled(true);
                    mBtnGetCode.setText(R.string.uc_component_get_msg_code);
                    mCooldown = false;
                }
            };
        }
        // Restarting runs a full 60 seconds from now.
        mCountDownTimer.start();
    }

    private void chooseRegionCode() {
        Intent intent = new Intent(this, UcChooseRegionCodeActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_REGION);
    }

    /**
     * Left-pads to four digits: 86 gives "0086", 852 gives "0852", 7 gives "0007"; codes of 1000
     * or more are unchanged.
     */
    private String formatRegionCode(int regionCode) {
        StringBuffer result = new StringBuffer();
        if (regionCode < 10) {
            result.append("000");
        } else if (regionCode < 100) {
            result.append("00");
        } else if (regionCode < 1000) {
            result.append("0");
        }
        result.append(regionCode);
        return result.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_REGION) {
            if (data != null) {
                // The result code is not checked; any returned Intent is used, and 86 is taken
                // when it lacks the extra.
                int regionCode = data.getIntExtra("RegionCode", 86);
                // Stored with a leading plus, such as "+86", for the SMS request, while the label
                // shows the padded digits.
                mRegionCode = "+" + regionCode;
                mTvRegionCode.setText(formatRegionCode(regionCode));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending RxJava work so no callback touches views or dialogs of a destroyed
        // activity.
        unsubscribe(mRefreshIdentifyCodeSubscription);
        unsubscribe(mCheckCaptchaSubscription);
        unsubscribe(mSendMsgCodeSubscription);
        dismissDialog();
        if (identifyDialog != null) identifyDialog.dismiss();

        // Cancels and drops the timer so onTick and onFinish no longer run after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a cancelled result to PageManager under the announcement activity's name after
        // the default back handling.
        PageManager.getInstance().onActivityResult(UcMigrateAnnouncementActivity.class.getName(), Activity.RESULT_CANCELED, null);
    }

    /**
     * Value holder for one SMS send, built per attempt so each retry carries the session id and
     * captcha values current at that moment.
     */
    private static class LoginParams {
        String mMobile;
        String mOrg;
        SMSOpType mType;
        String mRegionCode;
        String mSessionId;
        String mIdentifyCode;
        String mTId;

        public LoginParams(String mMobile, String mOrg, SMSOpType mType, String mRegionCode, String mSessionId,
                           String mIdentifyCode, String mTId) {
            this.mMobile = mMobile;
            this.mOrg = mOrg;
            this.mType = mType;
            this.mRegionCode = mRegionCode;
            this.mSessionId = mSessionId;
            this.mIdentifyCode = mIdentifyCode;
            this.mTId = mTId;
        }
    }

}
