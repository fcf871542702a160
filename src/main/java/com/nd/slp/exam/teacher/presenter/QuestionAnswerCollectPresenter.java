/*
 * Shared base for presenters that collect or uncollect a student's answer to a question. Each
 * request disables the view's collect button and flags its question-and-owner key as in flight in
 * a map. On the reply it updates ExamDataBiz on success, clears the flag, and hands the outcome to
 * the subclass through collectSuccess or collectFail. isStudentQuestionCollecting lets a subclass
 * check whether a request for the same pair is still running.
 */
package com.nd.slp.exam.teacher.presenter;

import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.ExamDataBiz;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.CollectionItemInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IQuestionAnswerCollectView;

import java.util.HashMap;
import java.util.Map;

/**
 * 答案收藏抽离
 */
public abstract class QuestionAnswerCollectPresenter<T extends IQuestionAnswerCollectView> extends BasePresenter<T> {
	/**
	 * Maps question&owner keys to whether a collect or cancel request is in flight; finished
	 * requests set the entry to false rather than removing it.
	 */
	private Map<String, Boolean> mCollectRequestMap = new HashMap<String, Boolean>();

	public QuestionAnswerCollectPresenter() {
	}

	/**
	 * 收藏答案
	 */
	protected void collectAnswer(final String type, String paperId, String examId,
								 final String examName, final String owner,
								 final String sessionId, final String questionId) {
		// Without a session id no request is sent and the button is left as it was.
		if (TextUtils.isEmpty(sessionId)) {
			return;
		}
		//不可点击
		getView().initCollectButtonEnable(false);
		final String requestKey = getRequestKey(questionId, owner);
		mCollectRequestMap.put(requestKey, true);
		SlpTeacherNetBiz.addAnswerCollection(
				owner,
				examId,
				paperId,
				sessionId,
				questionId,
				examName,
				type,
				new IBizCallback<String, T>(getViewRef()) {
					{
					}

					@Override
					public void onSuccess(String result) {
						// The local collection is recorded first, so the item looked up next
						// reflects it and is passed to collectSuccess.
						ExamDataBiz.instance().addCollect(owner, sessionId, questionId, type);
						mCollectRequestMap.put(requestKey, false);
						CollectionItemInfo vm = ExamDataBiz.instance().getCollectionItemInfo(questionId, sessionId);
						collectSuccess(questionId, owner, vm);
						QuestionAnswerCollectPresenter.this.getView().showToast(R.string.slp_te_collect_success);
					}

					@Override
					public void onFailure(int responseCode, String errorCode, String msg) {
						super.onFailure(responseCode, errorCode, msg);
						// An invalid-exam code also marks the current paper in ExamDataBiz as
						// disabled, on top of the base callback's handling; errorCode must be
						// non-null since equals is called on it.
						if (errorCode.equals("FEP/EXAM_INVALID") && ExamDataBiz.instance().getPaperInfo() != null) {
							ExamDataBiz.instance().getPaperInfo().setIs_disabled(true);
						}
						mCollectRequestMap.put(requestKey, false);
						collectFail(questionId, owner);
					}

					@Override
					protected int defaultErrorPrompt(String errorCode) {
						// The invalid-exam code gets its own prompt; any other code gets the
						// collect-failed prompt.
						return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_te_exam_invalid : R.string.slp_te_collect_failed;
					}
				});
	}

	/**
	 * 取消收藏答案
	 */
	protected void cancelCollectAnswer(CollectionItemInfo collectionItemInfo,
									   String examId) {
		final String owner = collectionItemInfo.getOwner();
		final String sessionId = collectionItemInfo.getSession_id();
		final String questionId = collectionItemInfo.getQuestion_id();
		final String type = collectionItemInfo.getType();
		getView().initCollectButtonEnable(false);
		// Both collect and cancel build the same key for a pair, so isStudentQuestionCollecting
		// covers both kinds of request.
		final String requestKey = getRequestKey(questionId, owner);
		mCollectRequestMap.put(requestKey, true);

		SlpTeacherNetBiz.cancelAnswerCollection(
				owner,
				examId,
				sessionId,
				questionId,
				new IBizCallback<String, T>(getViewRef()) {
					{
					}

					@Override
					public void onSuccess(String result) {
						ExamDataBiz.instance().cancelCollect(sessionId, questionId, type);
						mCollectRequestMap.put(requestKey, false);
						// A successful cancel is reported through collectSuccess with a null item.
						collectSuccess(questionId, owner, null);
						QuestionAnswerCollectPresenter.this.getView().showToast(R.string.slp_te_cancel_collect_success);
					}

					@Override
					public void onFailure(int responseCode, String errorCode, String msg) {
						super.onFailure(responseCode, errorCode, msg);
						if (errorCode.equals("FEP/EXAM_INVALID") && ExamDataBiz.instance().getPaperInfo() != null) {
							ExamDataBiz.instance().getPaperInfo().setIs_disabled(true);
						}
						mCollectRequestMap.put(requestKey, false);
						collectFail(questionId, owner);
					}

					@Override
					protected int defaultErrorPrompt(String errorCode) {
						return errorCode.equals("FEP/EXAM_INVALID") ? R.string.slp_te_exam_invalid : R.string.slp_te_cancel_collect_failed;
					}
				});
	}

	/**
	 * 校验是否是对应收藏的学生和题目ID
	 */
	protected boolean verifyCollectIsCur(String collectQid, String collectUid, String curQid, String curUid) {
		// equals is called on collectQid and collectUid, so both must be non-null; both ids must
		// match.
		return collectQid.equals(curQid) && collectUid.equals(curUid);
	}

	/**
	 * 是否有唯一学生答案正在收藏请求中
	 * 不允许同时请求
	 */
	protected boolean isStudentQuestionCollecting(String qid, String uid) {
		String key = getRequestKey(qid, uid);
		Boolean b = mCollectRequestMap.get(key);
		// A pair that was never requested reads as not collecting.
		return b == null ? false : b;
	}

	protected String getRequestKey(String qid, String uid) {
		// Example: question q1 and owner u2 give the key q1&u2.
		return qid + "&" + uid;
	}

	/**
	 * 收藏成功
	 */
	abstract void collectSuccess(String questionId, String owner, CollectionItemInfo vm);

	/**
	 * 收藏失败
	 */
	abstract void collectFail(String questionId, String owner);
}
