/*
 * Drives the screen for writing or editing an answer to a question. init decides between new and
 * edit mode, checkData validates input before the view shows a confirm dialog, and commitAnswer
 * first uploads any images on a background thread through CsUtil. Upload outcomes reach
 * mUploadFilesListener, which only enqueues Messages; mHandler then handles them on its own looper
 * and calls postAnswer. postAnswer sends either an edit or a new answer and closes the screen with
 * RESULT_OK on success. State shared across these steps includes the question and answer ids, the
 * original attachments used to work out deletions, and the chosen knowledge items.
 */
package com.nd.slp.faq.teacher.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.slp.faq.knowledge.SimpleKnowledgeData;
import com.nd.slp.faq.teacher.FaqCenterAnswerActivity;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.entity.AnswerPostInfo;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.AttachUploadInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.intf.UploadFilesListener;
import com.nd.slp.faq.teacher.net.CsUtil;
import com.nd.slp.faq.teacher.vm.FaqCenterAnswerViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCenterAnswerPresenter extends
		BaseDatabindingPresenter<FaqCenterAnswerActivity, FaqCenterAnswerViewModel> {

	/**
	 * This list is replaced in place by setKnowledge, and postAnswer turns each entry into a tag.
	 */
	private final List<SimpleKnowledgeData> selectKnowledge = new ArrayList<>();

	/**
	 * This is true only when init received a null answer. It makes the knowledge check in
	 * checkData apply.
	 */
	private boolean isNewAnswer;
	private String mQuestionId;
	/**
	 * A non-empty id switches postAnswer to the edit call.
	 */
	private String mAnswerId;
	/**
	 * Holds the attachments the answer had before editing. getDeleteAttachments compares it with
	 * the view's current images.
	 */
	private List<AttachInfo> mAttachInfos = new ArrayList<>();

	@Override
	protected FaqCenterAnswerViewModel createViewModel() {
		return new FaqCenterAnswerViewModel();
	}


	/**
	 *
	 * @param questionId 问题id
	 * @param answerInfo 答案，新建为null, 修改则传值
	 */
	public void init(String questionId, FaqCenterAnswerInfo answerInfo) {
		mQuestionId = questionId;
		// In edit mode, the existing content and attachments are copied into the screen.
		if(answerInfo != null) {
			mAnswerId = answerInfo.getAnswer_id();
			if (!TextUtils.isEmpty(answerInfo.getContent())) {
				mViewModel.content
						.set(answerInfo.getContent());
			}

			if(answerInfo.getAttachments() != null && answerInfo.getAttachments().size() > 0) {
				// Clearing first keeps a repeated init from duplicating attachments.
				mAttachInfos.clear();
				mAttachInfos.addAll(answerInfo.getAttachments());

				getView().addImages(answerInfo.getAttachments(), false);

			}
		}else{
			isNewAnswer = true;
		}
		firstInitData();
	}

	@Override
	public void refreshData() {
		if (NetWorkUtil.checkNetWork(false)) {
			showSuccessView();
		} else {
			showFailureView();
		}
	}

	public void commitAnswer() {
		if (NetWorkUtil.checkNetWork(true)) {
			// The view's image list includes both kept originals and newly added images.
			final List<AttachInfo> attachInfos = getView().getImages();
			if (attachInfos != null && attachInfos.size() > 0) {
				getView().showLoading(R.string.slp_upload_uploading);

				// The upload runs off the calling thread, and its result returns only through
				// mUploadFilesListener.
				new Thread() {
					@Override
					public void run() {
						CsUtil.getInstance().batchSyncFiles(getView(), attachInfos, mUploadFilesListener);
					}
				}.start();

			} else {
				// With no images, the answer is posted immediately without attachments.
				postAnswer(null);
			}
		}
	}

	/**
	 * 数据校验
	 */
	public void checkData() {
		// This expects content to hold a non-null string. Lengths are measured after trimming, so
		// "  abc  " counts as 3 and 19 visible characters trigger the under-20 toast.
		if (TextUtils.isEmpty(mViewModel.content.get().trim())) {
			getView().showToast(R.string.slp_post_answer_no_answer);
		} else if (mViewModel.content.get().trim().length() < 20) {
			getView().showToast(R.string.slp_post_answer_less_20);
		} else if (isNewAnswer && selectKnowledge.isEmpty()) {
			getView().showToast(R.string.slp_faq_plus_knowledge_empty_tips);
		} else {
			// Passing validation only opens the confirm dialog; the post itself starts elsewhere.
			getView().showPostCofirmDialog();
		}
	}

	public void setKnowledge(List<SimpleKnowledgeData> knowledge){
		selectKnowledge.clear();
		selectKnowledge.addAll(knowledge);
	}

	/**
	 * Request code 10 is the camera result and 11 is the picker result, per their logs. Any
	 * resultCode other than RESULT_OK is ignored.
	 */
	public void addPhotoImage(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 10: {
					Log.d(TAG, "--拍照回调！");
					getView().addCurrentImageFromCamera();
					break;
				}
				case 11: {
					Log.d(TAG, "--选择图片回调！");
					if (data != null) {
						PhotoPickerResult selectedImageResult = data.getParcelableExtra("SELECTED_PHOTOS_V2");
						if (selectedImageResult != null) {
							ArrayList<String> imagePathList = selectedImageResult.getPathList();
							List<AttachInfo> selectedAttachInfos = new ArrayList<AttachInfo>();
							// Each picked path becomes an AttachInfo with only a url and no id, so
							// getDeleteAttachments never matches it to an original.
							for (String path : imagePathList) {
								AttachInfo attachInfo = new AttachInfo();
								attachInfo.setUrl(path);
								selectedAttachInfos.add(attachInfo);
							}
							getView().addImages(selectedAttachInfos, false);
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void postAnswer(List<AttachUploadInfo> attachUploadInfos) {
		// The upload loading indicator is swapped for the posting one.
		getView().dismissLoading();
		getView().showLoading(R.string.slp_posting_question);
		AnswerPostInfo answerPostInfo = new AnswerPostInfo();
		if (attachUploadInfos != null) {
			answerPostInfo.setAttachments(attachUploadInfos);
		}
		// The untrimmed content is what gets sent.
		answerPostInfo.setContent(mViewModel.content.get());
		List<KnowledgeTagInfo> tags = new ArrayList<>();
		for (SimpleKnowledgeData data : selectKnowledge) {
			KnowledgeTagInfo tag = new KnowledgeTagInfo();
			tag.setKnowledge_code(data.getCode());
			tags.add(tag);
		}
		answerPostInfo.setTags(tags);

		// if an answer id exists, use the edit answer interface
		if(!TextUtils.isEmpty(mAnswerId)) {
			// Deletions are computed only when editing, since a new answer has no prior
			// attachments.
			List<String> deleteAttachments = getDeleteAttachments();
			if( deleteAttachments != null && deleteAttachments.size() > 0) {// 如果有删除的，加上删除数据逻辑
				answerPostInfo.setDelete_attachments(deleteAttachments);
			}

			SlpTeacherNetBiz.putEditQuestionAnswer(mQuestionId, mAnswerId, answerPostInfo,
					new IBizCallback<String, FaqCenterAnswerActivity>(getViewRef()) {

						@Override
						public void onSuccess(String result) {
							FaqCenterAnswerPresenter.this.getView().dismissLoading();
							Intent intent = new Intent();
							// Both success paths return the same flag, so the caller cannot tell
							// an edit from a new post.
							intent.putExtra("KEY_FAQ_CENTER_ANSWER_NEW", true);
							FaqCenterAnswerPresenter.this.getView().setResult(Activity.RESULT_OK,intent);
							FaqCenterAnswerPresenter.this.getView().finishActivity();
						}

						@Override
						protected int defaultErrorPrompt(String errorCode) {
							if ("FEP/NO_PERMISSION_READ".equals(errorCode)) {
								return R.string.slp_faq_center_no_permission_read;
							} else if ("FEP/QUESTION_NOT_EXIST".equals(errorCode)) {
								return R.string.QUESTION_NOT_EXIST;
							} else if ("FEP/ATTACHMENT_INFO_INCOMPLETE".equals(errorCode)) {
								return R.string.slp_faq_center_attachment_info_incomplete;
							} else if ("FEP/SIMILARITY_NOT_PASS".equals(errorCode)) {
								return R.string.slp_post_answer_similarity_not_pass;
							}
							return R.string.slp_post_answer_err;
						}

						@Override
						public void onFailure(int httpCode, String errorCode, String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							// The loading indicator is hidden after the base failure handling
							// runs.
							FaqCenterAnswerPresenter.this.getView().dismissLoading();
						}
					});
		}else {
			SlpTeacherNetBiz.postQuestionAnswer(mQuestionId, answerPostInfo,
					new IBizCallback<String, FaqCenterAnswerActivity>(getViewRef()) {

						@Override
						public void onSuccess(String result) {
							FaqCenterAnswerPresenter.this.getView().dismissLoading();
							Intent intent = new Intent();
							intent.putExtra("KEY_FAQ_CENTER_ANSWER_NEW", true);
							FaqCenterAnswerPresenter.this.getView().setResult(Activity.RESULT_OK,intent);
							FaqCenterAnswerPresenter.this.getView().finishActivity();
						}

						@Override
						protected int defaultErrorPrompt(String errorCode) {
							if ("FEP/NO_PERMISSION_READ".equals(errorCode)) {
								return R.string.slp_faq_center_no_permission_read;
							} else if ("FEP/QUESTION_NOT_EXIST".equals(errorCode)) {
								return R.string.QUESTION_NOT_EXIST;
							} else if ("FEP/ATTACHMENT_INFO_INCOMPLETE".equals(errorCode)) {
								return R.string.slp_faq_center_attachment_info_incomplete;
							} else if ("FEP/SIMILARITY_NOT_PASS".equals(errorCode)) {
								return R.string.slp_post_answer_similarity_not_pass;
							}
							return R.string.slp_post_answer_err;
						}

						@Override
						public void onFailure(int httpCode, String errorCode, String errorMsg) {
							super.onFailure(httpCode, errorCode, errorMsg);
							FaqCenterAnswerPresenter.this.getView().dismissLoading();
						}
					});
		}
	}

	/**
	 * These are the message codes that carry upload outcomes from the listener to mHandler.
	 */
	private static final int MSG_UPLOAD_SUCCESS = 10001;
	private static final int MSG_UPLOAD_FAILED = 10002;
	private static final int MSG_SESSION_FAILED = 10003;

	/**
	 * Retrying reuses the same listener, so its result flows through mHandler again.
	 */
	public void retryUpload() {
		CsUtil.getInstance().retryUpload(mUploadFilesListener);
	}

	/**
	 * For each original attachment, this scans the current images for one with the same non-empty
	 * id. If the index reaches the list size, there was no match and the original's id is marked
	 * for deletion. For example, originals A and B with current images A and C: B's scan ends at 2
	 * == size, so B is deleted. An original with an empty id never matches and is always listed,
	 * and a null current list lists every original.
	 */
	private List<String> getDeleteAttachments() {
		List<AttachInfo> attachInfos = getView().getImages();
		List<String> delete_attachments = new ArrayList<>();
		if (mAttachInfos != null && mAttachInfos.size() > 0) {
			for (AttachInfo attachInfo : mAttachInfos) {
				int i = 0;
				if(attachInfos != null) {
					for (AttachInfo attachInfoAfter : attachInfos) {
						if(!TextUtils.isEmpty(attachInfo.getId()) && attachInfo.getId().equals(attachInfoAfter.getId())) {
							break;
						}
						i++;
					}
				}
				if(attachInfos == null || i == attachInfos.size()) {
					delete_attachments.add(attachInfo.getId());
				}
			}
		}
		return delete_attachments;
	}

	/**
	 * Callbacks may run on the upload thread, so each one only packs its result into a Message for
	 * mHandler.
	 */
	private UploadFilesListener mUploadFilesListener = new UploadFilesListener() {

		@Override
		public void uploadFail(String errMsg) {
			Message message = new Message();
			message.what = MSG_UPLOAD_FAILED;
			message.obj = errMsg;
			mHandler.sendMessage(message);
		}

		@Override
		public void getSessionInfoErr(String errMsg) {
			Message message = new Message();
			message.what = MSG_SESSION_FAILED;
			message.obj = errMsg;
			mHandler.sendMessage(message);
		}

		@Override
		public void uploadSuccess(List<AttachUploadInfo> attachUploadInfos) {
			Message message = new Message();
			message.what = MSG_UPLOAD_SUCCESS;
			message.obj = attachUploadInfos;
			mHandler.sendMessage(message);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPLOAD_SUCCESS: // 附件上传成功
					postAnswer((List<AttachUploadInfo>) msg.obj);
					break;
				case MSG_UPLOAD_FAILED: // 附件上传失败
					getView().dismissLoading();
					// The retry dialog gives the user a way back into retryUpload.
					getView().showRetryDialog((String) msg.obj);
					break;
				case MSG_SESSION_FAILED: // 获取session失败或未获取到session
					getView().dismissLoading();
					getView().showToast((String) msg.obj);
					break;
				default:
					break;
			}
		}
	};
}
