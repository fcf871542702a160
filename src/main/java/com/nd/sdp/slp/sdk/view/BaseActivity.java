/*
 * On creation, logs the runtime subclass's simple name, switches to the SlpAppTheme style and
 * locks the screen to portrait, for every subclass that calls super.onCreate.
 */
package com.nd.sdp.slp.sdk.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;

public class BaseActivity extends AppCompatActivity
{
    private static final String TAG = BaseActivity.class.getName();

    private String activityName;

    public BaseActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityName = getClass().getSimpleName();
        Log.d(TAG, "==>  " + activityName);
        // Subclasses should call setContentView after super.onCreate so that their views are
        // inflated with this theme.
        setTheme(R.style.SlpAppTheme);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
