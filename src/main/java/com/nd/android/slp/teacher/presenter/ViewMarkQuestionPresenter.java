/*
 * Drives a screen that steps through one student's wrong questions in an exam, showing each
 * question with its marking remarks, answer images and answer-collection state. init reads the
 * parameters from the Intent and builds the ordered question-ID list. refreshData then loads the
 * paper and questions, either from the ExamDataBiz cache or, for external launches, over the
 * network (student exam info, then question list). Both paths end by fetching mark info for every
 * wrong question. After that, goQuestion and refresh look items up by position in the
 * wrong-question order, and clickCollect with the collect callbacks keeps mCollectionItemInfo in
 * step with the shown question.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;
import android.util.Pair;

import com.nd.android.slp.teacher.biz.ConvertBiz;
import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.CollectionInfo;
import com.nd.android.slp.teacher.entity.CollectionItemInfo;
import com.nd.android.slp.teacher.entity.PaperSummaryInfo;
import com.nd.android.slp.teacher.entity.StuExamInfo;
import com.nd.android.slp.teacher.entity.mark.MarkRemarkItemInfo;
import com.nd.android.slp.teacher.entity.params.ErrorQuestionParams;
import com.nd.android.slp.teacher.entity.question.NewImageAnswerInfo;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import com.nd.android.slp.teacher.entity.question.QuestionIdInfo;
import com.nd.android.slp.teacher.entity.question.QuestionInfo;
import com.nd.android.slp.teacher.entity.question.SubImageAnswerInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IViewMarkQuestionView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于控制页面中所有子试题之间的跳转和答案显示，收藏等。
 */
public class ViewMarkQuestionPresenter extends QuestionAnswerCollectPresenter<IViewMarkQuestionView> {
    /**
     * Parameters from the launching Intent: exam ID, session ID (getId), student user ID and the
     * list of wrong questions; init finishes the activity when they are absent.
     */
    private ErrorQuestionParams mErrorQuestionParams;
    private List<QuestionIdInfo> mErrorQuestionIds;
    /**
     * Question bodies for the paper, either read from ExamDataBiz or returned by getQuestionList;
     * they are searched by ID, not by position.
     */
    private List<QuestionInfo> mQuestionInfos;
    /**
     * Mark info per wrong question from getQuestionMarkList; it stays null until that request
     * succeeds, and getQuestionInfo returns null until then.
     */
    private List<QuestionEleanMarkInfo> mQuestionEleanMarkInfos;
    /**
     * Question IDs in the same order as mErrorQuestionIds; mCurrentIndex and every index passed to
     * refresh and goQuestion are positions in this list.
     */
    private List<String> mErrorQuestionOrderIds = new ArrayList<>();
    // 用于存放试卷中所有子题的ID
    private List<String> mAllQuestionIds;
    // 用于描述当前切换到哪个题了
    private int mCurrentIndex;
    /**
     * True when launched with from_external, which makes refreshData fetch everything over the
     * network instead of reading ExamDataBiz.
     */
    private boolean mFromExternal;
    /**
     * Collection record for the current question and session, or null when none was found;
     * clickCollect uses it to choose between cancelling and collecting.
     */
    protected CollectionItemInfo mCollectionItemInfo;
    /**
     * Paper summary giving the parts, paper ID and title; clickCollect needs the ID and title.
     */
    private PaperSummaryInfo mPaperSummaryInfo;

    public ViewMarkQuestionPresenter() {
    }

    public void init(Intent intent) {
        mErrorQuestionParams = (ErrorQuestionParams) intent.getSerializableExtra("web_param");
        mFromExternal = intent.getBooleanExtra("from_external", false);
        if (mErrorQuestionParams == null) {
            getView().finishActivity();
        }else{
            // The start index comes from question_index, defaulting to 0, and is not checked
            // against the list size here.
            mCurrentIndex = intent.getIntExtra("question_index",0);
            mErrorQuestionIds = mErrorQuestionParams.getError_questions();
            if(EmptyUtil.isEmpty(mErrorQuestionIds)){
                getView().finishActivity();
            }else{
                // The order list is filled before firstInitData so it is ready for every later
                // lookup by index.
                initQuestionOrder();
                firstInitData();
            }
        }
    }

