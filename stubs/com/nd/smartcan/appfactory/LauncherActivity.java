package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.os.Bundle;

import com.nd.smartcan.accountclient.UCManager;

/**
 * Stand-in (app-factory host): the launcher. It shows the login page until someone signs in,
 * then the tab page.
 */
public class LauncherActivity extends Activity {
    static final String LOGIN_PAGE = "cmp://com.nd.sdp.uc_component/login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UCManager.getInstance().getCurrentUser() == null) {
            AppFactory.instance().goPage(this, LOGIN_PAGE);
        } else {
            AppFactory.instance().goPage(this, (String) AppFactory.instance().getPageConfig("tab").get("template"));
        }
        finish();
    }
}
