/*
 * Launches a named activity in another installed app and reports back to its caller whether the
 * launch worked. getIntent packs the target package, activity, id, action and a download URL into
 * extras, and onCreate reads them back into fields. onResume builds an explicit component intent,
 * tries to start it, then sets the result and finishes at once. Every result carries the launch
 * flag and the download URL under the two public keys.
 */
package com.nd.slp.activroom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.sdp.slp.sdk.view.TitleActivity;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

public class StartAftApkActivity extends TitleActivity{
    /**
     * Public so the caller can read the launch flag and the download URL from the result intent.
     */
    public static final String KEY_START_APK_RESULT = "key_start_apk_result";
    public static final String KEY_START_APK_RESULT_DOWNLOAD = "KEY_START_APK_RESULT_DOWNLOAD";
    private static final String INTENT_KEY_CUSTOM_ID = "KEY_CUSTOM_ID";
    /**aft apk包名**/
    private static final String INTENT_KEY_APP_PACKAGGE = "INTENT_KEY_APP_PACKAGGE";
    /**aft apk 主入口**/
    private static final String INTENT_KEY_APP_ACTIVITY = "INTENT_KEY_APP_ACTIVITY";
    /**aft apk  下载地址**/
    private static final String INTENT_KEY_APP_DOWNLOAD_URL = "INTENT_KEY_APP_DOWNLOAD_URL";

    private static final String INTENT_KEY_ACTION = "INTENT_KEY_ACTION";//实时课堂的跳转具体的操作
    private static final String ARG_NAME_TUTOR_DETAIL = "args";
    /**
     * Template for the single extra sent to the target. Example: action "open" and id "7" give
     * {"action":"open", "id":"7"} under the key "args"; values go in unescaped.
     */
    private static final String ARG_VALUE_TUTOR_DETAIL = "{\"action\":\"%1$s\", \"id\":\"%2$s\"}";

    private String mCustomId;
    private String mPackageName;//APK包名
    private String mActivity;
    private String mAppDownloadUrl;
    private String mAction;
    /**
     * False until a launch succeeds; both onResume and onPause put it into the result.
     */
    private boolean isStarted;
    public static Intent getIntent(Context context, String customId, String apkPackageName, String apkActivity, String apkDownloadUrl, String action) {
        Intent intent = new Intent(context, StartAftApkActivity.class);
        intent.putExtra(INTENT_KEY_CUSTOM_ID, customId);
        intent.putExtra(INTENT_KEY_APP_PACKAGGE, apkPackageName);
        intent.putExtra(INTENT_KEY_APP_ACTIVITY, apkActivity);
        intent.putExtra(INTENT_KEY_APP_DOWNLOAD_URL, apkDownloadUrl);
        intent.putExtra(INTENT_KEY_ACTION, action);
        return intent;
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

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            // String.format renders a null action or id as the text null.
            String argsValue = String.format(ARG_VALUE_TUTOR_DETAIL, mAction, mCustomId);
            bundle.putString(ARG_NAME_TUTOR_DETAIL, argsValue);
            // Explicit component from the stored package and activity; any exception while
            // building or starting it, such as ActivityNotFoundException when the target is not
            // installed, is caught below and leaves isStarted false.
            ComponentName cn = new ComponentName(mPackageName, mActivity);

            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtras(bundle);
            startActivity(intent);
            isStarted = true;
        } catch (Exception e) {
            isStarted = false;

        }
        Intent intent = new Intent();
        intent.putExtra(KEY_START_APK_RESULT, isStarted);
        intent.putExtra(KEY_START_APK_RESULT_DOWNLOAD, mAppDownloadUrl);
        // The result code is RESULT_OK even when the launch failed, so the caller has to read
        // KEY_START_APK_RESULT.
        setResult(RESULT_OK, intent);
        // Finishing right after the attempt means each creation of this screen makes one launch
        // attempt.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the same values as onResume, so the result holds isStarted as it stands when the
        // screen is paused.
        Intent intent = new Intent();
        intent.putExtra(KEY_START_APK_RESULT, isStarted);
        intent.putExtra(KEY_START_APK_RESULT_DOWNLOAD, mAppDownloadUrl);
        setResult(RESULT_OK, intent);
    }
}
