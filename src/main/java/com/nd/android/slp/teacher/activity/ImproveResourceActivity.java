/*
 * Hosts the improve-resource screen. onCreate hands the launching Intent to the presenter.
 * initComponent, part of the view interface, sets the title and puts an H5ImproveResourceFragment
 * built from the given parameters and resource limit into the content container.
 */
package com.nd.android.slp.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.fragment.H5ImproveResourceFragment;
import com.nd.android.slp.teacher.presenter.ImproveResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IImproveResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

public class ImproveResourceActivity extends BasePActivity<IImproveResourceView, ImproveResourcePresenter>
        implements IImproveResourceView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_resource);

        mPresenter.init(getIntent());
    }

    @Override
    protected ImproveResourcePresenter createPresenter() {
        return new ImproveResourcePresenter();
    }

    @Override
    public void initComponent(ImproveResourceParams params, int resourceLimit) {
        setTitleText(R.string.slp_improve_resource);

        // Using replace rather than add means a repeated call swaps out any fragment already in
        // fl_content instead of stacking another. commit schedules the transaction rather than
        // running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, H5ImproveResourceFragment.newInstance(params, resourceLimit));
        ft.commit();
    }
}
