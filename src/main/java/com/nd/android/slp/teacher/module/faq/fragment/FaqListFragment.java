/*
 * Shows one question type's FAQ list in a swipe-to-refresh recycler view and hands every data
 * request to FaqListPresenter. newInstance packs the question type and a shared status filter into
 * the arguments. afterCreate unpacks them, initialises the presenter, and wires the
 * pull-to-refresh and bottom-of-list listeners. Searches, pull-to-refresh and scrolling all call
 * back into the presenter. loading and loadOver switch the swipe spinner, the list footer and the
 * host activity's progress bar on and off.
 */
package com.nd.android.slp.teacher.module.faq.fragment;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.databinding.BaseDatabindingFragment;
import com.nd.android.slp.teacher.module.faq.presenter.FaqListPresenter;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterFilter;
import com.nd.android.slp.teacher.module.faq.vm.FaqListViewModel;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class FaqListFragment extends BaseDatabindingFragment<FaqListViewModel,
        FaqListFragment, FaqListPresenter> {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerViewExt mRecyclerViewExt;
    /**
     * Last searched keyword. afterCreate sets it to "", and pull-to-refresh reuses it so a refresh
     * repeats the current search.
     */
    private String mKeyword;

    public FaqListFragment() {
    }

    /**
     * Returns the shared status filter read from the arguments; it stays null until afterCreate
     * has run.
     */
    public ObservableField<FaqCenterFilter> getmStatusFiler() {
        return mStatusFiler;
    }

    /**
     * Last status passed to refreshBySearch. It starts as null, and pull-to-refresh sends whatever
     * it holds.
     */
    private String mStatus;

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_faq_list;
    }

    @Override
    protected FaqListPresenter createPresenter() {
        return new FaqListPresenter();
    }

    private ObservableField<FaqCenterFilter> mStatusFiler;

    public static FaqListFragment newInstance(String questionType, ObservableField<FaqCenterFilter> statusFilter) {
        FaqListFragment fragment = new FaqListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FAQ_QUESTION_TYPE", questionType);
        bundle.putSerializable("KEY_FAQ_CENTER_STATUS_TYPE", statusFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refreshBySearch(String keyword, String status) {
        // A request goes out when the keyword is null, when the keyword changed, or when the
        // status differs both by equals and by reference. For example, with mKeyword "" and
        // mStatus null, calling ("", "resolved") loads page 0, while ("", null) does nothing.
        if (keyword == null || !keyword.equals(mKeyword) || (
                (status == null || !status.equals(mStatus)) && status != mStatus)) {
            mKeyword = keyword;
            mStatus = status;
            // Shows the progress bar first, and the request restarts from page 0.
            loading();
            mPresenter.requestData(0, mKeyword, status);
        }
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        String questionType = getArguments().getString("KEY_FAQ_QUESTION_TYPE", null);
        mStatusFiler = (ObservableField<FaqCenterFilter>) getArguments().getSerializable
                ("KEY_FAQ_CENTER_STATUS_TYPE");
        mKeyword = "";
        // The arguments are read before init because the presenter is initialised with the
        // question type.
        mPresenter.init(questionType);

        mRecyclerViewExt = (RecyclerViewExt) findViewById(R.id.recycleViewExt);
        mRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            {
            }

            @Override
            public void onScrollUp() {
                if (mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
                    ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).setDefaultFooterView();
                }
            }

            @Override
            public void onLastItemVisible(final int lastItemPosition) {
                // Waits 100 ms on a background thread, then runs refreshData on the UI thread. The
                // null check skips this if the fragment was detached during the wait.
                new Thread(new Runnable() {
                    {
                    }

                    public void run() {
                        try {
                            Thread.sleep(100);
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                {
                                }

                                @Override
                                public void run() {
                                    mPresenter.refreshData();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 0 with the current keyword and status.
                mPresenter.requestData(0, mKeyword, mStatus);
            }
        });
    }

    /**
     * Ends every loading indicator. The views are null-checked because they are only found in
     * afterCreate.
     */
    public void loadOver() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        if (mRecyclerViewExt != null && mRecyclerViewExt.getAdapter() instanceof RecyclerViewExtAdapter) {
            ((RecyclerViewExtAdapter) mRecyclerViewExt.getAdapter()).removeFooterView();
        }
        ((BasePActivity) getViewActivity()).dismissProgressBarLoading();
    }

    public void loading() {
        // Clears any earlier indicator first so that only the progress bar is shown.
        loadOver();
        ((BasePActivity) getViewActivity()).showProgressBarLoading();
    }
}
