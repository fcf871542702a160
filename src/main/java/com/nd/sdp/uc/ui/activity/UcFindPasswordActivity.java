/*
 * Screen with no layout resource: onCreate builds one TextView with fixed text and makes it the
 * whole content.
 */
package com.nd.sdp.uc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Sign-in component, written from its callers: finding the password by mobile. The sign-in
 * stand-in keeps no passwords, so the page only says so.
 */
public class UcFindPasswordActivity extends UcBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("任意密码均可登录");
        setContentView(text);
    }
}
