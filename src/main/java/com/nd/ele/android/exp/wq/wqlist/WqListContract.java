/*
 * Declares the view and presenter roles for the wrong-question list. The presenter turns the
 * user's filters, sort, chapter and teaching material into paged searches and session requests.
 * The view shows pages, empty and loading states, dialogs and the screens reached from the list.
 * It also reports how many rows it holds so that the next page can start there.
 */
package com.nd.ele.android.exp.wq.wqlist;

import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.wq.SortParam;
import com.nd.ele.android.exp.data.model.wq.TagParam;
import com.nd.ele.android.exp.data.model.wq.TagStat;
import com.nd.ele.android.exp.data.model.wq.WrongQuestion;
import com.nd.ele.android.exp.wq.model.WrongQuestionConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * E-learning wrong-question book, written from its callers: the list of wrong questions and what
 * drives it.
 */
public interface WqListContract {
    interface View {
        void showLatestWqList(List<WrongQuestion> wrongQuestions);

        void showMoreWrongQuestions(List<WrongQuestion> wrongQuestions);

        /**
         * The presenter uses this count as the offset of the next page, so it must equal the
         * number of rows loaded so far.
         */
        int getItemCount();

        /**
         * Receives 2 when every result is loaded and 3 when more remain.
         */
        void setRecyclerViewBottomState(int state);

        void setLoadingIndicator(boolean showLoading);

        void setRefreshing(boolean refreshing);

        void showErrorIndicator(String msg);

        void setEmptyViewVisible(boolean visible);

        void showToastMessage(String msg);

        void showToastMessage(int id);

        void showProgressDialog(boolean visible);

        void jumpToWrongRedo(UserExamSession userExamSession);

        void jumpToSimilarDo(UserExamSession userExamSession);

        /**
         * Gets the current teaching material as a tag, or null when there is none, together with
         * the chapter already chosen.
         */
        void showCatalogueDialog(TagParam tagParam, TagParam selectedParam);

        void showReasonAnalysisActivity(ArrayList<TagParam> idParam, ArrayList<TagParam> questionTypeParam,
                                        ArrayList<TagParam> wrongReasonParam, TagParam masterParam, TagParam markKeyParam,
                                        TagParam chapterParam, String title);

        /**
         * The total is the server's count of matches and can exceed the size of the list passed
         * in; the config carries the same search tags and order that produced the list.
         */
        void showWrongQuestionDetail(ArrayList<WrongQuestion> wrongQuestions, int currentIndex, int total, WrongQuestionConfig config);

        ArrayList<WrongQuestion> getWrongQuestions();

        void showMaterialChoiceDialog(int current);

        void refreshCurrentMaterial(int index);
    }

    interface Presenter {
        void start();

        void unSubscribe();

        void loadLeastWqList();

        void loadMoreData();

        void onReasonAnalysisBtnClick();

        void onCatalogueBtnClick();

        void onSimilarBtnClick();

        void onWrongRedoBtnClick();

        void onListItemClick(ArrayList<WrongQuestion> wrongQuestions, int index);

        void setSortParams(List<SortParam> sortParams);

        void setConditions(Boolean mastered, Boolean markKey, ArrayList<TagStat> questionTypes, ArrayList<TagStat> wrongReasons,
                           String startTime, String endTime);

        void setChapterParam(TagParam chapterParam);

        /**
         * The index points into the subject's teaching materials; switching reloads the list from
         * the first page.
         */
        void selectMaterial(int index);

        void handleMaterialBtnClick();
    }
}
