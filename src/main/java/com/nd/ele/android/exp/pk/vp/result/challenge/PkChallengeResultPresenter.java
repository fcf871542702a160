/*
 * Loads one match by its record id, keeps it in record and draws it; only then is the share
 * setting requested, with the pkId taken from the match. goChallenge and clickShareBtn read record
 * and do nothing until that load has succeeded. Subscriptions live in the base's mSubscriptions,
 * which unSubscribe clears.
 */
package com.nd.ele.android.exp.pk.vp.result.challenge;

import android.content.Context;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.data.util.UcManagerUtil;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchActivity;
import com.nd.ele.android.exp.pk.vp.choose.PkRandomMatchConfig;
import com.nd.ele.android.exp.pk.vp.result.base.PkBaseResultPresenter;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

import rx.functions.Action1;

/**
 * E-learning PK module, written from its callers: loads a match and offers a new challenge: of
 * another random opponent, or of the same rival again.
 */
public class PkChallengeResultPresenter extends PkBaseResultPresenter {
    private final PkChallengeResultContract.View view;
    private final String pkRecordId;
    /**
     * Null until getPkRecord succeeds; set on the UI thread.
     */
    private PkRecord record;

    public PkChallengeResultPresenter(DataLayer dataLayer, PkChallengeResultContract.View view, BaseSchedulerProvider schedulers,
                                      String pkRecordId, String userLatestAnswerTime) {
        super(dataLayer, schedulers);
        this.view = view;
        this.pkRecordId = pkRecordId;
    }

    public void start() {
        view.setLoadingIndicator(true);
        mSubscriptions.add(mPkGatewayService.getPkRecord(pkRecordId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PkRecord>() {
                    @Override
                    public void call(PkRecord pkRecord) {
                        // Stored before the share request, which depends on this record's pkId.
                        record = pkRecord;
                        view.setLoadingIndicator(false);
                        view.refreshView(pkRecord);
                        // Runs only after a successful load, since the pkId is known only from the
                        // record.
                        getShareSetting(pkRecord.getPkId());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view.isAddedFragment()) {
                            view.showErrorIndicator(throwable.getMessage());
                        }
                    }
                }));
    }

    /** A new challenge: of a random opponent, or of the rival of this match. */
    public void goChallenge(boolean changeOpponent) {
        // Clicks made before the match has loaded are ignored.
        if (record == null) {
            return;
        }
        if (changeOpponent) {
            PkRandomMatchActivity.launch(AppContextUtil.getContext(), new PkRandomMatchConfig.Builder().setPkId(record.getPkId()).build());
        } else {
            // The challenger's numeric id is compared as a string with the signed-in user's id.
            // Example: challenger 42 and user "42" make the user the challenger, so the rival is
            // the defender; any other user id makes the challenger the rival.
            boolean meChallenger = record.getChallenger() != null
                    && String.valueOf(record.getChallenger().getUserId()).equals(UcManagerUtil.getUserId());
            long rival = meChallenger ? record.getDefender().getUserId() : record.getChallenger().getUserId();
            PkGoPageHelper.goPagePkChallenge(AppContextUtil.getContext(), record.getPkId(), String.valueOf(rival));
        }
    }

    public void clickShareBtn(Context context) {
        // Ignored until the record is loaded; the share uses the match's PK id and name.
        if (record != null) {
            handleClickShareBtn(context, record.getPkId(), record.getName());
        }
    }

    @Override
    protected void showShareBtn() {
        view.showShareBtn();
    }

    public void unSubscribe() {
        // clear() cancels a pending load or share request and keeps mSubscriptions usable.
        mSubscriptions.clear();
    }
}
