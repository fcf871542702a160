/*
 * Loads the quizzes of the configured session, packs them into a paper held by the shared cache
 * manager and asks the view to show the player. start() must run first, because it registers this
 * object for submit events. submit() reads the paper back from the cache manager, turns the user's
 * answers into an index-keyed map and sends it for the same session. A successful submit is
 * rebroadcast as a success event. unSubscribe() undoes the registration and drops pending
 * requests.
 */
package com.nd.ele.android.exp.wq.response;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * E-learning wrong-question book, written from its callers: loads the session's quizzes as the
 * paper to play; when the user hands it in, sends the answers (content by quiz index) and announces
 * the answers handed in.
 */
public class WqResponseContainerPresenter implements WqResponseContainerContract.Presenter {
    private final WqResponseContainerContract.View view;
    private final DataLayer.WqService service;
    private final WqResponseContainerConfig config;
    private final BaseSchedulerProvider schedulers;
    /**
     * Holds both the load request and any submit requests so that unSubscribe() can drop them
     * together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public WqResponseContainerPresenter(WqResponseContainerContract.View view, DataLayer dataLayer, WqResponseContainerConfig config,
                                        BaseSchedulerProvider schedulers) {
        this.view = view;
        this.service = dataLayer.getWqService();
        this.config = config;
        this.schedulers = schedulers;
    }

    @Override
    public void start() {
        view.setLoadingIndicator(true);
        EventBus.registerAnnotatedReceiver(this);
        // The request runs on the io scheduler and its result is handled on the ui scheduler, so
        // both callbacks may touch the view.
        subscriptions.add(service.getSessionQuizzes(config.getSessionId())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Action1<List<Quiz>>() {
                    @Override
                    public void call(List<Quiz> quizzes) {
                        ProblemContext paper = new ProblemContext();
                        // The total count is set before the quizzes are placed by index, so
                        // positions 0 to size-1 all fit; an empty list gives a paper with no
                        // quizzes.
                        paper.setTotalQuizCount(quizzes.size());
                        for (int i = 0; i < quizzes.size(); i++) {
                            paper.updateQuizByIndex(i, quizzes.get(i));
                        }
                        // The paper is stored in the cache manager singleton rather than passed to
                        // the view; submit() later reads it from there, so whatever sits there at
                        // submit time is what gets sent.
                        ExpCacheManager.getInstance().setProblemContext(paper);
                        view.showPaperPlayerFragment(new ExpCoreConfig.Builder().build());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is shown only while the fragment is still added, since the
                        // response can arrive after it has left.
                        if (view.isAddedFragment()) {
                            view.showErrorIndicator(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Any of the three submit events, manual, unconfirmed or automatic, leads here; the receiver
     * is registered only between start() and unSubscribe().
     */
    @ReceiveEvents(name = {"ele.exp.core.MANUAL_SUBMIT", "ele.exp.core.NO_CONFIRM_SUBMIT", "ele.exp.core.AUTO_SUBMIT"})
    private void submit() {
        ProblemContext paper = ExpCacheManager.getInstance().getProblemContext();
        // A LinkedHashMap keeps the keys in index order. Example with three quizzes where the
        // second is not done: {"0": content0, "1": null, "2": content2}.
        Map<String, String> answers = new LinkedHashMap<String, String>();
        // A missing paper yields an empty map, which is still submitted.
        for (int i = 0; paper != null && i < paper.getCurrentQuizCount(); i++) {
            Answer answer = paper.getUserAnswerByIndex(i);
            answers.put(String.valueOf(i), answer == null || !answer.isDone() ? null : answer.getContentStr());
        }
        subscriptions.add(service.submitAnswers(config.getSessionId(), answers)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new Action1<UserPaperAnswer>() {
                    @Override
                    public void call(UserPaperAnswer userPaperAnswer) {
                        // Other listeners learn the result through this event rather than through
                        // the view.
                        EventBus.postEvent("ele.exp.core.ON_SUBMIT_SUCCESS", userPaperAnswer);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showErrorIndicator(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void unSubscribe() {
        // Unregistering stops further submit events from reaching this object. clear()
        // unsubscribes pending requests but leaves the container usable if start() is called
        // again.
        EventBus.unregisterAnnotatedReceiver(this);
        subscriptions.clear();
    }
}
