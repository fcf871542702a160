/*
 * Placeholder screen that shows a fixed service title in the header and hides the back button.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.android.slp.teacher.activity.base.BaseActivity;
import com.nd.app.factory.slp.teacher.R;

/**
 * 空白启动页
 */
public class CommonBlankActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_blank);

        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("双师服务");
        // INVISIBLE, rather than GONE, keeps the button's space so the title stays where the
        // layout puts it.
        findViewById(R.id.ibtn_back).setVisibility(View.INVISIBLE);
    }
}
