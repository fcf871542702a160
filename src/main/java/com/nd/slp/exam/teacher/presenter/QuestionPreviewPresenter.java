/*
 * Drives a question preview screen, either from the paper and question lists cached in the
 * ExamDataBiz singleton or, when the intent is flagged as external, from ids passed in a
 * QuestionParams extra. init picks the source and fills mViewQuestionIds (the ids shown, in order)
 * and mViewQuestionInfos (their details). mAllQuestionIds holds every id of the paper and is used
 * only to map a shown question to its position in the whole paper. External previews fall back to
 * two chained network calls, paper summary then question details, before initUI builds the view.
 * After that, goQuestion and refresh look questions up by index in the shown list.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.PaperInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.params.QuestionParams;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IQuestionPreviewView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目预览页面逻辑
 */
@SuppressWarnings("unchecked")
public class QuestionPreviewPresenter extends BasePresenter<IQuestionPreviewView> {

    private List<String> mAllQuestionIds, mViewQuestionIds;
    private List<QuestionInfo> mViewQuestionInfos;
    private int mCurrentIndex;
    private String mPaperId, mTitle;
    private PaperInfo mPaperInfo;
    private boolean mExternal;
    private Intent intent;

    public QuestionPreviewPresenter() {
    }

    /**
     * The intent is kept so that refreshData can re-run the same setup. For a non-external preview
     * the cached paper info is read without a null check, so it must already be loaded.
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

            // A paper whose submit and mark counts are equal is fully marked and previews every
            // question. Otherwise only the unmarked subset is shown, so indexes refer to that
            // subset.
            if (mPaperInfo.getSubmit_count() == mPaperInfo.getMark_count()) {
                mViewQuestionInfos = ExamDataBiz.instance().getQuestionInfos();
                mViewQuestionIds = ExamDataBiz.instance().getQuestionIds();
            } else {
                mViewQuestionInfos = ExamDataBiz.instance().getQuestionInfos_unmark();
                mViewQuestionIds = ExamDataBiz.instance().getQuestionIds_unmark();
            }

            mCurrentIndex = intent.getIntExtra("question_index", 0);
            // With nothing to show, the screen closes instead of building a pager of zero items.
            if (EmptyUtil.isEmpty(mViewQuestionInfos)) {
                getView().finishActivity();
            } else {
                initUI();
            }
        }
    }

    @Override
    public void refreshData() {
        // Falls back to the host activity's intent when init has not stored one yet, for example
        // when refresh comes before init.
        if (intent == null && getViewRef().get() != null) {
            init(((IQuestionPreviewView) getViewRef().get()).getViewActivity().getIntent());
        } else {
            init(intent);
        }
    }

    /**
     * 初始化界面
     */
    private void initUI() {
        // The view gets the title, the starting index and the item count. The detail lists are
        // only read later, through refresh and goQuestion.
        getView().initComponent(mTitle, mCurrentIndex, mViewQuestionInfos.size());

        if (NetWorkUtil.checkNetWork(false)) {
            showSuccessView();
        } else {
            getView().showErrorView(R.string.slp_te_net_error, 0);
        }
    }

    /**
     * 外部预览获取试题数据
     *
     * @param intent
     */
    private void initExternalQuestion(Intent intent) {
        // The "web_param" extra is cast without a null check, so external callers must always
        // supply it.
        QuestionParams params = (QuestionParams) intent.getSerializableExtra("web_param");
        mPaperId = params.getPaper_id();
        mTitle = params.getTitle();

        List<QuestionIdInfo> questionIdList = params.getQuestions();
        mViewQuestionIds = new ArrayList<>();

        // Keeps the order given by the caller. An empty or missing list leaves mViewQuestionIds
        // empty, and the summary request later fills it with every id in the paper.
        if (!EmptyUtil.isEmpty(questionIdList)) {
            for (QuestionIdInfo item : questionIdList) {
                mViewQuestionIds.add(item.getQuestion_id());
            }
        }

        List<QuestionInfo> questionInfoList = ExamDataBiz.instance().getQuestionInfos();
        // The cache is reused only when it holds this same paper, has details, and specific ids
        // were requested. Any other case goes to the network.
        if (mPaperInfo != null && mPaperInfo.getPaper_id().equals(mPaperId) &&
                !EmptyUtil.isEmpty(questionInfoList) && !EmptyUtil.isEmpty(mViewQuestionIds)) {
            mViewQuestionInfos = new ArrayList<>();
            // Rebuilds the details in requested-id order. Ids with no cached match are skipped, so
            // the lists can differ in length: ids [a,b,c] against a cache holding a and c give
            // details [a,c].
            for (String questionId : mViewQuestionIds) {
                for (QuestionInfo item : questionInfoList) {
                    if (questionId.equals(item.getId())) {
                        mViewQuestionInfos.add(item);
                        break;
                    }
                }
            }

            initUI();
        } else {
            getPaperSummaryInfo(mPaperId);
        }
    }

