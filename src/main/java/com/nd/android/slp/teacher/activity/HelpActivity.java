/*
 * Shows a help screen with a service hotline row and an email row. Tapping a row passes the text
 * currently shown in that row to the presenter's callPhone or sendEmail. The two TextViews are
 * looked up once in initComponent and kept in fields, so the shared click listener can read their
 * text later.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.presenter.HelpPresenter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;

public class HelpActivity extends BasePActivity<IBaseView, HelpPresenter>{

    private TextView mTvPhoneNum;
    private TextView mTvEmailAddress;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitleText(R.string.slp_help);

        initComponent();
        showContentView();
    }

    private void initComponent() {
        LinearLayout llytHotline = (LinearLayout) findViewById(R.id.llyt_hotline);
        LinearLayout llytEmail = (LinearLayout) findViewById(R.id.llyt_email);

        mTvPhoneNum = (TextView) llytHotline.findViewById(R.id.tv_service_hotline);
        mTvEmailAddress = (TextView) llytEmail.findViewById(R.id.tv_service_email);

        llytHotline.setOnClickListener(clickListener);
        llytEmail.setOnClickListener(clickListener);
    }

    /**
     * One listener serves both rows and tells them apart by view id. The number or address passed
     * on is whatever the TextView displays at tap time, not a fixed value. Taps arrive through
     * onNormalClick of OnPartRepeatClickListener rather than onClick.
     */
    private View.OnClickListener clickListener = new OnPartRepeatClickListener() {

        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.llyt_hotline) {
                mPresenter.callPhone(mTvPhoneNum.getText().toString());
            }else if (v.getId() == R.id.llyt_email) {
                mPresenter.sendEmail(mTvEmailAddress.getText().toString());
            }
        }
    };
}
