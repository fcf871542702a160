/*
 * Pages through the questions of one paper for preview. The internal path takes the paper and
 * questions cached in ExamDataBiz: all questions once every submission is marked, otherwise only
 * the unmarked ones. The external path reads QuestionParams from the intent. It reuses cached
 * questions when they belong to the same paper; otherwise it fetches the paper summary, then the
 * question list. Positions index mViewQuestionIds, and mAllQuestionIds gives a question's place in
 * the whole paper.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.PaperInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.params.QuestionParams;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IQuestionPreviewView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.NetWorkUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class QuestionPreviewPresenter extends BasePresenter<IQuestionPreviewView> {
    private PaperInfo mPaperInfo;
    private String mTitle;
    /**
     * Position within mViewQuestionIds, not within the whole paper.
     */
    private int mCurrentIndex;
    private List<QuestionInfo> mViewQuestionInfos;
    private List<String> mViewQuestionIds;
    /**
     * Ids of every question in the paper, in order; getPaperSummaryInfo refills it in place.
     */
    private List<String> mAllQuestionIds;
    private String mPaperId;
    private boolean mExternal;
    /**
     * Kept so refreshData can run init again with the same intent.
     */
    private Intent intent;

    public QuestionPreviewPresenter() {
    }

    /**
     * The cached paper and ids are read before branching; the internal path requires a non-null
     * cached paper.
     */
    public void init(Intent intent) {
        this.intent = intent;
        mPaperInfo = ExamDataBiz.instance().getPaperInfo();
        mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();

        mExternal = intent.getBooleanExtra("from_external", false);
        if (mExternal) {
            initExternalQuestion(intent);
        } else {
            mPaperId = mPaperInfo.getPaper_id();
            mTitle = mPaperInfo.getTitle();
            // With 30 submitted and 30 marked the full set is shown; with 30 submitted and 25
            // marked only the unmarked set is shown.
            if (mPaperInfo.getSubmit_count() == mPaperInfo.getMark_count()) {
                mViewQuestionInfos = ExamDataBiz.instance().getQuestionInfos();
                mViewQuestionIds = ExamDataBiz.instance().getQuestionIds();
            } else {
                mViewQuestionInfos = ExamDataBiz.instance().getQuestionInfos_unmark();
                mViewQuestionIds = ExamDataBiz.instance().getQuestionIds_unmark();
            }
            mCurrentIndex = intent.getIntExtra("question_index", 0);
            // With no questions to show, the activity is closed instead of building the UI.
            if (EmptyUtil.isEmpty(mViewQuestionInfos)) {
                getView().finishActivity();
            } else {
                initUI();
            }
        }

    }

    @Override
    public void refreshData() {
        // Before init has stored an intent, the activity's own intent is used.
        if (intent == null && getViewRef().get() != null) {
            Intent newIntent = getViewRef().get().getViewActivity().getIntent();
            init(newIntent);
        } else {
            init(intent);
        }
    }

    private void initUI() {
        getView().initComponent(mTitle, mCurrentIndex, mViewQuestionInfos.size());
        // Components are set up in either case, but the success view appears only with network;
        // otherwise the net error view is shown.
        if (NetWorkUtil.checkNetWork(false)) {
            showSuccessView();
        } else {
            getView().showErrorView(R.string.slp_net_error, 0);
        }
    }

    private void initExternalQuestion(Intent intent) {
        // The intent must carry a QuestionParams under "web_param"; its question list gives the
        // ids to show.
        QuestionParams questionParams = (QuestionParams) intent.getSerializableExtra("web_param");
        mPaperId = questionParams.getPaper_id();
        mTitle = questionParams.getTitle();

        List<QuestionIdInfo> questionIdList = questionParams.getQuestions();
        mViewQuestionIds = new ArrayList<>();
        if (!EmptyUtil.isEmpty(questionIdList)) {
            for (QuestionIdInfo questionIdInfo : questionIdList) {
                mViewQuestionIds.add(questionIdInfo.getQuestion_id());
            }
        }
        List<QuestionInfo> questionInfoList = ExamDataBiz.instance().getQuestionInfos();
        // Cached infos are reused only for the same paper and when both lists are non-empty. They
        // follow the order of mViewQuestionIds, and ids not in the cache are skipped, so the info
        // list can be shorter.
        if (mPaperInfo != null && mPaperInfo.getPaper_id().equals(mPaperId)
                && !EmptyUtil.isEmpty(questionInfoList)
                && !EmptyUtil.isEmpty(mViewQuestionIds)) {
            mViewQuestionInfos = new ArrayList<>();
            for (String questionId : mViewQuestionIds) {
                for (QuestionInfo questionInfo : questionInfoList) {
                    if (questionId.equals(questionInfo.getId())) {
                        mViewQuestionInfos.add(questionInfo);
                        break;
                    }
                }
            }
            initUI();
        } else {
            getPaperSummaryInfo(mPaperId);
        }
    }

    private void getPaperSummaryInfo(final String paperId) {
        SlpTeacherNetBiz.getPaperSummaryInfo(paperId, new IBizCallback<PaperSummaryInfo>(getViewRef()) {
            @Override
            public void onSuccess(PaperSummaryInfo result) {
                if (getView() == null) {
                    return;
                }
                PaperSummaryInfo mPaperSummaryInfo = result;
                if (mPaperSummaryInfo == null || EmptyUtil.isEmpty(mPaperSummaryInfo.getParts())) {
                    getView().showToast(R.string.slp_loading_data_failed_paper_summary);
                    showFailureView();
                    return;
                }
                // Rebuilds the full id list in part order, skipping null parts and parts without
                // ids.
                mAllQuestionIds.clear();
                for (QuestionCategoryInfo categoryInfo : mPaperSummaryInfo.getParts()) {
                    if (categoryInfo == null || EmptyUtil.isEmpty(categoryInfo.getQuestion_identities())) {
                        continue;
                    }
                    for (String qid : categoryInfo.getQuestion_identities()) {
                        mAllQuestionIds.add(qid);
                    }
                }
                // When the external params named no questions, every question in the paper is
                // shown.
                if (EmptyUtil.isEmpty(mViewQuestionIds)) {
                    mViewQuestionIds.addAll(mAllQuestionIds);
                }
                initQuestionInfo(paperId, mViewQuestionIds);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                showFailureView();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_loading_data_failed_paper_summary;
            }

        });
    }

    private void initQuestionInfo(String paperId, List<String> questionIdList) {
        SlpTeacherNetBiz.getQuestionList(paperId, questionIdList, new IBizCallback<List<QuestionInfo>>(getViewRef()) {
            @Override
            public void onSuccess(List<QuestionInfo> result) {
                if (getView() == null) {
                    return;
                }
                // The fetched list replaces the view list, and an empty result shows the failure
                // view.
                mViewQuestionInfos = result;
                if (EmptyUtil.isEmpty(mViewQuestionInfos)) {
                    showFailureView();
                } else {
                    initUI();
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                showFailureView();
            }
        });
    }

    /**
     * Maps a position to its id, then searches the loaded infos linearly. It returns null when
     * that id has no loaded info; index must be within mViewQuestionIds.
     */
    private QuestionInfo getQuestionInfo(int index) {
        QuestionInfo questionInfo = null;
        String question_id = mViewQuestionIds.get(index);

        for (QuestionInfo info : mViewQuestionInfos) {
            if (info.getId().equals(question_id)) {
                questionInfo = info;
                break;
            }
        }

        return questionInfo;

    }

    public QuestionInfo refresh(int position) {
        QuestionInfo questionInfo = getQuestionInfo(position);
        return questionInfo;
    }

    /**
     * The current index is updated even when no info is found and the view is not switched.
     */
    public void goQuestion(int position) {
        mCurrentIndex = position;
        QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if (questionInfo == null) {
            return;
        }
        getView().switchQuestion(mCurrentIndex, getQuestionIndexFromAll(questionInfo.getId()), questionInfo);
    }

    /**
     * Gives -1 when the id is not in the full paper list.
     */
    private int getQuestionIndexFromAll(String questionId) {
        return mAllQuestionIds.indexOf(questionId);
    }

}
