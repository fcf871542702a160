package com.nd.ele.android.exp.pk.vp.prepare.pk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;

/**
 * Stand-in (maker's e-learning PK module): the screen of a PK's prepare page ("pk_id").
 */
public class PkPrepareActivity extends ExpContainerActivity {

    public static void launch(Context context, String pkId) {
        context.startActivity(new Intent(context, PkPrepareActivity.class).putExtra("pk_id", pkId));
    }

    @Override
    protected Fragment createFragment() {
        return PkPrepareFragment.newInstance(getIntent().getStringExtra("pk_id"));
    }
}