    @Override
    public void refreshData() {
        if(mFromExternal){
            //走一条基于慧考的流程
            initStuExamInfo();
        }else{
            // Cached path: the paper, questions and all-question IDs come from the ExamDataBiz
            // singleton; an empty question list closes the screen.
            mPaperSummaryInfo = ExamDataBiz.instance().getPaperSummaryInfo();
            mQuestionInfos = ExamDataBiz.instance().getQuestionInfos();
            if(EmptyUtil.isEmpty(mQuestionInfos)){
                getView().finishActivity();
            }else{
                mAllQuestionIds = ExamDataBiz.instance().getQuestionIds();
                getAllQuestionsMarkInfoFromServer();
            }
        }
    }

    /**
     * 把所有的子试题ID放到集合中。
     * */
    private void initAllQuestionIds(){
        // The list is reused and cleared so repeated loads don't stack IDs. Each part's
        // question_identities are appended in part order, skipping null parts and empty lists; for
        // example, parts [q1,q2] and [q3] give [q1,q2,q3].
        if (mAllQuestionIds == null) {
            mAllQuestionIds = new ArrayList<>();
        }else{
            mAllQuestionIds.clear();
        }
        if (mPaperSummaryInfo != null) {
            if (!EmptyUtil.isEmpty(mPaperSummaryInfo.getParts())) {
                for (QuestionCategoryInfo categoryInfo : mPaperSummaryInfo.getParts()) {
                    if (categoryInfo != null) {
                        if (!EmptyUtil.isEmpty(categoryInfo.getQuestion_identities())) {
                            for (String qid : categoryInfo.getQuestion_identities()) {
                                mAllQuestionIds.add(qid);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据题ID，找到所有子题中的下标
     * */
    private int getQuestionIndexFromAll(String qid){
        // Returns -1 when the ID is not in the paper list; goQuestion passes this straight to the
        // view as the whole-paper position.
        return mAllQuestionIds.indexOf(qid);
    }

    private void initStuExamInfo() {
        // Uses the session ID from getId together with the exam ID. Success continues into
        // initQuestionInfo, so the requests chain: exam info, question list, then mark info.
        SlpTeacherNetBiz.getStuExamInfo(mErrorQuestionParams.getExam_id(),
                mErrorQuestionParams.getId(), new IBizCallback<StuExamInfo>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(StuExamInfo result) {
                        if(getView()!=null){
                            if(result!=null){
                                mPaperSummaryInfo = result.getUser_data().getPaper();
                                // initQuestionInfo rewrites the part ID lists synchronously before
                                // its own request starts, so initAllQuestionIds, called right
                                // after, collects the already trimmed IDs.
                                initQuestionInfo();
                                initAllQuestionIds();
                            }else{
                                showFailureView();
                            }
                        }

                    }

                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        // FEP/EXAM_INVALID gets its own message; any other code gets the generic
                        // load-failure text.
                        if(errorCode.equals("FEP/EXAM_INVALID")){
                            return R.string.slp_exam_invalid;
                        }
                        return R.string.slp_get_data_failed;
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        // The base onFailure runs first, even if the view is gone; an invalid exam
                        // then closes the screen, and other errors show the failure view.
                        if(errorCode.equals("FEP/EXAM_INVALID")){
                            if (getView() != null) {
                                getView().finishActivity();
                            }
                        }else{
                            showFailureView();
                        }
                    }
                });
    }

    private void initQuestionInfo() {
        List<String> questionIds = new ArrayList<>();
        for (QuestionCategoryInfo categoryInfo : mPaperSummaryInfo.getParts()) {
            int size = categoryInfo.getQuestion_identities().size();
            for (int i = 0; i < size; i++) {
                // Keeps the text before the first underscore and writes it back into the part
                // list; for example, "q12_3" becomes "q12", and IDs without an underscore are
                // unchanged. These trimmed IDs are what getQuestionList is asked for.
                String[] questions = categoryInfo.getQuestion_identities().get(i).split("_");
                categoryInfo.getQuestion_identities().set(i, questions[0]);
                questionIds.add(questions[0]);
            }
        }

        SlpTeacherNetBiz.getQuestionList(mPaperSummaryInfo.getPaper_id(), questionIds,
                new IBizCallback<List<QuestionInfo>>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(List<QuestionInfo> result) {
                        if(getView()!=null){
                            mQuestionInfos = result;
                            // An empty or null result shows the failure view rather than finishing
                            // the screen, unlike the cached path in refreshData.
                            if(EmptyUtil.isEmpty(mQuestionInfos)){
                                showFailureView();
                            }else {
                                getAllQuestionsMarkInfoFromServer();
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
     * Copies each wrong question's ID in list order; it appends without clearing, so it is meant
     * to run once per presenter.
     */
    private void initQuestionOrder() {
        int size = mErrorQuestionIds.size();
        for (int i = 0; i < size; i++) {
            QuestionIdInfo info = mErrorQuestionIds.get(i);
            mErrorQuestionOrderIds.add(info.getQuestion_id());
        }
    }

    /**
     * 获取指定索引的题目及批注信息
     *
     * @param currentIndex  当前显示的题目索引
     * */
    public Pair<QuestionInfo, QuestionEleanMarkInfo> refresh(int currentIndex) {
        // Both lookups use the ID at currentIndex in mErrorQuestionOrderIds; the question part is
        // null until mark info has arrived, or when no question has that ID.
        QuestionInfo questionInfo = getQuestionInfo(currentIndex);
        QuestionEleanMarkInfo markInfo = getMarkInfo(currentIndex);
        return new Pair<>(questionInfo, markInfo);
    }


    private QuestionInfo getQuestionInfo(int currentIndex) {
        QuestionInfo result = null;
        // Mark info doubles as the loaded flag: before it arrives, no question is returned even if
        // mQuestionInfos is already set.
        if (mQuestionEleanMarkInfos != null) {
             String question_id = mErrorQuestionOrderIds.get(currentIndex);
            for (QuestionInfo info : mQuestionInfos) {
                if (info.getId().equals(question_id)) {
                    result = info;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 获取全部批注信息成功后的处理
     */
    private void getAllQuestionsMarkInfoSuccess() {
        // Remarks and image answers are parsed before the view is built, so each item is complete
        // when shown.
        convertReMarkInfoToObject(mQuestionEleanMarkInfos);
        // The view receives the student ID, the start index from the Intent and the number of
        // wrong questions as the total.
        int size = EmptyUtil.isEmpty(mErrorQuestionIds) ? 0 : mErrorQuestionIds.size();
        getView().initComponent(mErrorQuestionParams.getUser_id(),
                mCurrentIndex, size);
        showSuccessView();
    }

    /**
     * 从服务器获取全部试题的批注信息和非选择题答案
     */
    private void getAllQuestionsMarkInfoFromServer() {
        // Mark info is requested only for the wrong questions, keyed by exam and session.
        List<String> qids = new ArrayList<>();
        for (QuestionIdInfo info : mErrorQuestionIds) {
            qids.add(info.getQuestion_id());
        }
        SlpTeacherNetBiz.getQuestionMarkList(mErrorQuestionParams.getExam_id(), mErrorQuestionParams.getId(), qids, new IBizCallback<List<QuestionEleanMarkInfo>>(getViewRef()) {
            {
            }

            @Override
            public void onSuccess(List<QuestionEleanMarkInfo> result) {
                if (getView() != null) {
                    mQuestionEleanMarkInfos = result;
                    getAllQuestionsMarkInfoSuccess();
                }
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                if(errorCode.equals("FEP/EXAM_INVALID")){
                    return R.string.slp_exam_invalid;
                }
                return R.string.slp_get_data_failed;
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // Unlike the exam-info callback, the whole failure path, including the base
                // handler, is skipped once the view is gone.
                if (getView() != null) {
                    super.onFailure(httpCode, errorCode, errorMsg);
                    if(errorCode.equals("FEP/EXAM_INVALID")){
                        getView().finishActivity();
                    }else{
                        showFailureView();
                    }
                }
            }
        });
    }

    /**
     * 根据服务器返回的批注信息，解析生成批注对象。
     */
    private void convertReMarkInfoToObject(List<QuestionEleanMarkInfo> questionEleanMarkInfos) {
        if (!EmptyUtil.isEmpty(questionEleanMarkInfos)) {
            for (QuestionEleanMarkInfo markInfo : questionEleanMarkInfos) {
                if (markInfo != null) {
                    // Each object is parsed only while its parsed field is still null, so running
                    // this again over the same list does no repeated work.
                    if (markInfo.getMarkRemarkItemInfos() == null) {
                        List<MarkRemarkItemInfo> markRemarkItemInfos = ConvertBiz.convert2Obj_MarkRemark(markInfo.getMarking_remark());
                        markInfo.setMarkRemarkItemInfos(markRemarkItemInfos);
                    }
                    if (markInfo.getImageAnswerInfo() == null) {
                        // The sub-question count, 0 when subs is null, is passed with the raw
                        // answer to the image-answer conversion.
                        int subCount = markInfo.getSubs() == null ? 0 : markInfo.getSubs().size();
                        NewImageAnswerInfo<SubImageAnswerInfo> imageAnswerInfo = ConvertBiz.convert2Obj_ImageAnswerInfo
                                (markInfo.getAnswer(), subCount);
                        markInfo.setImageAnswerInfo(imageAnswerInfo);
                    }
                }
            }
        }
    }


    private QuestionEleanMarkInfo getMarkInfo(int currentIndex) {
        // A linear search returns the first mark item whose question ID matches, or null when none
        // does.
        String qid = mErrorQuestionOrderIds.get(currentIndex);
        for (QuestionEleanMarkInfo info : mQuestionEleanMarkInfos) {
            if (info.getQuestion_id().equals(qid)) {
                return info;
            }
        }
        return null;
    }

    public void goQuestion(final int index) {
        mCurrentIndex = index;
        final QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        QuestionEleanMarkInfo questionMarkInfo = null;
        questionMarkInfo = getMarkInfo(mCurrentIndex);
        int status;
        if(questionMarkInfo == null){
            //没有批注信息时使用默认状态
            status = 7;
        }else{
            status = questionMarkInfo.getQuestion_answer_status();
        }
        // The view gets two positions: mCurrentIndex within the wrong questions, and the
        // question's index within the whole paper from mAllQuestionIds, which is -1 when absent.
        getView().switchQuestion(mCurrentIndex, getQuestionIndexFromAll(questionInfo.getId()), status,questionInfo, questionMarkInfo);

        // The collection list covers the whole exam and is fetched after the view has switched;
        // the match for this question is filtered below.
        SlpTeacherNetBiz.getAnswerCollection(mErrorQuestionParams.getExam_id(), new IBizCallback<CollectionInfo>() {
            {
            }

            @Override
            public void onSuccess(CollectionInfo result) {
                // Drops stale replies: if the user moved to another question before this returned,
                // index no longer equals mCurrentIndex and the result is ignored.
                if (getView() == null || index != mCurrentIndex) {
                    return;
                }
                CollectionItemInfo itemInfo = null;
                if(result!=null && result.getItems()!=null){
                    String questionId = mErrorQuestionOrderIds.get(index);
                    String sessionId = mErrorQuestionParams.getId();
                    for(CollectionItemInfo item : result.getItems()){
                        // A record counts only when both question ID and session ID match, so
                        // another session's collection of the same question is not shown.
                        if(item.getQuestion_id().equals(questionId) && item.getSession_id().equals(sessionId)){
                            itemInfo = item;
                            break;
                        }
                    }
                }
                // Stored even when null, so a previous question's record never carries over.
                mCollectionItemInfo = itemInfo;
                getView().initCollectionInfo(itemInfo);
                // The button is enabled when isStudentQuestionCollecting reports false for this
                // question and student.
                getView().initCollectButtonEnable(!isStudentQuestionCollecting(questionInfo.getId(), mErrorQuestionParams.getUser_id()));
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
            }
        });

    }

    public void clickCollect(String type) {
        // Clicking the type already collected cancels it; any other type, or no record, starts a
        // new collect of the current question for this student and session.
        if(mCollectionItemInfo!=null && mCollectionItemInfo.getType().equals(type)){
            cancelCollectAnswer(mCollectionItemInfo, mErrorQuestionParams.getExam_id());
        }else{
            String owner = mErrorQuestionParams.getUser_id();
            QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
            collectAnswer(type, mPaperSummaryInfo.getPaper_id(),
                    mErrorQuestionParams.getExam_id(), mPaperSummaryInfo.getTitle(),
                    owner, mErrorQuestionParams.getId(), questionInfo.getId());
        }
    }

    /**收藏答案成功时，进行的处理
     */
    @Override
    void collectSuccess(String qid, String uid, CollectionItemInfo collectionItemInfo) {
        // Callbacks can arrive after the user has switched questions, so the result is applied
        // only when verifyCollectIsCur matches the callback's IDs to the current question and
        // student.
        QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if(getView()!=null && verifyCollectIsCur(qid, uid,
                questionInfo.getId(), String.valueOf(mErrorQuestionParams.getUser_id()))){
            mCollectionItemInfo = collectionItemInfo;
            getView().initCollectionInfo(mCollectionItemInfo);
            getView().initCollectButtonEnable(true);
        }
    }

    /**收藏答案失败时，进行的处理
     */
    @Override
    void collectFail(String qid, String uid) {
        QuestionInfo questionInfo = getQuestionInfo(mCurrentIndex);
        if(getView()!=null && verifyCollectIsCur(qid, uid,
                questionInfo.getId(), String.valueOf(mErrorQuestionParams.getUser_id()))){
            // Failure only re-enables the button; mCollectionItemInfo is left unchanged.
            getView().initCollectButtonEnable(true);
        }
    }
}
