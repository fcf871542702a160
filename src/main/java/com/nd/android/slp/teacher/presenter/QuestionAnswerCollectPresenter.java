/*
 * Base presenter for adding and cancelling a collected student answer for a question. Each call
 * disables the view's collect button and marks its "question&owner" key as in flight in a map. On
 * success the ExamDataBiz cache is updated before the subclass's collectSuccess runs. On failure
 * with "FEP/EXAM_INVALID" the cached paper is marked disabled before collectFail runs. Subclasses
 * use isStudentQuestionCollecting to ask whether a request for a student's question is pending.
 */
package com.nd.android.slp.teacher.presenter;

import android.text.TextUtils;

import com.nd.android.slp.teacher.biz.ExamDataBiz;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.entity.CollectionItemInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IQuestionAnswerCollectView;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.android.slp.teacher.net.IBizCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class QuestionAnswerCollectPresenter<T extends IQuestionAnswerCollectView> extends BasePresenter<T> {
    /**
     * Maps a key from getRequestKey to true while a request is pending and false once it has
     * finished; a missing key means none was sent.
     */
    private Map<String, Boolean> mCollectRequestMap = new HashMap<>();

    /**
     * Returns without any request or button change when sessionId is empty.
     */
    protected void collectAnswer(final String type, final String paperId, final String examId, String examName,
                                 final String owner, final String sessionId, final String questionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        getView().initCollectButtonEnable(false);
        final String requestKey = getRequestKey(questionId, owner);
        mCollectRequestMap.put(requestKey, true);
        SlpTeacherNetBiz.addAnswerCollection(owner, examId, paperId, sessionId, questionId, examName, type,
                new IBizCallback<String>(getViewRef()) {
                    @Override
                    public void onSuccess(String result) {
                        // The cache is updated first so that getCollectionItemInfo can return the
                        // new entry passed to collectSuccess.
                        ExamDataBiz.instance().addCollect(owner, sessionId, questionId, type);
                        mCollectRequestMap.put(requestKey, false);
                        CollectionItemInfo collectionItemInfo = ExamDataBiz.instance()
                                .getCollectionItemInfo(questionId, sessionId);
                        collectSuccess(questionId, owner, collectionItemInfo);
                        getView().showToast(R.string.slp_collect_success);
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        // errorCode must be non-null here. For this code the shared paper info, if
                        // present, is marked disabled.
                        if (errorCode.equals("FEP/EXAM_INVALID")
                                && ExamDataBiz.instance().getPaperInfo() != null) {
                            ExamDataBiz.instance().getPaperInfo().setIs_disabled(true);
                        }
                        mCollectRequestMap.put(requestKey, false);
                        collectFail(questionId, owner);
                    }

                    @Override
                    protected int defaultErrorPrompt(String errorCode) {
                        // Chooses the toast text: exam invalid for that code, a generic collect
                        // failure for anything else.
                        return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid :
                                R.string.slp_collect_failed;
                    }
                });
    }

    /**
     * Unlike collectAnswer, this does not check for an empty session id before sending.
     */
    protected void cancelCollectAnswer(CollectionItemInfo collectionItemInfo, String examId) {
        final String owner = collectionItemInfo.getOwner();
        final String sessionId = collectionItemInfo.getSession_id();
        final String questionId = collectionItemInfo.getQuestion_id();
        final String type = collectionItemInfo.getType();
        getView().initCollectButtonEnable(false);
        final String requestKey = getRequestKey(questionId, owner);
        mCollectRequestMap.put(requestKey, true);
        SlpTeacherNetBiz.cancelAnswerCollection(owner, examId, sessionId, questionId, new IBizCallback<String>(getViewRef()) {
            @Override
            public void onSuccess(String result) {
                ExamDataBiz.instance().cancelCollect(sessionId, questionId, type);
                mCollectRequestMap.put(requestKey, false);
                // A null item tells the subclass the collection was removed.
                collectSuccess(questionId, owner, null);
                getView().showToast(R.string.slp_cancel_collect_success);
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if (errorCode.equals("FEP/EXAM_INVALID")
                        && ExamDataBiz.instance().getPaperInfo() != null) {
                    ExamDataBiz.instance().getPaperInfo().setIs_disabled(true);
                }
                mCollectRequestMap.put(requestKey, false);
                collectFail(questionId, owner);
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_exam_invalid :
                        R.string.slp_cancel_collect_failed;
            }
        });
    }

    /**
     * True only when both the question id and the user id match; collectQid and collectUid must be
     * non-null.
     */
    protected boolean verifyCollectIsCur(String collectQid, String collectUid, String curQid, String curUid) {
        return collectQid.equals(curQid) && collectUid.equals(curUid);
    }

    /**
     * A missing key or a finished request both give false.
     */
    protected boolean isStudentQuestionCollecting(String qid, String uid) {
        Boolean isCollecting = mCollectRequestMap.get(getRequestKey(qid, uid));
        if (isCollecting != null && isCollecting) {
            return true;
        }
        return false;
    }

    protected String getRequestKey(String qid, String uid) {
        // For example, qid "q1" and uid "u9" give "q1&u9".
        return qid + "&" + uid;
    }

    abstract void collectSuccess(String questionId, String studentUid, CollectionItemInfo collectionItemInfo);

    abstract void collectFail(String questionId, String studentUid);

}
