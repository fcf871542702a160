package com.nd.ele.android.exp.pk.vp.prepare.base;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.service.DataLayer;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Stand-in (maker's e-learning PK module): loads what a prepare page shows and hands it to the
 * page; a failure is shown on the page with a retry.
 */
public abstract class BasePreparePresenter {
    protected final DataLayer mDataLayer;
    protected final BasePrepareFragment mView;
    protected final BaseSchedulerProvider mSchedulerProvider;
    protected final String mExamId;
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected BasePreparePresenter(DataLayer dataLayer, BasePrepareFragment view, BaseSchedulerProvider schedulerProvider, String examId) {
        mDataLayer = dataLayer;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mExamId = examId;
    }

    protected abstract Observable<PkDetailV2> loadDetail();

    public void start() {
        mView.setLoadingIndicator(true);
        getPkDetail();
    }

    public void getPkDetail() {
        mSubscriptions.add(loadDetail()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PkDetailV2>() {
                    @Override
                    public void call(PkDetailV2 detail) {
                        mView.setLoadingIndicator(false);
                        mView.refreshView(detail);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showErrorIndicator(throwable.getMessage());
                    }
                }));
    }

    /** The page found the PK's state out of step with its times: load it again. */
    public void refreshExamDetailByErrorStatus() {
        getPkDetail();
    }

    public void unSubscribe() {
        mSubscriptions.clear();
    }
}
