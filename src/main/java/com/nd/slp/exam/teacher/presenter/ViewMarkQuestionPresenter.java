/*
 * Shows a teacher one student's wrong questions one page at a time, with each question's body,
 * marking record and answer-collection state. init reads the parameters from the intent, builds
 * the page order from the wrong-question ids, then calls firstInitData. refreshData takes the
 * paper and question bodies from the ExamDataBiz cache, or, when opened externally, loads the
 * student's exam and then the question list from the network. Either path ends by requesting the
 * mark records of all wrong questions, after which the view is told the starting page and the page
 * count. Paging through goQuestion also fetches the exam's answer collection, and collect results
 * are applied only if they still match the current question and student.
 */
package com.nd.slp.exam.teacher.presenter;

import android.content.Intent;
import android.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.exam.teacher.biz.ConvertBiz;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.StuExamInfo;
import com.nd.slp.exam.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.slp.exam.teacher.entity.params.ErrorQuestionParams;
import com.nd.slp.exam.teacher.entity.question.NewImageAnswerInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionIdInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionInfo;
import com.nd.slp.exam.teacher.entity.question.SubImageAnswerInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IViewMarkQuestionView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description :   批阅过的错题 presenter( 只允许查看和批阅，非批阅状态，不允许后面的试题)
 */
public class ViewMarkQuestionPresenter extends QuestionAnswerCollectPresenter<IViewMarkQuestionView> {

    /**
     * Collection item for the current question and session, or null; goQuestion and collectSuccess
     * set it, and clickCollect uses it to choose between cancelling and collecting.
     */
    protected CollectionItemInfo mCollectionItemInfo;
    private PaperSummaryInfo mPaperSummaryInfo;
    /**
     * Question bodies, looked up by id rather than by position.
     */
    private List<QuestionInfo> mQuestionInfos;
    /**
     * Mark records from the server; stays null until the mark-list request succeeds, and
     * getQuestionInfo returns null until then.
     */
    private List<QuestionEleanMarkInfo> mQuestionEleanMarkInfos;
    /**
     * Position in mErrorQuestionOrderIds (the wrong-question pages), not in the whole paper.
     */
    private int mCurrentIndex;

    /**
     * Read from the "from_external" extra; when true, refreshData loads the student's exam from
     * the network instead of reading the ExamDataBiz cache.
     */
    private boolean mFromExternal;

    private ErrorQuestionParams mErrorQuestionParams;

    private List<QuestionIdInfo> mErrorQuestionIds;
    /**
     * Question ids in the order the wrong questions arrive in the params; entry i is the question
     * shown on page i.
     */
    private List<String> mErrorQuestionOrderIds = new ArrayList<>();
    /**
     * Question ids of the whole paper in paper order, used to map a wrong question to its position
     * in the full paper.
     */
    private List<String> mAllQuestionIds;

    public ViewMarkQuestionPresenter() {
    }

    /**
     * Missing params or an empty wrong-question list both close the activity, so the rest of the
     * class can assume params are set and at least one wrong question exists.
     */
    public void init(Intent intent) {
        mErrorQuestionParams = (ErrorQuestionParams) intent.getSerializableExtra("web_param");
        mFromExternal = intent.getBooleanExtra("from_external", false);
        if (mErrorQuestionParams == null) {
            getView().finishActivity();
        } else {
            // Starting page, 0 when the extra is absent.
            mCurrentIndex = intent.getIntExtra("question_index", 0);
            mErrorQuestionIds = mErrorQuestionParams.getError_questions();
            if (EmptyUtil.isEmpty(mErrorQuestionIds)) {
                getView().finishActivity();
            } else {
                // The page order must exist before any data arrives, because the page lookups
                // index into it.
                initQuestionOrder();
                firstInitData();
            }
        }
    }

    @Override
    public void refreshData() {
        if (mFromExternal) {
            initStuExamInfo();
        } else {
            // Cached path: an empty question list closes the page, and marks are fetched only when
            // bodies exist.
            mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
            mQuestionInfos = ExamDataBiz.instance().getQuestionInfos();
            if (EmptyUtil.isEmpty(mQuestionInfos)) {
                getView().finishActivity();
            } else {
                mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();
                getAllQuestionsMarkInfoFromServer();
            }
        }
    }

