/*
 * Shows one PPT player fragment in forced landscape. A caller builds the launch Intent with
 * getIntent, and onCreate reads the asset id, resource id and origin type from it, then attaches a
 * PPTPlayingFragment to R.id.container unless one is already there. On back press the activity
 * asks the fragment to update its log. It then posts an UpdateProgressEvent with the resource id
 * on the default EventBus and returns the current page and total page count with RESULT_OK before
 * finishing.
 */
package com.nd.slp.student.mediaplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.BaseActivity;
import com.nd.slp.student.mediaplay.model.UpdateProgressEvent;

import de.greenrobot.event.EventBus;

/**
 * 播放PPT
 */
public class MediaPptPlayingActivity extends BaseActivity {

    public static final String KEY_PPT_ID = "KEY_PPT_ID";
    public static final String KEY_RESOURCE_ID = "KEY_RESOURCE_ID";
    public static final String KEY_TOTAL_PAGE = "key_total_page";
    public static final String KEY_PLAY_PAGE = "key_play_page";
    public static final String KEY_ORIGIN_TYPE = "key_origin_type";

    public static final int ORIGIN_FROM_OTHERS = 0;//从其他模块进入
    public static final int ORIGIN_FROM_MICRO_COURSE = 1;//从试听课程，精品课程进入

    private PPTPlayingFragment mPptPlayingFragment;
    private String mResourceId;

    public MediaPptPlayingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so that the inflated layout picks up this theme's
        // attributes.
        setTheme(R.style.SlpAppNoTileTheme);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
        setContentView(R.layout.activity_ppt_playing);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();

        String mAssetId = intent.getStringExtra(KEY_PPT_ID);
        mResourceId = intent.getStringExtra(KEY_RESOURCE_ID);
        // When the caller sets no origin, the type defaults to ORIGIN_FROM_OTHERS (0).
        int mOriginType = intent.getIntExtra(KEY_ORIGIN_TYPE, ORIGIN_FROM_OTHERS);

        // When the activity is recreated, the fragment manager has already restored the fragment
        // into the container. Reusing it here avoids stacking a second player on top of the first.
        mPptPlayingFragment = (PPTPlayingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mPptPlayingFragment == null) {
            mPptPlayingFragment = PPTPlayingFragment.getInstance(mAssetId, mResourceId, mOriginType);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mPptPlayingFragment).commit();
        }
    }

    /**
     * @param cxt        上下文 not null
     * @param assetId    pptId not null
     * @param resourceId resId 可为空
     * @return intent
     */
    public static Intent getIntent(Context cxt, String assetId, @Nullable String resourceId, int originType) {
        Intent intent = new Intent(cxt, MediaPptPlayingActivity.class);
        intent.putExtra(KEY_PPT_ID, assetId);
        intent.putExtra(KEY_RESOURCE_ID, resourceId);
        intent.putExtra(KEY_ORIGIN_TYPE, originType);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // When no fragment exists, no result is set, so the caller receives the default
        // RESULT_CANCELED with no page extras.
        if (mPptPlayingFragment != null) {
            mPptPlayingFragment.updateLog();
            setBackResult(mPptPlayingFragment.getCurrentPptPos(), mPptPlayingFragment.getTotalPage());
        }
        finish();
    }


    private void setBackResult(int pageEnd, int totalPage) {
        // resourceId may be null, as getIntent allows, in which case the posted event carries
        // null.
        EventBus.getDefault().post(new UpdateProgressEvent(mResourceId)); //微课或者试听课列表上报进度
        Intent intent = new Intent();
        intent.putExtra(KEY_TOTAL_PAGE, totalPage);
        // The fragment's position is turned into a page number by adding one. For example,
        // position 4 with 10 pages returns KEY_PLAY_PAGE 5 and KEY_TOTAL_PAGE 10.
        intent.putExtra(KEY_PLAY_PAGE, pageEnd + 1);
        setResult(Activity.RESULT_OK, intent);
    }
}
