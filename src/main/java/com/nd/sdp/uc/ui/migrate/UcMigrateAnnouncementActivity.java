/*
 * Screen with no layout resource: onCreate builds one TextView holding a fixed notice and makes it
 * the whole content.
 */
package com.nd.sdp.uc.ui.migrate;

import android.os.Bundle;
import android.widget.TextView;

import com.nd.sdp.uc.ui.activity.UcBaseActivity;

/**
 * Sign-in component, written from its callers: the notice that the account moves to a new sign-in.
 */
public class UcMigrateAnnouncementActivity extends UcBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("帐号迁移");
        setContentView(text);
    }
}
