/*
 * Supplies the base prepare presenter with its detail source: the PK gateway's getPkDetail, keyed
 * by the base's mExamId. The rest of the prepare page's behaviour lives in BasePreparePresenter.
 */
package com.nd.ele.android.exp.pk.vp.prepare.pk;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.pk.vp.prepare.base.BasePrepareFragment;
import com.nd.ele.android.exp.pk.vp.prepare.base.BasePreparePresenter;

import rx.Observable;

/**
 * E-learning PK module, written from its callers: the prepare page of a PK: the PK as the user sees
 * it.
 */
public class PkPreparePresenter extends BasePreparePresenter {

    public PkPreparePresenter(DataLayer dataLayer, BasePrepareFragment view, BaseSchedulerProvider schedulerProvider, String pkId) {
        super(dataLayer, view, schedulerProvider, pkId);
    }

    @Override
    protected Observable<PkDetailV2> loadDetail() {
        // No scheduling is set here; subscribeOn and observeOn are left to whoever subscribes.
        return mDataLayer.getPkGatewayService().getPkDetail(mExamId);
    }
}
