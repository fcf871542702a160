package com.nd.ele.android.exp.wq.response;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;

/**
 * Stand-in (maker's e-learning wrong-question book): the answering screen of a redo or
 * similar-questions session ("response_container_config").
 */
public class WqResponseContainerActivity extends ExpContainerActivity {

    public static void launch(Context context, WqResponseContainerConfig config) {
        context.startActivity(new Intent(context, WqResponseContainerActivity.class).putExtra("response_container_config", config));
    }

    @Override
    protected Fragment createFragment() {
        return WqResponseContainerFragment.newInstance((WqResponseContainerConfig) getIntent().getSerializableExtra("response_container_config"));
    }
}
