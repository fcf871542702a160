/*
 * Binds the teacher's phone number with an SMS code before entering the main page. Both the back
 * key and onBackPressed are swallowed, so the screen is left only through the skip button in the
 * title bar or a successful binding, and both call presenter.startMainPage. The bind button is
 * enabled only while the number passes RegularUtils.isSLPMobile and the code is non-empty, and two
 * text watchers recheck this on every edit. Requesting a code disables the request link until the
 * presenter's countdown finishes, and the ticks show the remaining seconds. Binding shows a dialog
 * and disables the button, and an error restores both.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.slp.teacher.presenter.BindPhonePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBindPhoneView;
import com.nd.android.slp.teacher.utils.RegularUtils;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

public class BindPhoneActivity extends BasePActivity<IBindPhoneView, BindPhonePresenter> implements IBindPhoneView, View.OnClickListener {

    /**
     * Starts disabled in onCreate and follows the validity check run by both text watchers.
     */
    private Button mBiding;
    /**
     * Hidden whenever showError gets null or blank text.
     */
    private TextView mValidedError;
    private EditText mSmsCode;
    private EditText mPhoneNumber;
    private TextView mSmsCodeGet;

    public BindPhoneActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the superclass teardown.
        mPresenter.release();
    }

    /**
     * Intentionally empty so a back press never leaves the screen; onKeyDown also consumes
     * KEYCODE_BACK.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_bind_phone);
        mBiding = (Button) findViewById(R.id.button_binding);
        mBiding.setOnClickListener(this);
        mBiding.setEnabled(false);
        mValidedError = (TextView) findViewById(R.id.valided_error_message);
        mSmsCode = (EditText) findViewById(R.id.smscode);
        mSmsCodeGet = (TextView) findViewById(R.id.smscode_get);
        mSmsCodeGet.setOnClickListener(this);
        mSmsCode.addTextChangedListener(new TextWatcherSmscode());
        mPhoneNumber = (EditText) findViewById(R.id.phone_number);
        mPhoneNumber.addTextChangedListener(new TextWatcherPhoneNumber());

        showRightTextButton(getString(R.string.slp_binding_skip));
        setTitleText(R.string.slp_binding_title);
        // The title bar, with its skip button, stays hidden until showContentView shows it again.
        hideBackButton();
        hideTitleBar();
        mPresenter.firstInitData();
    }

    @Override
    public void onClick(View v) {
        if (v == mSmsCodeGet) {
            requestSmsCode();
        } else if (v == mBiding) {
            binding();
        }
    }

    @Override
    public void showContentView() {
        super.showContentView();
        // The skip button becomes reachable only once the content is showing.
        showTitleBar();
    }

    private void binding() {
        // onBindingError dismisses this dialog; onBindingSuccess does not, and navigates to the
        // main page instead.
        showDefaultDialog(R.string.slp_binding_executing);
        // Prevents repeat taps while a request is in flight; onBindingError enables the button
        // again.
        mBiding.setEnabled(false);
        mPresenter.binding();
    }

    private void requestSmsCode() {
        String number = getPhoneNumber();
        if (checkPhoneNumber(number)) {
            // Clears any earlier error before the request goes out.
            showError(null);
            mSmsCode.requestFocus();
            // Stays disabled until onSmsCodeCountDownFinish restores the link text and enables it.
            mSmsCodeGet.setEnabled(false);
            mPresenter.requestSmsCode(number);
        } else {
            showError(getString(R.string.slp_binding_phone_number_valided_error));
            mPhoneNumber.requestFocus();
        }
    }

    @Override
    public void onSmsCodeCountDownFinish() {
        mSmsCodeGet.setText(R.string.slp_binding_phone_smscode_get);
        mSmsCodeGet.setEnabled(true);
    }

    @Override
    public void onSmsCodeCountDownTick(long millisUntilFinished) {
        // Integer division gives whole seconds; for example 59999 ms shows as 59.
        mSmsCodeGet.setText(getString(R.string.slp_binding_phone_smscode_get_again, millisUntilFinished / 1000));
    }

    @Override
    public void onBindingSuccess() {
        Toast.makeText(getApplicationContext(), R.string.slp_binding_phone_success, Toast.LENGTH_SHORT).show();
        mPresenter.startMainPage();
    }

    @Override
    public void onBindingError(String error_code, String error_msg) {
        // Only the message is shown; the button and dialog are restored so the user can retry.
        Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_SHORT).show();
        mBiding.setEnabled(true);
        dismissDefaultDialog();
    }

    @Override
    protected void onRightButtonClick() {
        mPresenter.startMainPage();
    }

    @Override
    public String getPhoneNumber() {
        return mPhoneNumber.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return mSmsCode.getText().toString();
    }

    @Override
    public void showError(String msg) {
        // Null, empty or whitespace-only text hides the label instead of showing a blank error.
        if (msg == null || "".equals(msg.trim())) {
            mValidedError.setVisibility(View.GONE);
            return;
        }
        mValidedError.setText(msg);
        mValidedError.setVisibility(View.VISIBLE);
    }

    /**
     * 手机号码格式正确且验证码不为空
     */
    private boolean valided() {
        String number = getPhoneNumber();
        String smscode = getSmsCode();
        // Both parts must hold; for example a valid number with an empty code returns false.
        return checkPhoneNumber(number) && !TextUtils.isEmpty(smscode);
    }

    private boolean checkPhoneNumber(String string) {
        // The empty check comes first, and the format rule is left to RegularUtils.isSLPMobile.
        return !TextUtils.isEmpty(string) && RegularUtils.isSLPMobile(string);
    }

    /**
     * 禁用手机返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Returning true consumes the back key so that the activity does not finish.
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    class TextWatcherSmscode implements TextWatcher {
        TextWatcherSmscode() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only code edits clear the error label; edits to the phone number leave any error
            // showing.
            showError(null);
            if (valided()) {
                mBiding.setEnabled(true);
            } else {
                mBiding.setEnabled(false);
            }
        }
    }


    private class TextWatcherPhoneNumber implements TextWatcher {
        private TextWatcherPhoneNumber() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Applies the same rule as the code watcher, so the button tracks changes in either
            // field.
            if (valided()) {
                mBiding.setEnabled(true);
            } else {
                mBiding.setEnabled(false);
            }
        }
    }
}
