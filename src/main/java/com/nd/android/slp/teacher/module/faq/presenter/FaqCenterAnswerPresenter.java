/*
 * Drives the screen that posts a teacher's answer to a question. checkData validates the text and
 * asks for confirmation, then commitAnswer either uploads the chosen images on a worker thread or
 * posts straight away. Upload results come back through mUploadFilesListener, which wraps each
 * outcome in a Message for mHandler. As a result, postAnswer, toasts and the retry dialog run on
 * the thread the handler is bound to. postAnswer sends the content plus any uploaded attachments;
 * on success it returns RESULT_OK with a flag extra and closes the activity.
 */
package com.nd.android.slp.teacher.module.faq.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.databinding.BaseDatabindingPresenter;
import com.nd.android.slp.teacher.entity.AnswerPostInfo;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.AttachUploadInfo;
import com.nd.android.slp.teacher.intf.UploadFilesListener;
import com.nd.android.slp.teacher.module.faq.FaqCenterAnswerActivity;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel;
import com.nd.android.slp.teacher.net.CsUtil;
import com.nd.android.slp.teacher.utils.NetWorkUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;

import java.util.ArrayList;
import java.util.List;

public class FaqCenterAnswerPresenter extends BaseDatabindingPresenter<FaqCenterAnswerActivity,
        FaqCenterAnswerViewModel> {

    /**
     * Message codes read by mHandler; each listener callback sends exactly one of them.
     */
    private static final int MSG_UPLOAD_SUCCESS = 10001;
    private static final int MSG_UPLOAD_FAILED = 10002;
    private static final int MSG_SESSION_FAILED = 10003;

    private String mQuestionId;

    public FaqCenterAnswerPresenter() {
    }

    @Override
    protected FaqCenterAnswerViewModel createViewModel() {
        return new FaqCenterAnswerViewModel();
    }

    public void init(String questionId) {
        // The id is stored before firstInitData so it is already set when postAnswer sends it.
        mQuestionId = questionId;
        firstInitData();
    }

    @Override
    public void refreshData() {
        // Nothing is fetched here; the view state only reflects whether the network is available.
        if (NetWorkUtil.checkNetWork(false)) {
            showSuccessView();
        } else {
            showFailureView();
        }
    }

    /**
     * Upload callbacks can arrive on the worker thread started in commitAnswer, so each is turned
     * into a Message instead of touching the view directly. message.obj carries the error text or
     * the uploaded list.
     */
    private UploadFilesListener mUploadFilesListener = new UploadFilesListener() {
        {
        }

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

    /**
     * A Handler built without a Looper binds to the thread that constructs the presenter.
     * handleMessage casts msg.obj to the type that matches each code.
     */
    private Handler mHandler = new Handler() {
        {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SESSION_FAILED:
                    getView().dismissLoading();
                    getView().showToast((String) msg.obj);
                    break;
                // A successful upload goes straight to posting; postAnswer itself closes the
                // upload loading dialog.
                case MSG_UPLOAD_SUCCESS:
                    // 上传成功
                    postAnswer((List<AttachUploadInfo>) msg.obj);
                    break;
                case MSG_UPLOAD_FAILED:
                    // 上传失败
                    getView().dismissLoading();
                    getView().showRetryDialog((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public void commitAnswer() {
        if (NetWorkUtil.checkNetWork(true)) {
            final List<AttachInfo> attachInfos = getView().getImages();
            // With a null or empty image list no upload happens, and postAnswer(null) sends the
            // text only.
            if (attachInfos != null && attachInfos.size() > 0) {
                // 有图
                getView().showLoading(R.string.slp_upload_uploading);
                new Thread() {
                    {
                    }

                    @Override
                    public void run() {
                        // Runs off the calling thread, and results come back only through
                        // mUploadFilesListener.
                        CsUtil.getInstance().batchSyncFiles(getView(), attachInfos, mUploadFilesListener);
                    }
                }.start();
            } else {
                // 无图
                postAnswer(null);
            }
        }
    }

    public void checkData() {
        // Both checks use the trimmed text. For example, "  abc  " has length 3 and triggers the
        // under-20 prompt, while 20 or more characters open the confirmation dialog.
        if (TextUtils.isEmpty(mViewModel.content.get().trim())) {
            getView().showToast(R.string.slp_post_answer_no_answer);
        } else if (mViewModel.content.get().trim().length() < 20) {
            getView().showToast(R.string.slp_post_answer_less_20);
        } else {
            getView().showPostCofirmDialog();
        }
    }

    public void addPhotoImage(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // 启动相机的回调
                    Log.d(TAG, "--拍照回调！");
                    // Request code 10 is the camera, and the view adds the captured image itself.
                    getView().addCurrentImageFromCamera();
                    break;
                case 11:
                    // 启动选择图片的回调
                    Log.d(TAG, "--选择图片回调！");
                    if (data != null) {
                        PhotoPickerResult selectedImageResult =
                                data.getParcelableExtra("SELECTED_PHOTOS_V2");
                        if (null != selectedImageResult) {
                            ArrayList<String> imagePathList = selectedImageResult.getPathList();
                            List<AttachInfo> selectedAttachInfos = new ArrayList<>();
                            // Each local path becomes an AttachInfo whose url is that path; these
                            // are what commitAnswer later uploads.
                            for (String path : imagePathList) {
                                AttachInfo attachInfo = new AttachInfo();
                                attachInfo.setUrl(path);
                                selectedAttachInfos.add(attachInfo);
                            }

                            getView().addImages(selectedAttachInfos, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void postAnswer(List<AttachUploadInfo> attachUploadInfos) {
        // Closes the upload loading dialog before showing the posting one, so only one is ever
        // visible.
        getView().dismissLoading();
        getView().showLoading(R.string.slp_posting_question);
        AnswerPostInfo answerPostInfo = new AnswerPostInfo();
        // Attachments stay unset when posting without images.
        if (attachUploadInfos != null) {
            answerPostInfo.setAttachments(attachUploadInfos);
        }
        // The untrimmed content is sent, even though checkData measured the trimmed text.
        answerPostInfo.setContent(mViewModel.content.get());

        SlpTeacherNetBiz.postQuestionAnswer(mQuestionId, answerPostInfo, new IBizCallback<String>(
                getViewRef()) {
            {
            }

            @Override
            public void onSuccess(String result) {
                getView().dismissLoading();
                Intent intent = new Intent();
                // The caller can read this extra from the result to learn that a new answer was
                // posted.
                intent.putExtra("KEY_FAQ_CENTER_ANSWER_NEW", true);
                getView().setResult(Activity.RESULT_OK, intent);
                getView().finishActivity();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                // Maps four known error codes to specific messages; any other code, including
                // null, gets the generic post error.
                return "FEP/NO_PERMISSION_READ".equals(errorCode) ? R.string
                        .slp_faq_center_no_permission_read

                        : "FEP/QUESTION_NOT_EXIST".equals(errorCode) ? R.string
                        .slp_faq_center_question_not_exist

                        : "FEP/ATTACHMENT_INFO_INCOMPLETE".equals(errorCode) ? R.string
                        .slp_faq_center_attachment_info_incomplete

                        : "FEP/SIMILARITY_NOT_PASS".equals(errorCode) ? R.string
                        .slp_post_answer_similarity_not_pass
                        : R.string
                        .slp_post_answer_err;
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // Runs the base failure handling first, then closes the loading dialog.
                super.onFailure(httpCode, errorCode, errorMsg);
                getView().dismissLoading();
            }
        });
    }

    public void retryUpload() {
        // Reuses the same listener, so a retried upload ends in postAnswer or the retry dialog
        // just like the first attempt.
        CsUtil.getInstance().retryUpload(mUploadFilesListener);
    }
}