    /**
     * 获取试卷概要（外部预览）
     *
     * @param paperId
     */
    private void getPaperSummaryInfo(final String paperId) {
        SlpTeacherNetBiz.getPaperSummaryInfo(paperId, new IBizCallback<PaperSummaryInfo, IQuestionPreviewView>(getViewRef()) {
            {
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_te_loading_data_failed_paper_summary;
            }

            @Override
            public void onSuccess(PaperSummaryInfo result) {
                if (getView() != null) {
                    if (result == null || EmptyUtil.isEmpty(result.getParts())) {
                        getView().showToast(R.string.slp_te_loading_data_failed_paper_summary);
                        showFailureView();
                    } else {
                        // The existing list is cleared and refilled rather than replaced, so any
                        // other holder of the same list instance sees the new ids.
                        mAllQuestionIds.clear();

                        // Ids are gathered part by part in the summary's order. Parts that are
                        // null or have no identities add nothing.
                        for (QuestionCategoryInfo partsItem : result.getParts()) {
                            if (partsItem == null || EmptyUtil.isEmpty(partsItem.getQuestion_identities())) {
                                continue;
                            }
                            for (String questionItem : partsItem.getQuestion_identities()) {
                                mAllQuestionIds.add(questionItem);
                            }
                        }

                        if (EmptyUtil.isEmpty(mViewQuestionIds)) {
                            mViewQuestionIds.addAll(mAllQuestionIds);
                        }
                        // Details are requested only for the ids to be shown, which may be a
                        // subset of the paper.
                        initQuestionInfo(paperId, mViewQuestionIds);
                    }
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
     * 根据试题id获取试题详情
     *
     * @param paperId
     * @param questionIds
     */
    private void initQuestionInfo(final String paperId, final List<String> questionIds) {
        SlpTeacherNetBiz.getQuestionList(paperId, questionIds, new IBizCallback<List<QuestionInfo>, IQuestionPreviewView>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(List<QuestionInfo> result) {
                if (getView() != null) {
                    // The server result replaces any earlier details. An empty or null list is
                    // reported as a failure.
                    mViewQuestionInfos = result;
                    if (EmptyUtil.isEmpty(mViewQuestionInfos)) {
                        showFailureView();
                    } else {
                        initUI();
                    }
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
     * 已知试题IDs 获取试题信息
     *
     * @param index
     * @return
     */
    private QuestionInfo getQuestionInfo(int index) {
        // A bad index throws from List.get. Otherwise the id is matched linearly against the
        // details, and null means that question's details never arrived.
        String question_id = mViewQuestionIds.get(index);
        for (QuestionInfo item : mViewQuestionInfos) {
            if (item.getId().equals(question_id)) {
                return item;
            }
        }

        return null;
    }

    /**
     * 获取试题详情
     *
     * @param index
     * @return
     */
    public QuestionInfo refresh(int index) {
        return getQuestionInfo(index);
    }

    /**
     * 选题
     *
     * @param index
     */
    public void goQuestion(int index) {
        // The index is stored before the lookup, so it changes even when the question is not found
        // and the view is not switched.
        mCurrentIndex = index;
        QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if (questionInfo == null) {
            return;
        }
        // The second argument is the position in the whole paper, or -1 if the id is absent there.
        getView().switchQuestion(mCurrentIndex, getQuestionIndexFromAll(questionInfo.getId()), questionInfo);
    }

    /**
     * 获取试题在所有试题中的序号
     *
     * @param questionId
     * @return
     */
    private int getQuestionIndexFromAll(String questionId) {
        return mAllQuestionIds.indexOf(questionId);
    }
}
