/*
 * Shows a form with two text fields and a confirm button, and runs an access check through
 * AccessController each time the button is tapped. onCreate inflates the layout, then initView
 * looks up the views and registers the activity as the click listener, so onClick can fire only
 * after that wiring. The callback passed to the check writes its outcome to the debug log under
 * TAG.
 */
package com.nd.sdp.android.accesscfg.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.accesscfg.AccessController;

/**
 * Test screen that triggers a permission check.
 */
public class TestActivity extends FragmentActivity implements View.OnClickListener {

    private final String TAG = "TestActivity";
    private EditText mEdtCmp;
    private EditText mEdtOpt;
    private Button mBtnConfirm;

    public TestActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.access_test_activity);

        initView();
    }

    private void initView() {
        mEdtCmp = (EditText) findViewById(R.id.edt_cmp_id);
        mEdtOpt = (EditText) findViewById(R.id.edt_opt_name);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        // Registering here is what routes taps to onClick; if any id above is missing from the
        // layout, findViewById returns null and this call throws.
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mEdtCmp.getText().toString().trim();
        mEdtOpt.getText().toString().trim();
        AccessController.identfyPermission(new AccessController.ICanAccessCallback() {
            {
                // This is the callback's instance initializer, run when the callback is created.
            }

            @Override
            public void onSuccess(boolean can) {
                // The same line is logged whether can is true or false.
                Log.d(TAG, "鉴权成功");
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Only the message is logged, so a throwable without a message shows as null after
                // the prefix.
                Log.d(TAG, "鉴权失败:" + throwable.getMessage());
            }
        });
    }
}
