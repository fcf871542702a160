/*
 * Drives one quiz page at a fixed position. It reads answer state from ProblemContext and moves
 * between pages or hands the paper in only by posting events through ExpExtraEventProvider, never
 * by changing pages itself.
 */
package com.nd.ele.android.exp.core.player.quiz;

import com.nd.ele.android.exp.core.common.schedulers.BaseSchedulerProvider;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerType;
import com.nd.ele.android.exp.core.provider.ExpExtraEventProvider;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * E-learning exam player, written from its callers: loads the quiz into its page; submitting an
 * unanswered quiz is refused with a tip, an answered one shows its result (single-result papers) or
 * moves on; the last quiz hands the paper in.
 */
public class QuizPlayerPresenter implements QuizPlayerContract.Presenter {
    private final QuizPlayerContract.View view;
    private final ExpCoreConfig config;
    private final ProblemContext problemContext;
    private final int position;

    public QuizPlayerPresenter(QuizPlayerContract.View view, ExpCoreConfig config, BaseSchedulerProvider schedulers,
                               ProblemContext problemContext, int position) {
        this.view = view;
        this.config = config;
        this.problemContext = problemContext;
        this.position = position;
    }

    @Override
    public void start() {
        view.setLoadingIndicator(true);
        // Always loads the QTI player type. The view is expected to turn the loading indicator off
        // once the player is ready.
        view.loadQuizPlayer(QuizPlayerType.QTI);
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public boolean isDone() {
        Answer answer = problemContext.getUserAnswer(position);
        return answer != null && answer.isDone();
    }

    @Override
    public boolean isLastQuiz() {
        // The last position is count minus one. With 5 quizzes, position 4 is last, and with a
        // count of 0 every position counts as last.
        return position >= problemContext.getCurrentQuizCount() - 1;
    }

    @Override
    public void handleSubmitClick() {
        // The checks run in this order: an unfinished answer is refused first, and a single-result
        // paper shows the result before any paging. On such a paper even the last quiz only shows
        // its result, and handing in is left to the next button.
        if (!isDone()) {
            view.showUndoDialog();
        } else if (problemContext.getProblemType() == ProblemContext.TYPE_SINGLE_RESULT_RESPONSE) {
            // This branch relies on isDone() having just seen a non-null answer at this position.
            problemContext.getUserAnswer(position).setSuccessSubmit(true);
            view.showResponseResult();
            view.refreshNextBtn(true);
        } else if (isLastQuiz()) {
            ExpExtraEventProvider.postManualSubmit();
        } else {
            ExpExtraEventProvider.postChangePosition(position + 1);
        }
    }

    @Override
    public void handleNextClick() {
        if (isLastQuiz()) {
            ExpExtraEventProvider.postManualSubmit();
        } else {
            ExpExtraEventProvider.postChangePosition(position + 1);
        }
    }
}
