/*
 * Pages through wrong questions in a detail view. start shows the question at the configured
 * index, and onCurrentWqChanged moves the card view and the pager to the same index. loadMoreData
 * sends the same search again and appends the next page to a local list. That list starts as a
 * copy of the config's questions, so its size is always the offset of the next request. Requests
 * run on the io scheduler and report on the ui scheduler; unSubscribe clears any that are still
 * pending.
 */
package com.nd.ele.android.exp.wq.detail;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;
import com.nd.ele.android.exp.wq.wqlist.WqListPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * E-learning wrong-question book, written from its callers: keeps the detail pager on the current
 * question and loads the next page of the search when the last one is reached.
 */
public class WqDetailContainerPresenter {
    private final DataLayer dataLayer;
    private final WqDetailContainerContract.View view;
    private final BaseSchedulerProvider schedulers;
    private final WqDetailContainerConfig config;
    /**
     * A copy, so appending pages leaves the config's own list unchanged. With 20 questions held,
     * the next request starts at offset 20.
     */
    private final List<WrongQuestion> questions;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WqDetailContainerPresenter(DataLayer dataLayer, WqDetailContainerContract.View view, BaseSchedulerProvider schedulers,
                                      WqDetailContainerConfig config) {
        this.dataLayer = dataLayer;
        this.view = view;
        this.schedulers = schedulers;
        this.config = config;
        this.questions = new ArrayList<WrongQuestion>(config.getWrongQuestions());
    }

    public void start() {
        onCurrentWqChanged(config.getCurrentIndex());
    }

    public void onCurrentWqChanged(int index) {
        view.setCardView(index);
        view.setCurrentPage(index);
    }

    public void handleAnswerCardClick() {
        view.showAnswerCard();
    }

    public void loadMoreData() {
        // With no search config there is no query to send again, so no request is made and the
        // progress dialog stays hidden.
        if (config.getConfig() == null) {
            return;
        }
        view.setProgressDialogVisible(true);
        WrongQuestionConfig search = config.getConfig();
        // Uses the list screen's tag encoding and page size LIMIT, with the number of questions
        // already held as the offset.
        subscriptions.add(dataLayer.getWqService().search(config.getUserId(), WqListPresenter.tags(search.getTags()), search.getMastered(),
                search.getMarkKey(), search.getQuestionTypes(), search.getWrongReasons(), search.getStartTime(), search.getEndTime(),
                search.getOrderBy(), questions.size(), WqListPresenter.LIMIT)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Action1<PagerContainer<WrongQuestion>>() {
                    @Override
                    public void call(PagerContainer<WrongQuestion> page) {
                        view.setProgressDialogVisible(false);
                        // A page with null items still redraws the detail with the list as it
                        // stands.
                        if (page.getItems() != null) {
                            questions.addAll(page.getItems());
                        }
                        // Hands the whole accumulated list to the view, not just the new page.
                        view.showDetailFragment(questions);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.setProgressDialogVisible(false);
                        // On failure the list is unchanged, so a later call asks for the same
                        // offset again.
                        view.showErrorIndicator(throwable.getMessage());
                    }
                }));
    }

    public void unSubscribe() {
        // clear cancels pending requests but leaves the composite usable, so loadMoreData can add
        // new ones afterwards.
        subscriptions.clear();
    }
}
