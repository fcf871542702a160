/*
 * Splits one wrong question's detail page into a View and a Presenter. The View draws the
 * question, the user's answers, mark, note, reasons, source, counts and flags. The Presenter loads
 * the question, takes click events and applies the wrong reasons and notes that come back to it.
 */
package com.nd.ele.android.exp.wq.detail.fragment;

import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserQuestionMark;
import com.nd.ele.android.exp.data.model.wq.Source;
import com.nd.ele.android.exp.data.model.wq.UserTag;
import com.nd.ele.android.exp.data.model.wq.WqReasonProperty;
import com.nd.ele.android.exp.wq.model.NoteReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the detail page of one wrong question.
 */
public interface WqDetailContract {
    interface View {
        void showQuestionAndAnswer(String questionContent, List<UserAnswerInfo.Sub> subUserAnswers, UserQuestionMark mark, int total);

        void showNote(String note);

        void showToastMessage(String msg);

        void showToastMessage(int resId);

        void showWrongReason(List<String> wrongReasons);

        void showSelectWrongReason(String wrongQuestionId, ArrayList<UserTag> wrongReasons);

        void showSource(Source source);

        void showWrongCount(int answerTimes, int wrongCount);

        void setLoadingIndicator(boolean showLoading);

        void showErrorIndicator(String msg);

        void showIsMastered(boolean isMastered);

        void showIsMarkKey(boolean isMarkKey);

        void refreshTotal(int total);
    }

    interface Presenter {
        void start();

        void unSubscribe();

        void refreshWrongReasonsView();

        void refreshQuestion();

        /**
         * Returns whether the property was applied; WqDetailPresenter returns false when the
         * question isn't loaded or the property belongs to another question.
         */
        boolean refreshWrongReasons(WqReasonProperty property);

        boolean refreshNote(NoteReturn noteReturn);

        void handleNoteClick();

        void handleWrongReasonClick();

        void handleMarkKeyClick();

        void handleMarkMasteredClick();

        /**
         * Only stores the count; it is used at the next draw of the question.
         */
        void setTotal(int total);
    }
}
