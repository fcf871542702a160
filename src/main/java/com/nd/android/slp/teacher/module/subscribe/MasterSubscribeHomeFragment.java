/*
 * Shows a pull-to-refresh screen whose data comes from a MasterSubscribeHomePresenter, which
 * starts loading once the views are found in afterCreate and loads again on each swipe. The
 * presenter reports back through the public methods: loadOver stops the refresh spinner and
 * showNoSupportView reveals a hidden panel. The two click methods pass the current activity, and
 * for an item its date string, to IntentHelp to open other screens.
 */
package com.nd.android.slp.teacher.module.subscribe;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.module.subscribe.presenter.MasterSubscribeHomePresenter;
import com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingFragment;

public class MasterSubscribeHomeFragment extends BaseDatabindingFragment<MasterSubscribeHomeVm, MasterSubscribeHomeFragment, MasterSubscribeHomePresenter> {

    private SwipeRefreshLayout mSwipeLayout;

    private View mNoSupportView;


    /**
     * Attaches an empty Bundle, so getArguments() returns a Bundle instead of null.
     */
    public static MasterSubscribeHomeFragment newInstance() {
        MasterSubscribeHomeFragment fragment = new MasterSubscribeHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slp_fragment_master_subscribe_home;
    }

    @Override
    protected void afterCreate(View contentView, Bundle savedInstanceState) {
        // The refresh listener only asks the presenter to reload, and the spinner keeps turning
        // until loadOver is called.
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });

        mNoSupportView = findViewById(R.id.nosupport_view);

        // The views are looked up before the first load, so the presenter's callbacks can reach
        // both fields.
        mPresenter.firstInitData();
    }

    public void loadOver() {
        // This guards against a call that arrives before afterCreate has found the layout.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected MasterSubscribeHomePresenter createPresenter() {
        return new MasterSubscribeHomePresenter();
    }

    public void onSetClick() {
        IntentHelp.toSetMasterSubscribe(getActivity());
    }

    public void onItemClick(String date) {
        IntentHelp.toReservationRecord(getActivity(), date);
    }

    public void showNoSupportView() {
        mNoSupportView.setVisibility(View.VISIBLE);
    }
}
