package com.nd.commonResource.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import utils.StackManager;

/**
 * Stand-in (maker's social common resources): the base of the social screens. Each one is kept
 * on the social stack while it lives, so that logout can close them; menu icons come from the
 * app's resources (no skins here).
 */
public class SocialBaseCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        StackManager.removeActivity(this);
        super.onDestroy();
    }

    protected void setMenuIconFromSkin(MenuItem item, int drawableId) {
        if (item != null) {
            item.setIcon(drawableId);
        }
    }
}
