package com.nd.ele.android.exp.pk.vp.records;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nd.ele.android.exp.common.base.ExpContainerActivity;

/**
 * Stand-in (maker's e-learning PK module): the screen of a PK's match records ("pk_id").
 */
public class PkRecordsActivity extends ExpContainerActivity {

    public static void launch(Context context, String pkId) {
        context.startActivity(new Intent(context, PkRecordsActivity.class).putExtra("pk_id", pkId));
    }

    @Override
    protected Fragment createFragment() {
        return PkRecordsFragment.newInstance(getIntent().getStringExtra("pk_id"));
    }
}
