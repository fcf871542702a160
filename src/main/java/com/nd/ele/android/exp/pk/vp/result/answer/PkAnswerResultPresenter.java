/*
 * Starts two independent requests in start(): the answer result, shown through refreshView, and
 * the base presenter's share setting, both keyed by the config's pkId. Subscriptions go into the
 * base's mSubscriptions, which unSubscribe clears. The button handlers only read the immutable
 * config, so they work before any load finishes.
 */
package com.nd.ele.android.exp.pk.vp.result.answer;

import android.content.Context;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.pk.PkAnswerResult;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchActivity;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchConfig;
import com.nd.ele.android.exp.pk.vp.result.base.PkBaseResultPresenter;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import rx.functions.Action1;

/**
 * E-learning PK module, written from its callers: loads the result of the user's answering of a PK
 * and offers sharing when the project allows it.
 */
public class PkAnswerResultPresenter extends PkBaseResultPresenter {
    private final PkAnswerResultContract.View view;
    private final PkAnswerResultConfig config;

    public PkAnswerResultPresenter(DataLayer dataLayer, PkAnswerResultContract.View view, BaseSchedulerProvider schedulers,
                                   PkAnswerResultConfig config) {
        super(dataLayer, schedulers);
        this.view = view;
        this.config = config;
    }

    public void start() {
        view.setLoadingIndicator(true);
        mSubscriptions.add(mPkGatewayService.getPkAnswerResult(config.getPkId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PkAnswerResult>() {
                    @Override
                    public void call(PkAnswerResult result) {
                        // The indicator is turned off only on success.
                        view.setLoadingIndicator(false);
                        view.refreshView(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No error is shown once the fragment is detached.
                        if (view.isAddedFragment()) {
                            view.showErrorIndicator(throwable.getMessage());
                        }
                    }
                }));
        // Called right after subscribing, without waiting for the result, because the pkId comes
        // from the config rather than from the loaded result.
        getShareSetting(config.getPkId());
    }

    public void goChallenge() {
        // Always a random-match launch for the same PK, whatever the result was.
        PkRandomMatchActivity.launch(AppContextUtil.getContext(), new PkRandomMatchConfig.Builder().setPkId(config.getPkId()).build());
    }

    public void clickShareBtn(Context context) {
        handleClickShareBtn(context, config.getPkId(), config.getName());
    }

    /**
     * The base class's hook for showing sharing; it only forwards to the view.
     */
    @Override
    protected void showShareBtn() {
        view.showShareBtn();
    }

    public void unSubscribe() {
        mSubscriptions.clear();
    }
}
