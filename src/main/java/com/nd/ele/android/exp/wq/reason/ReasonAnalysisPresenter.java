/*
 * Requests the reason statistics for the stored filter once, then sums the counts and finds the
 * largest one in a single pass. When the sum is zero it shows the empty view. Otherwise every
 * reason becomes a pie slice with its share of the sum, and the largest reason's share and name go
 * to the hint.
 */
package com.nd.ele.android.exp.wq.reason;

import android.graphics.Color;

import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.wq.ReasonStat;
import com.nd.ele.android.exp.data.model.wq.WrongQuestionStatParam;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.wq.model.PieData;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * E-learning wrong-question book, written from its callers: counts the wrong reasons of the
 * questions filtered, shows their shares and names the most frequent one.
 */
public class ReasonAnalysisPresenter {
    /**
     * Slice i takes COLORS[i % 6], so a seventh reason reuses the first color.
     */
    private static final int[] COLORS = {Color.rgb(0x38, 0xAD, 0xFF), Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0x43, 0xA0, 0x47),
            Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x8E, 0x24, 0xAA), Color.rgb(0x9E, 0x9E, 0x9E)};
    private final DataLayer.WqService service;
    private final WrongQuestionStatParam param;
    private final ReasonAnalysisContract.View view;

    public ReasonAnalysisPresenter(DataLayer dataLayer, WrongQuestionStatParam param, ReasonAnalysisContract.View view) {
        this.service = dataLayer.getWqService();
        this.param = param;
        this.view = view;
    }

    public void start() {
        view.setLoadingIndicator(true);
        service.getReasonStats(param)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<List<ReasonStat>>() {
                    @Override
                    public void call(List<ReasonStat> stats) {
                        show(stats);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are shown only while the fragment is still added.
                        if (view.isAddedFragment()) {
                            view.showErrorIndicator(throwable.getMessage());
                        }
                    }
                });
    }

    private void show(List<ReasonStat> stats) {
        int all = 0;
        ReasonStat most = null;
        for (ReasonStat stat : stats) {
            all += stat.getCount();
            // The strict > keeps the first of several equal counts as the most frequent.
            if (most == null || stat.getCount() > most.getCount()) {
                most = stat;
            }
        }
        // Covers an empty list too; most is then null but never read, because the method returns
        // here first.
        if (all == 0) {
            view.setLoadingIndicator(false);
            view.setEmptyViewVisible(true);
            return;
        }
        view.setLoadingIndicator(false);
        List<PieData> slices = new ArrayList<PieData>();
        for (int i = 0; i < stats.size(); i++) {
            // Each share is count / all as a float: counts 3 and 1 give all 4 and slices of 0.75
            // and 0.25, and the hint gets formatPercent(0.75).
            slices.add(new PieData(stats.get(i).getReason(), stats.get(i).getCount() / (float) all, COLORS[i % COLORS.length]));
        }
        view.showReasonPieChart(slices);
        view.showHint(NumberUtil.formatPercent(most.getCount() / (double) all), most.getReason());
    }
}
