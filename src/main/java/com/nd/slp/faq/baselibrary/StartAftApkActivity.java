/*
 * Acts as a pass-through screen that launches an activity in another app. getIntent packs the
 * target package, activity class, action, id and download URL, and onCreate reads them back.
 * onResume tries the launch, passing a JSON "args" string, and records whether startActivity
 * succeeded. It then sets a RESULT_OK result carrying that flag and the download URL, and finishes
 * at once. onPause sets the same result again with the current flag.
 */
package com.nd.slp.faq.baselibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

public class StartAftApkActivity extends TitleActivity {

    private static final String ARG_NAME_TUTOR_DETAIL = "args";
    /**
     * Values are substituted without escaping. For example, action "open" and id "42" give
     * {"action":"open", "id":"42"}, and a null value appears as the text null.
     */
    private static final String ARG_VALUE_TUTOR_DETAIL = "{\"action\":\"%1$s\", \"id\":\"%2$s\"}";
    private static final String INTENT_KEY_CUSTOM_ID = "KEY_CUSTOM_ID";
    private static final String INTENT_KEY_APP_PACKAGGE = "INTENT_KEY_APP_PACKAGGE";
    private static final String INTENT_KEY_APP_ACTIVITY = "INTENT_KEY_APP_ACTIVITY";
    private static final String INTENT_KEY_ACTION = "INTENT_KEY_ACTION";
    private static final String INTENT_KEY_APP_DOWNLOAD_URL = "INTENT_KEY_APP_DOWNLOAD_URL";
    public static final String KEY_START_APK_RESULT = "key_start_apk_result";
    public static final String KEY_START_APK_RESULT_DOWNLOAD = "KEY_START_APK_RESULT_DOWNLOAD";
    private String mCustomId;
    private String mPackageName;
    private String mActivity;
    private String mAppDownloadUrl;
    private String mAction;
    /**
     * Stays false unless startActivity in onResume returns without throwing.
     */
    private boolean isStarted;

    public StartAftApkActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mCustomId = getIntent().getStringExtra(INTENT_KEY_CUSTOM_ID);
        mPackageName = getIntent().getStringExtra(INTENT_KEY_APP_PACKAGGE);
        mActivity = getIntent().getStringExtra(INTENT_KEY_APP_ACTIVITY);
        mAppDownloadUrl = getIntent().getStringExtra(INTENT_KEY_APP_DOWNLOAD_URL);
        mAction = getIntent().getStringExtra(INTENT_KEY_ACTION);

    }

    /**
     * Builds the launch intent with the same keys onCreate reads; none of the values are checked.
     */
    public static Intent getIntent(Context ctx, String customId, String packageName, String activity, String downloadUrl, String action) {
        Intent intent = new Intent(ctx, StartAftApkActivity.class);
        intent.putExtra(INTENT_KEY_CUSTOM_ID, customId);
        intent.putExtra(INTENT_KEY_APP_PACKAGGE, packageName);
        intent.putExtra(INTENT_KEY_APP_ACTIVITY, activity);
        intent.putExtra(INTENT_KEY_APP_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(INTENT_KEY_ACTION, action);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception, such as ActivityNotFoundException when the target is not installed, is
        // caught and turned into isStarted = false.
        try {
            Bundle bundle = new Bundle();
            String argsValue = String.format(ARG_VALUE_TUTOR_DETAIL, mAction, mCustomId);
            bundle.putString(ARG_NAME_TUTOR_DETAIL, argsValue);
            ComponentName cn = new ComponentName(mPackageName, mActivity);
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtras(bundle);
            startActivity(intent);
            isStarted = true;
        } catch (Exception e) {
            isStarted = false;
        }

        // The result code is always RESULT_OK. The caller tells success from failure by the
        // KEY_START_APK_RESULT boolean, and also receives the download URL.
        Intent intent = new Intent();
        intent.putExtra(KEY_START_APK_RESULT, isStarted);
        intent.putExtra(KEY_START_APK_RESULT_DOWNLOAD, mAppDownloadUrl);
        setResult(RESULT_OK, intent);
        // Finishing inside onResume means this activity shows no screen of its own.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = new Intent();
        intent.putExtra(KEY_START_APK_RESULT, isStarted);
        intent.putExtra(KEY_START_APK_RESULT_DOWNLOAD, mAppDownloadUrl);
        setResult(RESULT_OK, intent);
    }
}
