/*
 * Loads the data for the random-match screen. start shows the loading view and fires two
 * independent requests, the current user's pk profile and a page of up to PAGE_SIZE random
 * opponents, each run on the io scheduler and delivered on the ui scheduler. Every subscription
 * goes into one CompositeSubscription, so unSubscribe cancels whatever is still pending.
 * onRefreshing repeats only the opponent request.
 */
package com.nd.ele.android.exp.pk.vp.choose;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.pk.PkRandomUser;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.data.util.UcManagerUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 随机匹配人员列表
 */
class PkRandomMatchPresenter implements PkRandomMatchContract.Presenter {

    /**
     * Passed as the number of random opponents requested per load.
     */
    private static final int PAGE_SIZE = 5;
    private final CompositeSubscription mSubscriptions;
    private final PkRandomMatchContract.View mView;
    private final DataLayer.PkGatewayService mPkGatewayService;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final String mPkId;

    PkRandomMatchPresenter(
            DataLayer.PkGatewayService pkGatewayService,
            PkRandomMatchContract.View view,
            BaseSchedulerProvider baseSchedulerProvider,
            String pkId) {
        mPkGatewayService = pkGatewayService;
        mView = view;
        mSchedulerProvider = baseSchedulerProvider;
        mPkId = pkId;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        mView.setLoadingIndicator(true);
        getPkUser();
        pkRandomMatchV2();
    }

    @Override
    public void unSubscribe() {
        if (mSubscriptions != null) {
            // clear cancels the current subscriptions but keeps the composite usable, so later
            // start or onRefreshing calls can add new ones.
            mSubscriptions.clear();
        }
    }

    private void getPkUser() {

        // Uses the logged-in user's id; failures are only printed, so a failed profile load leaves
        // the header unfilled without an error view.
        Subscription subscription =
                mPkGatewayService.getPkUser(mPkId, UcManagerUtil.getUserIdLong())
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Action1<PkUser>() {
                            @Override
                            public void call(PkUser pkUser) {
                                if (pkUser != null) {
                                    mView.setPkUser(pkUser);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });

        mSubscriptions.add(subscription);
    }

    private void pkRandomMatchV2() {
        Subscription subscription =
                mPkGatewayService.pkRandomMatchV2(mPkId, PAGE_SIZE)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Action1<List<PkRandomUser>>() {
                            @Override
                            public void call(List<PkRandomUser> randomUserList) {
                                // Only this response hides the loading view; a null list is
                                // reported with the empty-match message instead of being shown as
                                // an empty list.
                                mView.setLoadingIndicator(false);
                                if (randomUserList == null) {
                                    mView.showErrorIndicator(R.string.ele_exp_pk_random_match_empty);
                                } else {
                                    mView.addHistoryList(randomUserList);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The exception's message goes straight to the view, which picks
                                // between a short message and the full fail view.
                                mView.showErrorIndicator(throwable.getMessage());
                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void onRefreshing() {
        // Refreshing neither shows the loading view nor reloads the user's profile; the fragment
        // shows its own spinner instead.
        pkRandomMatchV2();
    }
}
