/*
 * Reads UCManager's current user once in onCreate and shows its uid as the only content. The text
 * does not change if the user changes later.
 */
package com.nd.sdp.uc.ui.migrate;

import android.os.Bundle;
import android.widget.TextView;

import com.nd.sdp.uc.ui.activity.UcBaseActivity;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;

/**
 * Sign-in component, written from its callers: after a migration login, shows the account that was
 * signed in.
 */
public class UcMigrateAvatarActivity extends UcBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        TextView text = new TextView(this);
        // Shows empty text when no one is signed in.
        text.setText(user == null ? "" : String.valueOf(user.getUser().getUid()));
        setContentView(text);
    }
}
