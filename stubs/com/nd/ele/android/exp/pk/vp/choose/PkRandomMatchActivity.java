package com.nd.ele.android.exp.pk.vp.choose;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;

/**
 * Stand-in (maker's e-learning PK module): the screen of the random-match page; its config comes
 * by the intent ("pk_random_match_config").
 */
public class PkRandomMatchActivity extends ExpContainerActivity {
    static final String CONFIG = "pk_random_match_config";

    public static void launch(Context context, PkRandomMatchConfig config) {
        context.startActivity(new Intent(context, PkRandomMatchActivity.class).putExtra(CONFIG, config));
    }

    @Override
    protected Fragment createFragment() {
        return PkRandomMatchFragment.newInstance((PkRandomMatchConfig) getIntent().getSerializableExtra(CONFIG));
    }
}
