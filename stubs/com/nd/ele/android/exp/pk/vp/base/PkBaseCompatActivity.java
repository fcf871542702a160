package com.nd.ele.android.exp.pk.vp.base;

import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;

/**
 * Stand-in (maker's e-learning PK module): the base of the PK screens.
 */
public abstract class PkBaseCompatActivity extends BaseCoreCompatActivity {
}
