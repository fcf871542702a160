/*
 * Shows a list for a date taken from the launching intent, with pull-to-refresh, page-by-page
 * loading at the end of the list, a dropdown filter by status code and a confirm dialog for
 * cancelling an entry. The presenter gets the date before its first load, and loadover ends every
 * kind of loading at once. Two flags shared between the scroll callbacks and short-lived worker
 * threads decide whether the list footer is added, kept for a load-more call, or removed again.
 * Filter choices are written into the view model, and then the list is refreshed.
 */
package com.nd.android.slp.teacher.module.subscribe;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBody;
import com.nd.android.slp.teacher.module.subscribe.presenter.ReservationRecordPresenter;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.android.slp.teacher.widget.dialog.SubscribeConfirmDialog;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.BR;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindngActivity;

public class ReservationRecordActivity extends BaseDatabindngActivity<ReservationRecordVm, ReservationRecordActivity, ReservationRecordPresenter> {

    /**
     * This is the intent extra read in onCreateImpl, and its value goes to the presenter before
     * firstInitData.
     */
    public static final String INTENT_KEY_DATE = "INTENT_KEY_DATE";
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerViewExt mRecyclerViewExt;

    /**
     * True while no footer is showing: it is cleared when onScrollUp adds the footer and set again
     * in dismissLoadMore, so each scroll-up cycle adds at most one footer.
     */
    private boolean isCallDismissLoadMore = true;
    /**
     * Set by onLastItemVisible and cleared by onScrollUp, then read 50 ms later on a worker thread
     * to decide whether the new footer stays.
     */
    private boolean isCallLastItemVisible;
    private PopupWindow mFilterPopuWindow;

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_subscribe_recod_title));
        String date = getIntent().getStringExtra(INTENT_KEY_DATE);
        // The date is stored before firstInitData below, so the first request already has it.
        mPresenter.setDate(date);

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });
        mRecyclerViewExt = (RecyclerViewExt) findViewById(R.id.recycleViewExt);
        mRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                if (mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    Log.d(TAG, "====onScrollUp setDefaultFooterView()");
                    // For example, the first scroll up adds the footer and sets the flag to false,
                    // and later scroll ups do nothing until dismissLoadMore sets it back to true.
                    if (isCallDismissLoadMore) {
                        ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).setDefaultFooterView();
                        isCallDismissLoadMore = false;

                        isCallLastItemVisible = false;
                        // The worker waits 50 ms off the UI thread. If the end of the list was not
                        // reached in that window, it removes the footer again on the UI thread,
                        // because adapter changes must run there.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                //没有调用上拉加载更多
                                if (!isCallLastItemVisible) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadMore();
                                        }
                                    });
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                isCallLastItemVisible = true;
                Log.d(TAG, "====onLastItemVisible loadMore();" + "lastItemPosition :" + lastItemPosition);
                // The worker waits 100 ms and then calls loadMore on the UI thread. An interrupt
                // during the sleep skips loadMore, because runOnUiThread sits inside the try.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.loadMore();

                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });

        // The first load runs after both listeners are attached.
        mPresenter.firstInitData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slp_activity_reservation_record;
    }

    @Override
    protected ReservationRecordPresenter createPresenter() {
        return new ReservationRecordPresenter();
    }

    public void dismissLoadMore() {
        // Removing the footer sets isCallDismissLoadMore to true, so the next scroll up can show
        // the footer again.
        if (null != mRecyclerViewExt && mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
            ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).removeFooterView();
            isCallDismissLoadMore = true;
        }
    }

    /**
     * This ends every kind of loading in one call: the swipe spinner, the loading dialog from
     * showLoading and the load-more footer.
     */
    public void loadover() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }

        dismissLoading();
        dismissLoadMore();
    }

    public void onCancelSubscribeClick(final MasterSubscribeBody body) {
        // Only a body with status "not_start" gets the dialog. A null body or any other status is
        // ignored.
        if (body != null && "not_start".equals(body.getStatus())) {
            SubscribeConfirmDialog subscribeConfirmDialog =
                    new SubscribeConfirmDialog(this, null, Html.fromHtml(getString(R.string.slp_teacher_subscribe_time_limit_tip8)), getString(R.string.slp_teacher_subscribe_dialog_cnacel_subscribe),
                            getString(R.string.slp_teacher_subscribe_dialog_close), new SubscribeConfirmDialog.ButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The loading indicator stays up while the presenter checks the body,
                            // until dismissLoading runs, for example through loadover.
                            showLoading("");
                            mPresenter.checkSubscribeData(body);
                        }
                    });
            subscribeConfirmDialog.show();
        }
    }

    public void onFilterExpand(View view) {
        // The popup is built once, on the first expand, and reused. Its width matches the anchor
        // view, and it is bound to the same view model as the activity.
        if (mFilterPopuWindow == null) {
            View popFilterArea = LayoutInflater.from(this).inflate(R.layout.slp_popuwin_filter_subscribe_status, null, false);
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(popFilterArea);
            viewDataBinding.setVariable(BR.viewModel, mViewModel);

            mFilterPopuWindow = new PopupWindow(viewDataBinding.getRoot(), view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Setting a background drawable together with outside-touchable lets a tap outside the
            // popup close it.
            mFilterPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPopuWindow.setFocusable(true);
            mFilterPopuWindow.setOutsideTouchable(true);

            mFilterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every way of closing the popup resets isExpandFilter, so the expanded state
                    // matches the popup.
                    mViewModel.isExpandFilter.set(false);
                }
            });
        }

        mFilterPopuWindow.showAsDropDown(view);
        mViewModel.isExpandFilter.set(true);
    }

    public void onFilterItemClick(String code) {
        // The chosen code is stored in the view model before the refresh. If the popup was never
        // created, only the code changes and no refresh runs.
        mViewModel.currentStatusCode.set(code);
        if (mFilterPopuWindow != null) {
            mSwipeLayout.setRefreshing(true);
            mPresenter.refreshData();
            mFilterPopuWindow.dismiss();
        }
    }
}
