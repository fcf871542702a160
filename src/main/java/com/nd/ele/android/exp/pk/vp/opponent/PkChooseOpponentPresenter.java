/*
 * Loads the signed-in user, the chosen rival and the PK detail in one zipped request, then shows
 * both players and, when a prediction exists, the rule line with chances left and the win, lose
 * and draw points. start() must run first: it stores the detail that remainingChances and
 * goChallenge read, and before that detail arrives a challenge goes straight through as unlimited.
 * The subscription is held in a CompositeSubscription that unSubscribe clears.
 */
package com.nd.ele.android.exp.pk.vp.opponent;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.model.pk.PkPrediction;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.data.util.UcManagerUtil;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchActivity;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchConfig;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * E-learning PK module, written from its callers: loads the user, the opponent and the PK, shows
 * them with the PK's rule; a challenge is refused once the user's chances are used up.
 */
public class PkChooseOpponentPresenter {
    private final DataLayer.PkGatewayService service;
    private final PkChooseOpponentContract.View view;
    private final BaseSchedulerProvider schedulers;
    private final String pkId;
    private final String rivalId;
    /**
     * Cleared by unSubscribe; clear() keeps the composite usable, so start() may be called again
     * afterwards.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until the zipped load succeeds; written only on the UI thread, in the success callback.
     */
    private PkDetailV2 detail;

    public PkChooseOpponentPresenter(DataLayer dataLayer, PkChooseOpponentContract.View view, BaseSchedulerProvider schedulers,
                                     String pkId, String rivalId) {
        this.service = dataLayer.getPkGatewayService();
        this.view = view;
        this.schedulers = schedulers;
        this.pkId = pkId;
        this.rivalId = rivalId;
    }

    public void start() {
        view.setLoadingIndicator(true);
        // zip emits once, after all three sources have emitted; an error in any one of them goes
        // to the error callback instead. rivalId must parse as a long: Long.parseLong throws in
        // start() itself, not through that callback.
        subscriptions.add(Observable.zip(service.getPkUser(pkId, UcManagerUtil.getUserIdLong()),
                service.getPkUser(pkId, Long.parseLong(rivalId)), service.getPkDetail(pkId),
                new Func3<PkUser, PkUser, PkDetailV2, Object[]>() {
                    @Override
                    public Object[] call(PkUser me, PkUser rival, PkDetailV2 pkDetail) {
                        return new Object[]{me, rival, pkDetail};
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Action1<Object[]>() {
                    @Override
                    public void call(Object[] loaded) {
                        // Stored before setPkRule so that remainingChances reads this detail.
                        detail = (PkDetailV2) loaded[2];
                        view.setLoadingIndicator(false);
                        view.refreshView((PkUser) loaded[0], (PkUser) loaded[1]);
                        PkPrediction prediction = detail.getPkPrediction();
                        // Without a prediction no rule line is shown at all.
                        if (prediction != null) {
                            view.setPkRule(remainingChances(), NumberUtil.formatPoint(prediction.getWinPkPoint()),
                                    NumberUtil.formatPoint(prediction.getLosePkPoint()), NumberUtil.formatPoint(prediction.getDrawnPkPoint()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is shown only while the fragment is still added; the loading
                        // indicator is left as it is.
                        if (view.isAddedFragment()) {
                            view.showErrorIndicator(throwable.getMessage(), true);
                        }
                    }
                }));
    }

    /** The challenges left to the user; -1 when unlimited. */
    private int remainingChances() {
        // A chance of -1 means no limit. Example: chance 5 with 3 PKs taken gives 2; with 7 taken
        // it gives max(0, -2) = 0.
        if (detail == null || detail.getPkVo() == null || detail.getPkVo().getChance() == -1) {
            return -1;
        }
        return Math.max(0, detail.getPkVo().getChance() - detail.getUserPkTimes());
    }

    public void goChallenge() {
        // 0 is reached only with a loaded detail and PkVo, so detail.getPkVo() below is non-null;
        // -1 or any positive count opens the challenge page.
        if (remainingChances() == 0) {
            view.showPkForbidDialog(pkId, detail.getPkVo().getName());
        } else {
            PkGoPageHelper.goPagePkChallenge(AppContextUtil.getContext(), pkId, rivalId);
        }
    }

    public void randomMatch() {
        PkRandomMatchActivity.launch(AppContextUtil.getContext(), new PkRandomMatchConfig.Builder().setPkId(pkId).build());
    }

    public void unSubscribe() {
        subscriptions.clear();
    }
}
