/*
 * Recomputes the title bar's totals from scratch on every update. The user's marks are collected
 * by question position, so marking a question again replaces its earlier entry. The defender's
 * side is summed from the config's marks up to and including a given position.
 */
package com.nd.ele.android.exp.pk.vp.container.title;

import com.nd.ele.android.exp.core.data.model.QuestionMarkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-learning PK module, written from its callers: adds up the user's marked answers (score, and the
 * share answered right as progress 0..100) and, in a challenge, the defender's up to the same
 * question.
 */
public class PkTitleBarPresenter implements PkTitleBarContract.Presenter {
    private final PkTitleBarContract.View view;
    private final PkTitleBarConfig config;
    /**
     * The map is keyed by question position, so re-marking the same question never counts it
     * twice.
     */
    private final Map<Integer, QuestionMarkInfo> marks = new HashMap<Integer, QuestionMarkInfo>();

    public PkTitleBarPresenter(PkTitleBarContract.View view, PkTitleBarConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public void start() {
        view.setChallengeScore(0f);
        view.setDefenderScore(0f);
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void updateChallengeScoreAndPassRate(QuestionMarkInfo info) {
        marks.put(info.getPosition(), info);
        float score = 0;
        int right = 0;
        for (QuestionMarkInfo mark : marks.values()) {
            score += mark.getScore();
            right += mark.isCorrect() ? 1 : 0;
        }
        view.setChallengeScore(score);
        // The division is integer and truncates. Marks scoring 2 (right), 0 (wrong) and 3 (right)
        // give a score of 5 and progress 2*100/3 = 66. The map cannot be empty here because an
        // entry was just added.
        view.setChallengeProgress(right * 100 / marks.size());
    }

    @Override
    public void updateDefenderScoreAndPassRate(int position) {
        List<QuestionMarkInfo> defender = config.getDefenderMarks();
        float score = 0;
        int right = 0;
        int count = 0;
        for (QuestionMarkInfo mark : defender) {
            // Every defender mark at or before the position is counted, so position 1 takes the
            // marks for questions 0 and 1. Duplicate positions in the list are each counted.
            if (mark.getPosition() <= position) {
                score += mark.getScore();
                right += mark.isCorrect() ? 1 : 0;
                count++;
            }
        }
        view.setDefenderScore(score);
        // With no defender marks up to this position, progress is 0, which avoids dividing by
        // zero.
        view.setDefenderProgress(count == 0 ? 0 : right * 100 / count);
    }
}