    /**
     * Rebuilds the list in place, flattening each part's identities in part order and skipping
     * null parts or parts without ids; parts [a, b] and [c] give [a, b, c], so c has paper index
     * 2.
     */
    private void initAllQuestionIds() {
        if (mAllQuestionIds == null) {
            mAllQuestionIds = new ArrayList<>();
        } else {
            mAllQuestionIds.clear();
        }
        if (mPaperSummaryInfo != null && !EmptyUtil.isEmpty(mPaperSummaryInfo.getParts())) {
            for (QuestionCategoryInfo info:mPaperSummaryInfo.getParts()) {
                if (info != null && !EmptyUtil.isEmpty(info.getQuestion_identities())) {
                    for (String qid:info.getQuestion_identities()) {
                        mAllQuestionIds.add(qid);
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the id is not in the paper.
     */
    private int getQuestionIndexFromAll(String qid) {
        return mAllQuestionIds.indexOf(qid);
    }

    private void initStuExamInfo() {
        SlpTeacherNetBiz.getStuExamInfo(mErrorQuestionParams.getExam_id(), mErrorQuestionParams.getId(), new IBizCallback<StuExamInfo, IViewMarkQuestionView>(getViewRef()) {
            @Override
            public void onSuccess(StuExamInfo result) {
                if (ViewMarkQuestionPresenter.this.getView() != null) {
                    if (result != null) {
                        // initQuestionInfo strips the id suffixes in place before it returns, so
                        // initAllQuestionIds, called next, flattens the already stripped ids.
                        mPaperSummaryInfo = result.getUser_data().getPaper();
                        initQuestionInfo();
                        initAllQuestionIds();
                    } else {
                        showFailureView();
                    }
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // The invalid-exam code gets its own prompt; every other code gets the generic
                // load-failure text.
                if (errorCode.equals("FEP/EXAM_INVALID")) {
                    return R.string.slp_te_exam_invalid;
                }
                return R.string.slp_te_get_data_failed;
            }

            @Override
            public void onFailure(int httpStatusCode, String errorCode, String errorMessage) {
                super.onFailure(httpStatusCode, errorCode, errorMessage);
                // An invalid exam closes the page instead of showing the failure view.
                if (errorCode.equals("FEP/EXAM_INVALID")) {//成绩失效
                    if (ViewMarkQuestionPresenter.this.getView() != null) {
                        ViewMarkQuestionPresenter.this.getView().finishActivity();
                    }
                } else {
                    showFailureView();
                }
            }
        });
    }

    /**
     * Keeps only the text before the first underscore of each identity, writing it back into the
     * paper's part list and collecting it for the request; "q1_2" becomes "q1", and an id without
     * an underscore is unchanged.
     */
    private void initQuestionInfo() {
        List<String> questions = new ArrayList<>();

        String[] arr;
        for (QuestionCategoryInfo info : mPaperSummaryInfo.getParts()) {
            int count = info.getQuestion_identities().size();
            for (int i = 0; i < count; i++) {
                arr = info.getQuestion_identities().get(i).split("_");
                info.getQuestion_identities().set(i, arr[0]);
                questions.add(arr[0]);
            }
        }

        // A successful reply with an empty list counts as a failure; otherwise the mark records
        // are requested next, so on this path marks are always loaded after the bodies.
        SlpTeacherNetBiz.getQuestionList(mPaperSummaryInfo.getPaper_id(), questions, new IBizCallback<List<QuestionInfo>, IViewMarkQuestionView>(getViewRef()) {
            @Override
            public void onSuccess(List<QuestionInfo> result) {
                if (ViewMarkQuestionPresenter.this.getView() != null) {
                    mQuestionInfos = result;
                    if (EmptyUtil.isEmpty(mQuestionInfos)) {
                        showFailureView();
                    } else {
                        getAllQuestionsMarkInfoFromServer();
                    }
                }
            }

            @Override
            public void onFailure(int httpStatusCode, String errorCode, String errorMessage) {
                super.onFailure(httpStatusCode, errorCode, errorMessage);
                showFailureView();
            }
        });
    }

    /**
     * 组织所有的错题的处理顺序，其实就是错题 qid 的数组
     */
    private void initQuestionOrder() {
        int count = mErrorQuestionIds.size();
        for (int i = 0; i < count; i++) {
            mErrorQuestionOrderIds.add(mErrorQuestionIds.get(i).getQuestion_id());
        }
    }

    /**
     * Returns the body and mark record for a page; either side may be null.
     */
    public Pair<QuestionInfo, QuestionEleanMarkInfo> refresh(int questionIndex) {
        QuestionInfo questionInfo = getQuestionInfo(questionIndex);
        QuestionEleanMarkInfo markInfo = getMarkInfo(questionIndex);
        return new Pair<>(questionInfo, markInfo);
    }

    /**
     * Returns null until the mark records have loaded, then searches the bodies by the page's
     * question id.
     */
    private QuestionInfo getQuestionInfo(int questionIndex) {
        if (mQuestionEleanMarkInfos == null) {
            return null;
        }

        String qid = mErrorQuestionOrderIds.get(questionIndex);
        for (QuestionInfo mQuestionInfo : mQuestionInfos) {
            if (mQuestionInfo.getId().equals(qid)) {
                return mQuestionInfo;
            }
        }

        return null;
    }

    /**
     * Linear search by question id; returns null when the server sent no record for that question.
     */
    private QuestionEleanMarkInfo getMarkInfo(int questionIndex) {
        String qid = mErrorQuestionOrderIds.get(questionIndex);
        for (QuestionEleanMarkInfo mQuestionEleanMarkInfo : mQuestionEleanMarkInfos) {
            if (mQuestionEleanMarkInfo.getQuestion_id().equals(qid)) {
                return mQuestionEleanMarkInfo;
            }
        }
        return null;
    }

    /**
     * Converts the remark and answer fields first, then gives the view the student id, the
     * starting page and a page count equal to the number of wrong questions.
     */
    private void getAllQuestionsMarkInfoSuccess() {
        convertReMarkInfoToObject(mQuestionEleanMarkInfos);
        int size;
        if (EmptyUtil.isEmpty(mErrorQuestionIds)) {
            size = 0;
        } else {
            size = mErrorQuestionIds.size();
        }
        getView().initComponent(mErrorQuestionParams.getUser_id(),mCurrentIndex, size);
        showSuccessView();
    }

    /**
     * One request covers every wrong question, keyed by exam id and session id (the params id).
     */
    private void getAllQuestionsMarkInfoFromServer() {
        List<String> qids = new ArrayList<>();
        for (QuestionIdInfo questionIdInfo : mErrorQuestionIds) {
            qids.add(questionIdInfo.getQuestion_id());
        }
        SlpTeacherNetBiz.getQuestionMarkList(mErrorQuestionParams.getExam_id(), mErrorQuestionParams.getId(), qids, new IBizCallback<List<QuestionEleanMarkInfo>, IViewMarkQuestionView>(getViewRef()) {
            @Override
            public void onSuccess(List<QuestionEleanMarkInfo> result) {
                if (ViewMarkQuestionPresenter.this.getView() != null) {
                    mQuestionEleanMarkInfos = result;
                    getAllQuestionsMarkInfoSuccess();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                if (errorCode.equals("FEP/EXAM_INVALID")) {
                    return R.string.slp_te_exam_invalid;
                }
                return R.string.slp_te_get_data_failed;
            }

            @Override
            public void onFailure(int httpStatusCode, String errorCode, String errorMessage) {
                // A failure arriving after the view is gone is dropped before the base class shows
                // its prompt.
                if (ViewMarkQuestionPresenter.this.getView() == null) {
                    return;
                }
                super.onFailure(httpStatusCode, errorCode, errorMessage);
                if (errorCode.equals("FEP/EXAM_INVALID")) {//过期
                    ViewMarkQuestionPresenter.this.getView().finishActivity();
                } else {
                    showFailureView();
                }
            }
        });
    }

    /**
     * 由于数据是有网络拉取下来的，因此需要单独转化 markRemarkItemInfos 和 imageAnswerInfo 成对应的对象（只做一次）
     */
    private void convertReMarkInfoToObject(List<QuestionEleanMarkInfo> questionEleanMarkInfos) {
        // Fills only fields that are still null, so records converted earlier are skipped; the
        // image answer is parsed with the sub-question count, which is 0 when subs is null.
        if (!EmptyUtil.isEmpty(questionEleanMarkInfos)) {
            for (QuestionEleanMarkInfo mQuestionEleanMarkInfo : questionEleanMarkInfos) {
                if (mQuestionEleanMarkInfo != null) {
                    if (mQuestionEleanMarkInfo.getMarkRemarkItemInfos() == null) {
                        List<MarkRemarkItemInfo> markRemarkItemInfos = ConvertBiz.convert2Obj_MarkRemark(mQuestionEleanMarkInfo.getMarking_remark());
                        mQuestionEleanMarkInfo.setMarkRemarkItemInfos(markRemarkItemInfos);
                    }
                    if (mQuestionEleanMarkInfo.getImageAnswerInfo() == null) {
                        int size;
                        if (mQuestionEleanMarkInfo.getSubs() == null) {
                            size = 0;
                        } else {
                            size = mQuestionEleanMarkInfo.getSubs().size();
                        }
                        NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = ConvertBiz.convert2Obj_ImageAnswerInfo(mQuestionEleanMarkInfo.getAnswer(), size);
                        mQuestionEleanMarkInfo.setImageAnswerInfo(imageAnswerInfo);
                    }
                }
            }
        }
    }

    /**
     * 跳转到其他的试题时，需要初始化除了试题和泡泡之以外的一些参数
     */
    public void goQuestion(int questionIndex) {
        // Fills the view right away with the page index, the question's paper-wide position and
        // its answer status, then loads the collection state asynchronously.
        mCurrentIndex = questionIndex;
        final QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        QuestionEleanMarkInfo questionEleanMarkInfo = getMarkInfo(mCurrentIndex);
        int answerStatus;
        if (questionEleanMarkInfo == null) {
            // Falls back to status 7 when the server returned no mark record for this question.
            answerStatus = 7;
        } else {
            answerStatus = questionEleanMarkInfo.getQuestion_answer_status();
        }
        getView().switchQuestion(mCurrentIndex,getQuestionIndexFromAll(questionInfo.getId()), answerStatus, questionInfo,questionEleanMarkInfo);

        // The index is captured so a reply arriving after further paging is dropped instead of
        // being shown on the current question.
        final int index = mCurrentIndex;
        // Fetches every collection item of the exam and keeps the first one whose question id and
        // session id both match the captured page.
        SlpTeacherNetBiz.getAnswerCollection( mErrorQuestionParams.getExam_id(), new IBizCallback<CollectionInfo, IToastView>() {
            @Override
            public void onSuccess(CollectionInfo result) {
                CollectionItemInfo item = null;
                if (result != null && result.getItems()!= null) {
                    String qid = mErrorQuestionOrderIds.get(index);
                    String sid = mErrorQuestionParams.getId();
                    for (CollectionItemInfo cur: result.getItems()) {
                        if (cur.getQuestion_id().equals(qid) && cur.getSession_id().equals(sid) ) {
                            item = cur;
                            break;
                        }
                    }
                }
                if (ViewMarkQuestionPresenter.this.getView() == null || index != mCurrentIndex) {
                    return;
                }
                mCollectionItemInfo = item;
                ViewMarkQuestionPresenter.this.getView().initCollectionInfo(item);
                // The collect button is enabled only when isStudentQuestionCollecting returns
                // false for this question and student.
                ViewMarkQuestionPresenter.this.getView().initCollectButtonEnable(!isStudentQuestionCollecting(questionInfo.getId(), mErrorQuestionParams.getUser_id()));
            }

            @Override
            public void onFailure(int httpStatusCode, String errorCode, String errorMessage) {
                super.onFailure(httpStatusCode, errorCode, errorMessage);
            }
        }) ;
    }

    public void toMarkComment() {
        // Opens the comment screen with only the current mark record's comment; the other
        // arguments are null and -1.
        QuestionEleanMarkInfo questionEleanMarkInfo = getMarkInfo(mCurrentIndex);
        if (mErrorQuestionParams != null) {
            IntentHelp.toMarkComment(getView().getViewActivity(), null, null, null, questionEleanMarkInfo.getComment(), -1);
        }
    }

    /////////答案收藏/////////////////////////////////////////////////////////////

    public void clickCollect(String newType) {
        // Clicking the type that is already collected cancels it; any other type, or no current
        // item, collects the current question with the new type.
        if (mCollectionItemInfo != null && mCollectionItemInfo.getType().equals(newType)) {
            cancelCollectAnswer(mCollectionItemInfo, mErrorQuestionParams.getExam_id());
        } else {
            String userId = mErrorQuestionParams.getUser_id();
            final QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
            collectAnswer(newType, mPaperSummaryInfo.getPaper_id(), mErrorQuestionParams.getExam_id(), mPaperSummaryInfo.getTitle(), userId,
                    mErrorQuestionParams.getId(), questionInfo.getId());
        }
    }

    @Override
    void collectSuccess(String qid, String uid, CollectionItemInfo result) {
        final QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if (getView() != null && verifyCollectIsCur(qid, uid, questionInfo.getId(), String.valueOf(mErrorQuestionParams.getUser_id()))) {
            mCollectionItemInfo = result;
            getView().initCollectionInfo(mCollectionItemInfo);
            getView().initCollectButtonEnable(true);
        }
    }

    @Override
    void collectFail(String qid, String uid) {
        final QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if (getView() != null && verifyCollectIsCur(qid, uid, questionInfo.getId(), String.valueOf(mErrorQuestionParams.getUser_id()))) {
            getView().initCollectButtonEnable(true);
        }
    }
}
