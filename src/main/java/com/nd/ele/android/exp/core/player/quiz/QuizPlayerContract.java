/*
 * Declares the contract between one quiz page and its presenter: the presenter tells the view what
 * to show, and the view passes submit and next taps back to the presenter.
 */
package com.nd.ele.android.exp.core.player.quiz;

import com.nd.ele.android.exp.core.player.quiz.adapter.base.QuizPlayerType;

/**
 * E-learning exam player, written from its callers: the page of one quiz and what drives it.
 */
public interface QuizPlayerContract {
    interface View {
        void showResponseResult();

        /**
         * isShowResult is true once the quiz's result is shown, which lets the view change the
         * next button to match.
         */
        void refreshNextBtn(boolean isShowResult);

        /**
         * Shown when submit is tapped before the quiz is answered.
         */
        void showUndoDialog();

        void setSubmitAnswerLoadingIndicator(boolean active);

        void loadQuizPlayer(QuizPlayerType quizPlayerType);

        void showToast(String msg);

        void setLoadingIndicator(boolean active);

        void showErrorIndicator(Throwable throwable);
    }

    /**
     * start loads the player. isDone and isLastQuiz reflect the answer state held for this page's
     * position.
     */
    interface Presenter {
        void start();

        void unSubscribe();

        void handleSubmitClick();

        void handleNextClick();

        boolean isDone();

        boolean isLastQuiz();
    }
}
