/*
 * Activity with no layout that passes its launching intent to ThirdLoginManager and finishes
 * straight away.
 */
package com.nd.app.factory.slp.teacher.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.nd.uc.thirdLogin.ThirdLoginManager;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThirdLoginManager.getInstance().handleIntent(this);
        finish();
    }
}
