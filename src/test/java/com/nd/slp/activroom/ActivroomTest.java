package com.nd.slp.activroom;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live classroom component: its lessons, their detail and the live-class app it starts. */
@RunWith(RobolectricTestRunner.class)
public class ActivroomTest {

    @Test
    public void absentLiveClassAppIsReportedWithItsDownloadAddress() {
        // Android refuses to start an activity that no installed app has.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = StartAftApkActivity.getIntent(RuntimeEnvironment.getApplication(), "42",
                "com.nd.aft", "com.nd.aft.MainActivity", "http://127.0.0.1/aft.apk", "open");
        ActivityController<StartAftApkActivity> controller = Robolectric.buildActivity(StartAftApkActivity.class, intent).setup();
        StartAftApkActivity page = controller.get();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertFalse(result.getBooleanExtra(StartAftApkActivity.KEY_START_APK_RESULT, true));
        assertEquals("http://127.0.0.1/aft.apk", result.getStringExtra(StartAftApkActivity.KEY_START_APK_RESULT_DOWNLOAD));
    }
}
