/*
 * Asks the account service to send a password-reset email. The user enters an address, optionally
 * helped by configured email-suffix completion, and Next hides the keyboard and checks that the
 * trimmed text is not empty. An AsyncTask on the network executor gets a session and requests the
 * reset email. The task returns null on success or the caught ResourceException. On success,
 * onPostExecute opens the verification page with the address and closes this one; on failure, it
 * shows an error message mapped from the exception. A link switches to the mobile reset page
 * instead.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.uc.ui.GlobalToast;
import com.nd.sdp.uc.ui.view.EmailAutoCompleteTextView;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.model.SessionResult;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.Arrays;

/**
 * activity : 通过邮箱找回密码
 */
public class UcEmailResetPasswordActivity extends UcBaseActivity {

    private static final String TAG = "UcEmailResetPasswordActivity";

    private EmailAutoCompleteTextView mEdtEmail;

    private Button mBtnNext;

    /**
     * Created on first use by showDialog and reused after that; onDestroy releases it.
     */
    private ProgressDialog loginDialog;

    private ImageView mIvDeleteAccount;

    private InputMethodManager mInputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "UcEmailResetPasswordActivity-------------------onCreate------------------------");
        Log.w("appPerformance", "  UcEmailResetPasswordActivity  onCreate ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_component_activity_email_reset_password);
        setTitle(R.string.uc_component_find_password);
        Log.w("appPerformance", "  end UcEmailResetPasswordActivity  setContentView ");
        initComponents();
        UcComponentUtils.useDataAnalytics(this);
        Log.w("appPerformance", "  end UcEmailResetPasswordActivity  onCreate ");
    }

    @Override
    protected void onDestroy() {
        // Views and services are released here. The text watcher checks mBtnNext and
        // mIvDeleteAccount for null, so callbacks that fire during or after this teardown do
        // nothing to released views.
        try {
            mBtnNext = null;
            if (mEdtEmail != null) {
                // Clearing the text fires the watcher. mBtnNext is already null, so only the
                // delete icon is hidden.
                mEdtEmail.setText("");
                mEdtEmail = null;
            }
            mIvDeleteAccount = null;
            loginDialog = null;
            mInputMethodManager = null;
        }catch (Exception e){
            Logger.w(TAG, "onDestroy:" + Log.getStackTraceString(e));
        }
        super.onDestroy();
    }

    private void initComponents() {
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mEdtEmail = (EmailAutoCompleteTextView) findViewById(R.id.edt_account);
        mIvDeleteAccount = (ImageView) findViewById(R.id.delete_account);
        mBtnNext.setOnClickListener(mNextListener);
        mEdtEmail.setTypeface(Typeface.DEFAULT);
        // The config value is a comma-separated list, for example "a.com,b.org" becomes ["a.com",
        // "b.org"]. Entries are not trimmed, and an empty value keeps the view's own suffix list.
        String emailSuffixs = UcComponentUtils.getLoginPageConfig().getProperty("email_suffix_list", "");
        if (!TextUtils.isEmpty(emailSuffixs)) {
            mEdtEmail.setEmailSuffixList(Arrays.asList(emailSuffixs.split(",")));
        }
        // This must run after the findViewById calls above, because it reads mEdtEmail and
        // mIvDeleteAccount directly.
        setDeleteView();

        View tvResetPasswordByMobile = findViewById(R.id.tv_reset_password_by_mobile);

        tvResetPasswordByMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UcEmailResetPasswordActivity.this, UcFindPasswordActivity.class);
                startActivity(intent);
                // This page closes when switching to mobile reset, so Back from that page does not
                // return here.
                UcEmailResetPasswordActivity.this.finish();
            }
        });
        // Fetched after the listeners are set; mNextListener checks it for null before use.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void dismissDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    private void showDialog() {
        if (loginDialog == null) {
            loginDialog = new ProgressDialog(this, R.style.skin_uc_component_login_dialog);
            loginDialog.setMessage(getString(R.string.uc_component_loading));
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
        }
        // The custom layout is set after show(), so it replaces the default progress view the
        // dialog builds when it is shown. The text is then set on that layout's message view.
        loginDialog.show();
        loginDialog.setContentView(R.layout.uc_component_progress_dialog);
        TextView tvMsg = (TextView) loginDialog.findViewById(R.id.message);
        tvMsg.setText(R.string.uc_component_loading);
    }

    private void setDeleteView() {
        // Sets the starting icon state, because the listeners below only react to later text and
        // focus changes.
        if (!TextUtils.isEmpty(mEdtEmail.getText().toString()) && mEdtEmail.isFocused()) {
            mIvDeleteAccount.setVisibility(View.VISIBLE);
        } else {
            mIvDeleteAccount.setVisibility(View.INVISIBLE);
        }
        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon follows whether there is any text at all, including whitespace.
                if (TextUtils.isEmpty(s)) {
                    if (mIvDeleteAccount != null) {
                        mIvDeleteAccount.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mIvDeleteAccount != null) {
                        mIvDeleteAccount.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBtnNext != null) {
                    // Next is enabled only for non-blank text; "   " trims to empty and disables
                    // it.
                    mBtnNext.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                }
            }
        });
        mEdtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The icon shows only while the field has focus and is not empty; losing focus
                // always hides it.
                if (view == mEdtEmail && b && !TextUtils.isEmpty(mEdtEmail.getText().toString())) {
                    mIvDeleteAccount.setVisibility(View.VISIBLE);
                } else {
                    mIvDeleteAccount.setVisibility(View.INVISIBLE);
                }
            }
        });
        mIvDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher above, which hides the icon and
                // disables Next.
                mEdtEmail.setText("");
            }
        });
    }


    View.OnClickListener mNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The keyboard is hidden only when the window's soft-input mode is unspecified and
            // some view has focus, which supplies the window token.
            if (mInputMethodManager != null && getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED && getCurrentFocus() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            final String email = mEdtEmail.getText().toString().trim();
            // This check repeats the disabled-button rule in case Next is pressed while the field
            // is blank.
            if (TextUtils.isEmpty(email)) {
                GlobalToast.showToast(UcEmailResetPasswordActivity.this, getString(R.string.uc_component_input_mobile_or_email), Toast.LENGTH_SHORT);
            } else {
                showDialog();
                new AsyncTask<Void, Void, Object>() {
                    @Override
                    protected Object doInBackground(Void... arg0) {
                        try {
                            // A session from getSession(2) supplies the id and key for the reset
                            // call. The org comes from UcComponentUtils, not from the component's
                            // "org" property.
                            SessionResult sessionResult = UCManager.getInstance().getSession(2);
                            UCManager.getInstance().resetPasswordByEmail(email, UcComponentUtils.getPropertyOrgNameOrVOrgName(),
                                    sessionResult.getSessionId(), sessionResult.getSessionKey());
                            return null;
                        } catch (ResourceException e) {
                            Logger.w(TAG, e.getMessage() + "");
                            // The exception is returned rather than rethrown, so onPostExecute on
                            // the UI thread can choose the message.
                            return e;
                        }
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);
                        dismissDialog();
                        int resId = R.string.uc_component_email_send_failure;
                        // A null result means the email was sent, so resId is set to 0 in place of
                        // the failure message. The verification page gets the trimmed address
                        // under "email", and this page closes.
                        if (result == null) {
                            resId = 0;
                            Intent intent = new Intent(UcEmailResetPasswordActivity.this, UcEmailResetPasswordVerificationActivity.class);
                            intent.putExtra("email", email);
                            startActivity(intent);
                            finish();
                        } else if (result instanceof ResourceException) {
                            ResourceException e = (ResourceException) result;
                            // UcErrorCodeUtil maps the error to a message id and falls back to the
                            // generic send-failure text.
                            resId = UcErrorCodeUtil.getMessageId(e, resId);
                        }
                        GlobalToast.showToast(UcEmailResetPasswordActivity.this, resId, Toast.LENGTH_SHORT);
                    }
                }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
            }
        }
    };
}
