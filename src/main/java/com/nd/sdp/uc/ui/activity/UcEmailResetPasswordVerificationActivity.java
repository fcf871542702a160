/*
 * Tells the user that a reset email went to the address passed in the "email" extra. It lets them
 * resend the email or close the page. Before super.onCreate, it reads the address and the "org"
 * property of the "com.nd.sdp.uc_component" component. Resend shows a progress dialog and runs an
 * AsyncTask on the network executor that gets a session and requests the email again. The task
 * then shows a success or mapped error message and dismisses the dialog.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.uc.ui.GlobalToast;
import com.nd.sdp.uc.utils.UcErrorCodeUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.model.SessionResult;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * activity : 邮箱找回密码验证
 */
public class UcEmailResetPasswordVerificationActivity extends UcBaseActivity {

    private static final String TAG = "UcEmailResetPasswordVerificationActivity";

    private ProgressDialog loginDialog;

    private String mEmail;
    /**
     * Stays "" when the component is not found, and that value is then sent as the org on resend.
     */
    private String mOrg = "";

    /**
     * Only request code 1 with RESULT_OK makes onActivityResult close the activity.
     */
    public final static int REQUEST_CODE_WEBVIEW = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "-----------onCreate---start--");
        mEmail = getIntent().getStringExtra("email");
        // finish() does not return from onCreate, so the rest of the setup still runs with the
        // empty address before the activity closes.
        if(TextUtils.isEmpty(mEmail)) {
            Logger.i(TAG, "邮箱不能为空，关闭");
            finish();
        }

        // Reads only component properties and touches no views, so it can run before
        // super.onCreate and setContentView.
        findComponents();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_component_activity_email_reset_password_verification);
        setTitle(R.string.uc_component_find_password);
        initComponents();
        Logger.i(TAG, "-----------onCreate----end--");
    }

    private void findComponents(){
        ComponentBase component = AppFactory.instance().getComponent("com.nd.sdp.uc_component");
        if(component != null){
            mOrg = component.getProperty("org", "");
        }else {
           Logger.e(TAG, "AppFactory.instance().getComponent(\"com.nd.sdp.uc_component\")为空");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initComponents() {
        TextView tvEmailTip = (TextView) findViewById(R.id.tv_email_tip);
        // The address is formatted into the tip string as its argument.
        tvEmailTip.setText(getString(R.string.uc_component_reset_password_by_email_tip,mEmail));

        View btnNext = findViewById(R.id.btn_next);

        btnNext.setOnClickListener(mNextListener);

        View tvResendEmail = findViewById(R.id.tv_resend_email);

        tvResendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the task starts and is dismissed in onPostExecute
                // once the toast is shown.
                showDialog();
                sendEmail();
            }
        });
    }

    private void sendEmail() {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... arg0) {
                try {
                    SessionResult sessionResult = UCManager.getInstance().getSession(2);
                    // Sends the same kind of reset request as the previous page, but with the org
                    // read from the component property rather than from UcComponentUtils.
                    UCManager.getInstance().resetPasswordByEmail(mEmail, mOrg , sessionResult.getSessionId(), sessionResult.getSessionKey());
                } catch (ResourceException e) {
                    Logger.w(TAG, "registerUserByEmail:" + e.getMessage());
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                int resId = R.string.uc_component_email_send_failure;

                // null means success. Any other result is the caught ResourceException, which is
                // mapped to a message with the generic failure as the fallback.
                if(result != null){
                    if (result instanceof ResourceException) {
                        ResourceException e = (ResourceException) result;
                        resId = UcErrorCodeUtil.getMessageId(e, resId);
                    }
                }else {
                    resId = R.string.uc_component_send_email_success;
                }
                GlobalToast.showToast(UcEmailResetPasswordVerificationActivity.this, resId, Toast.LENGTH_SHORT);

                dismissDialog();
            }
        }.executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
    }

    private void dismissDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    private void showDialog() {
        // No message is set at creation; the loading text is set on the custom layout after each
        // show().
        if (loginDialog == null) {
            loginDialog = new ProgressDialog(this, R.style.skin_uc_component_login_dialog);
            loginDialog.setCancelable(false);
            loginDialog.setCanceledOnTouchOutside(false);
        }
        loginDialog.show();
        loginDialog.setContentView(R.layout.uc_component_progress_dialog);
        TextView tvMsg = (TextView) loginDialog.findViewById(R.id.message);
        tvMsg.setText(R.string.uc_component_loading);
    }


    View.OnClickListener mNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Next only closes the page and does not go to another step.
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data is null : " + (data == null));
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the page open.
        if (requestCode == REQUEST_CODE_WEBVIEW && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
