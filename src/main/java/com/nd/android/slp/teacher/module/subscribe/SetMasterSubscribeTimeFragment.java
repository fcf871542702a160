/*
 * One day page of the subscribe-time screen. The activity creates it with a view model already
 * holding the page position and arrow flags, and later fills in that day's data. The fragment
 * forwards its actions to the activity: pull-to-refresh reloads everything there, an arrow moves
 * the ViewPager, and a tap on an enabled range first fetches a fresh time limit, then passes its
 * effective time to the activity for checking and saving.
 */
package com.nd.android.slp.teacher.module.subscribe;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeTimeLimitBean;
import com.nd.android.slp.teacher.module.subscribe.presenter.SetMasterSubscribeTimePresenter;
import com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingFragment;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

public class SetMasterSubscribeTimeFragment extends BaseDatabindingFragment<SetMasterSubscribeTimeVm, SetMasterSubscribeTimeFragment, SetMasterSubscribeTimePresenter> {

    private static final String KEY_VIEW_MODEL = "KEY_VIEW_MODEL";
    private SwipeRefreshLayout mSwipeLayout;

    /**
     * The view model is set straight on the field before the presenter is built. The arguments
     * bundle is empty, so nothing about the page is kept in it.
     */
    public static SetMasterSubscribeTimeFragment newInstance(SetMasterSubscribeTimeVm viewModel){
        SetMasterSubscribeTimeFragment fragment = new SetMasterSubscribeTimeFragment();
        fragment.setViewModel(viewModel);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setViewModel(SetMasterSubscribeTimeVm viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slp_fragment_set_master_subscribe;
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The whole week is reloaded by the activity. Its `loadover` calls `loadOver` here
                // to stop this spinner.
                FragmentActivity activity = getActivity();
                if (activity instanceof SetMasterSubscribeTimeActivity) {
                    ((SetMasterSubscribeTimeActivity)activity).refreshData();
                }
            }
        });
        // Uses the presenter built in `createPresenter` from the view model given in
        // `newInstance`.
        mPresenter.firstInitData();
    }

    public void loadOver(){
        if(mSwipeLayout != null){
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected SetMasterSubscribeTimePresenter createPresenter() {
        // Depends on `setViewModel` having run already; `newInstance` does that before the
        // fragment is attached.
        return new SetMasterSubscribeTimePresenter(mViewModel);
    }

    /**
     * 设置或取消预约
     */
    public void setOrCancelSubscribe(final MasterSubscribeRangeBean subscribeRange, final MasterSubscribeRangeBean.Range range){
        // Ranges the refresh marked as disabled (period closed, status not 1, or already past)
        // ignore taps.
        if (range == null || (!range.isEnable())) {
            return;
        }
        // A tap toggles the slot: set it if not set, otherwise cancel it.
        final boolean isSet = !range.isSet();
        final FragmentActivity activity = getActivity();
        if (activity instanceof SetMasterSubscribeTimeActivity) {
            showLoading("");
            // A fresh limit is fetched on every tap so the activity can compare its effective time
            // with the cached one and catch a period that expired while the page was open.
            SlpTeacherNetBiz.getSubscribeTimeLimit(new IBizCallback<MasterSubscribeTimeLimitBean, SetMasterSubscribeTimeFragment>(mPresenter.getViewRef()) {
                @Override
                public void onSuccess(MasterSubscribeTimeLimitBean result) {
                    dismissLoading();
                    if (result != null) {
                        ((SetMasterSubscribeTimeActivity) activity).setOrCancelSubscribe(isSet, subscribeRange, range, result.getEffective_time());
                    } else {
                        // Without a limit the activity is not called, and only a toast is shown.
                        ToastManager.getInstance().showToast(getActivity(), R.string.slp_get_data_failed);
                    }
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                    dismissLoading();
                }
            });
        }
    }

    /**
     * @param isToLeft 是不是需要切换到左边一页
     * @param curentPos 当前的位置
     */
    public void setCurrentPage(boolean isToLeft, int curentPos) {
        // A negative position is ignored. The position comes from the page's view model and runs 0
        // to 6.
        if(curentPos < 0){
            return;
        }
        // Example: position 0 going left gives -1 and stops here; position 6 going right gives 7,
        // which is passed on. The last page's right arrow is hidden by the activity.
        int nextPos = 0;
        if(isToLeft){
            nextPos = curentPos - 1;
        } else {
            nextPos =  curentPos + 1;
        }
        if (nextPos < 0) {
            return ;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof SetMasterSubscribeTimeActivity) {
            ((SetMasterSubscribeTimeActivity)activity).setCurrentItem(nextPos);
        }
    }
}
