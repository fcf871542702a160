/*
 * Loads one wrong question by id and draws every part of it. Each later change, to the mark-key or
 * mastered flag, the wrong reasons or the note, is made on the loaded object and sent back with
 * updateWrongQuestion. Both the load and every save go through subscribe(), so the question the
 * server returns replaces the local one and the whole page is redrawn. Nothing can be changed
 * before the first load succeeds, because every handler checks question.
 */
package com.nd.ele.android.exp.wq.detail.fragment;

import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.manager.WrongReasonsCacheManager;
import com.nd.ele.android.exp.data.model.wq.UserTag;
import com.nd.ele.android.exp.data.model.wq.WqReasonProperty;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.ele.android.exp.wq.model.NoteReturn;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * E-learning wrong-question book, written from its callers: loads a wrong question and shows it;
 * the marks, reasons and note changed on the page are written back to the book.
 */
public class WqDetailPresenter implements WqDetailContract.Presenter {
    private final DataLayer.WqService service;
    private final WqDetailContract.View view;
    private final String wrongQuestionId;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until the first load succeeds; afterwards it is replaced by each object the service
     * returns.
     */
    private WrongQuestion question;
    /**
     * Passed to showQuestionAndAnswer on each draw; setTotal only stores it, so a new value
     * appears after the next load or save.
     */
    private int total;

    public WqDetailPresenter(DataLayer dataLayer, WqDetailContract.View view, String wrongQuestionId, String component, int total,
                             String userId) {
        this.service = dataLayer.getWqService();
        this.view = view;
        this.wrongQuestionId = wrongQuestionId;
        this.total = total;
    }

    @Override
    public void start() {
        view.setLoadingIndicator(true);
        refreshQuestion();
    }

    @Override
    public void refreshQuestion() {
        subscribe(service.getWrongQuestion(wrongQuestionId));
    }

    /**
     * Shared by the load and every save. On success the loading indicator is turned off and every
     * part of the view is redrawn from the returned question; on failure only the message is shown
     * and question keeps its current state.
     */
    private void subscribe(Observable<WrongQuestion> call) {
        subscriptions.add(call.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<WrongQuestion>() {
                    @Override
                    public void call(WrongQuestion loaded) {
                        question = loaded;
                        view.setLoadingIndicator(false);
                        // A question without a user answer passes null subs to the view.
                        view.showQuestionAndAnswer(loaded.getContent(), loaded.getUserAnswer() == null ? null : loaded.getUserAnswer().getSubs(),
                                loaded.getUserQuestionMark(), total);
                        view.showNote(loaded.getNote());
                        // Runs after question is set, so the reasons come from the new tags.
                        refreshWrongReasonsView();
                        view.showSource(loaded.getSource());
                        view.showWrongCount(loaded.getAnswerTimes(), loaded.getWrongTimes());
                        view.showIsMastered(loaded.isMastered());
                        view.showIsMarkKey(loaded.isMarkKey());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showErrorIndicator(throwable.getMessage());
                    }
                }));
    }

    private void save() {
        subscribe(service.updateWrongQuestion(wrongQuestionId, question));
    }

    @Override
    public void refreshWrongReasonsView() {
        if (question != null) {
            view.showWrongReason(WrongReasonsCacheManager.getInstance().getWrongReasons(question.getUserTags()));
        }
    }

    @Override
    public boolean refreshWrongReasons(WqReasonProperty property) {
        // A property for another question id is ignored and false is returned, so only the
        // matching page applies and saves it.
        if (question == null || property == null || !wrongQuestionId.equals(property.getWrongQuestionId())) {
            return false;
        }
        question.setUserTags(property.getWrongReasons());
        save();
        return true;
    }

    @Override
    public boolean refreshNote(NoteReturn noteReturn) {
        if (question == null || noteReturn == null || !wrongQuestionId.equals(noteReturn.getWrongQuestionId())) {
            return false;
        }
        question.setNote(noteReturn.getNote());
        save();
        return true;
    }

    /** The note editor is not in this app. */
    @Override
    public void handleNoteClick() {
        view.showToastMessage("笔记编辑不可用");
    }

    @Override
    public void handleWrongReasonClick() {
        if (question != null) {
            // A copy of the tags, or an empty list when there are none, so the selector never
            // edits the question's own list.
            view.showSelectWrongReason(wrongQuestionId, question.getUserTags() == null ? new ArrayList<UserTag>()
                    : new ArrayList<UserTag>(question.getUserTags()));
        }
    }

    @Override
    public void handleMarkKeyClick() {
        if (question != null) {
            // Toggled locally first; the question the save returns then replaces it and redraws
            // the flag.
            question.setMarkKey(!question.isMarkKey());
            save();
        }
    }

    @Override
    public void handleMarkMasteredClick() {
        if (question != null) {
            // Same toggle-then-save path as the mark-key flag.
            question.setMastered(!question.isMastered());
            save();
        }
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }
}
