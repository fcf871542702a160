/*
 * Lets the user write a new answer to a question, or edit an existing one, with optional images
 * and, for teachers, selected knowledge points. onCreate reads the question id, course, period and
 * an optional existing answer from the Intent, then fills the form. Tapping the title's right
 * button runs checkData, then a confirm dialog, then commitAnswer. commitAnswer uploads any images
 * through CsUtil, and the upload listener calls postAnswer. postAnswer sends either an edit or a
 * new answer and finishes with RESULT_OK. The loading state and the snapshot of the original
 * attachments are shared across these steps.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;
import com.nd.slp.faq.baselibrary.utils.BaseConstant;
import com.nd.slp.faq.baselibrary.utils.CsUtil;
import com.nd.slp.faq.baselibrary.widget.UploadFilesListener;
import com.nd.slp.faq.databinding.ActivityFaqAnswerQuestionBinding;
import com.nd.slp.faq.knowledge.SimpleKnowledgeData;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.AnswerPostInfo;
import com.nd.slp.faq.util.NetWorkUtil;
import com.nd.slp.faq.widget.dialog.ConfirmDialog;
import com.nd.slp.widget.treeview.TreeNode;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaqAnswerQuestionActivity extends BaseBindingActivity {

    private static final String TAG = FaqAnswerQuestionActivity.class.getSimpleName();
    private static final int MSG_UPLOAD_SUCCESS = 10001;
    private static final int MSG_UPLOAD_FAILED = 10002;
    private static final int MSG_SESSION_FAILED = 10003;

    private ActivityFaqAnswerQuestionBinding mBinding;
    /**
     * Shared by the upload listener, commitAnswer and postAnswer: set to LOADING before any upload
     * or request and back to FINISHED on every success, failure or session error, so the loading
     * view is cleared whichever path ends the flow.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * The knowledge tree returned by FaqSelectKnowledgeActivity; it is sent back on the next
     * selection so that screen can restore its previous state.
     */
    private TreeNode rootNode;
    /**
     * Replaced wholesale on each knowledge selection result and rendered by knowledgeItemsLayout;
     * final, so it is cleared and refilled rather than reassigned.
     */
    private final List<SimpleKnowledgeData> selectedKnowledge = new ArrayList<>();
    private String course;
    private String eduPeriod;
    private CommonTitleBar mTitleBar;

    /**
     * Set by initAnswer from the "question_id" extra and used as the path key for both the add and
     * edit requests.
     */
    private String mQuestionId = "";

    /**
     * A non-empty value makes postAnswer edit this answer instead of creating a new one; it stays
     * null when no answer was passed in.
     */
    private String mAnswerId;
    /**
     * Attachments the answer had when the screen opened; getDeleteAttachments compares them with
     * the images still shown to find which ids the server should delete.
     */
    private List<AttachmentBean> mAttachInfos = new ArrayList<>();

    /**
     * Receives the result of CsUtil's batch upload or retry: success continues straight into
     * postAnswer with the uploaded infos, an upload failure offers a retry dialog, and a session
     * error only shows a toast.
     */
    private UploadFilesListener mUploadFilesListener = new UploadFilesListener() {
        @Override
        public void uploadSuccess(List<AttachUploadInfo> attachUploadInfos) {
            postAnswer(attachUploadInfos);
        }

        @Override
        public void uploadFail(String errMsg) {
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            showRetryDialog(errMsg);
        }

        @Override
        public void getSessionInfoErr(String errMsg) {
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            showToast(errMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_answer_question);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mBinding.setActivity(this);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mTitleBar = new CommonTitleBar(getResources(), R.string.slp_faq_answer_question);
        mTitleBar.setRightText(getResources(), R.string.slp_question_commit);
        setTitleBar(mBinding.titleViewStub, mTitleBar);

        // Extras read by key; any that are absent come back null, and course and eduPeriod are
        // only forwarded to the knowledge picker.
        final String questionId = getIntent().getStringExtra("question_id");
        course = getIntent().getStringExtra("course");
        eduPeriod = getIntent().getStringExtra("edu_period");

        AnswerBean answerInfo = null;
        // An "answer_info" extra means editing: its text fills the edit box and its attachments
        // are shown before initAnswer records the answer id.
        if (getIntent().hasExtra("answer_info")) {
            answerInfo =  (AnswerBean)getIntent().getSerializableExtra("answer_info");
            if (answerInfo != null) {
                if (!TextUtils.isEmpty(answerInfo.getContent())) {
                    mBinding.edtAnswer.setText(answerInfo.getContent());
                }

                if (answerInfo.getAttachments() != null && answerInfo.getAttachments().size() > 0) {
                    addImages(answerInfo.getAttachments(), false);
                }
            }
        }
        initAnswer(questionId, answerInfo);
    }

    @Override
    public void onClickTitleRight(View v) {
        super.onClickTitleRight(v);
        checkData();
    }

    public String getPostAnswer() {
        String str = null;
        if (mBinding.edtAnswer != null && mBinding.edtAnswer.getText() != null) {
            str = mBinding.edtAnswer.getText().toString();
        }
        return str;
    }

    public void addCurrentImageFromCamera() {
        mBinding.ppvAnswer.addCurrentImageFromCamera();
    }

    public void addImages(List<AttachmentBean> attachInfos, boolean clearAll) {
        mBinding.ppvAnswer.addImages(attachInfos, clearAll);
    }

    public List<AttachmentBean> getImages() {
        return mBinding.ppvAnswer.getImagePathList();
    }

    /**
     * Pressing OK resumes the failed upload through CsUtil with the same listener, so a successful
     * retry still ends in postAnswer.
     */
    public void showRetryDialog(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                retryUpload();
            }

            @Override
            public void onCancel(int requestCode) {
                // do nothing
            }
        });
        confirmDialog.setMessage(msg);
        confirmDialog.show();
    }

    /**
     * Nothing is sent until the user confirms; OK starts the upload or post through commitAnswer.
     */
    public void showPostCofirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                commitAnswer(FaqAnswerQuestionActivity.this);
            }

            @Override
            public void onCancel(int requestCode) {
                // do nothing
            }
        });
        confirmDialog.setMessage(R.string.slp_post_answer_confirm);
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results go to addPhotoImage only on RESULT_OK; knowledge results replace the
        // stored tree and selection and redraw the chips; any other request code is ignored.
        switch (requestCode) {
            case BaseConstant.IntentRequestCode.TO_TAKE_PHOTO:
            case BaseConstant.IntentRequestCode.TO_SELECT_PHOTO:
                switch (resultCode) {
                    case RESULT_OK:
                        addPhotoImage(requestCode, resultCode, data);
                        break;
                    default:
                        break;
                }
                break;
            case BaseConstant.IntentRequestCode.TO_SELECT_KNOWLEDGE:
                // 选择后的知识点树
                switch (resultCode) {
                    case RESULT_OK:
                        rootNode = (TreeNode)data.getSerializableExtra("root_node");
                        // Cleared before adding so that repeated selections replace the previous
                        // list instead of appending to it.
                        selectedKnowledge.clear();
                        selectedKnowledge.addAll(data.<SimpleKnowledgeData>getParcelableArrayListExtra("selected_knowledge"));
                        knowledgeItemsLayout();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the chip row from scratch, one inflated item per selected knowledge point, in list
     * order; an empty selection leaves the row empty.
     */
    public void knowledgeItemsLayout() {
        mBinding.answerKnowledgeItemsLayout.removeAllViews();
        for(SimpleKnowledgeData knowledgeItem : selectedKnowledge) {
            final ViewGroup itemLayout = generateKnowledgeFlag(knowledgeItem.getName());
            mBinding.answerKnowledgeItemsLayout.addView(itemLayout);
        }
    }

    private ViewGroup generateKnowledgeFlag(String value) {
        // Inflated without a parent, so the item takes its layout params from
        // answerKnowledgeItemsLayout when addView attaches it.
        final ViewGroup itemLayout = (ViewGroup)getLayoutInflater().inflate(R.layout.slp_faq_answer_knowledge_item, null);
        final TextView tvName = (TextView)itemLayout.findViewById(R.id.answer_knowledge_item_name);
        tvName.setText(value);
        return itemLayout;
    }

    /**
     * When the network check fails, nothing happens here. With at least one image, the loading
     * state is shown and CsUtil uploads the files, and the listener continues the flow. With no
     * images, postAnswer runs at once with null attachments.
     */
    public void commitAnswer(Context context) {
        if (NetWorkUtil.checkNetWork(true)) {
            List<AttachmentBean> attachInfos = getImages();
            if (attachInfos != null && attachInfos.size() > 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                CsUtil.getInstance().batchSyncFiles(context, attachInfos, mUploadFilesListener);
            } else {
                postAnswer(null);
            }
        }
    }

    public void initAnswer(String questionId, AnswerBean answerBean) {
        // 问题Id
        mQuestionId = questionId;

        // Only an existing answer supplies an answer id and an original attachment list; for a new
        // answer both stay at their defaults, so postAnswer takes the add path.
        if (answerBean != null) {
            // answerId
            mAnswerId = answerBean.getAnswer_id();

            // 图片
            if (answerBean.getAttachments() != null && answerBean.getAttachments().size() > 0) {
                mAttachInfos.clear();
                mAttachInfos.addAll(answerBean.getAttachments());
                addImages(answerBean.getAttachments(), false);
            }
        }

        NetWorkUtil.checkNetWork(true);
        // The knowledge-point section is shown only to users matching the TEACHER role and hidden
        // (GONE) for everyone else.
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            mBinding.answerKnowledgeRootLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.answerKnowledgeRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Length is measured after trimming, so "  short answer  " counts 12 characters and is
     * rejected with the under-20 toast, while exactly 20 non-space-bounded characters pass to the
     * confirm dialog.
     */
    public void checkData() {
        if (TextUtils.isEmpty(getPostAnswer().trim())) {
            showToast(R.string.slp_post_answer_no_answer); // 回答不能为空
        } else if (getPostAnswer().trim().length() < 20) {
            showToast(R.string.slp_post_answer_less_20); // 回答不能少于20个字
        } else {
            showPostCofirmDialog();
        }
    }

    /**
     * The camera case has no data to read: the picker view adds the photo it just captured itself.
     * The gallery case wraps each returned path in an AttachmentBean with only its url set, so new
     * images have no id.
     */
    public void addPhotoImage(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照回调
                case BaseConstant.IntentRequestCode.TO_TAKE_PHOTO:
                    Log.d(TAG, "--拍照回调！");
                    addCurrentImageFromCamera();
                    break;
                // 选择图片回调
                case BaseConstant.IntentRequestCode.TO_SELECT_PHOTO:
                    Log.d(TAG, "--选择图片回调！");
                    // 获取返回的图片列表
                    if (data != null) {
                        PhotoPickerResult selectedImageResult = data
                                .getParcelableExtra("SELECTED_PHOTOS_V2");
                        if (selectedImageResult != null) {
                            ArrayList<String> imagePathList = selectedImageResult.getPathList();
                            List<AttachmentBean> selectedAttachInfos = new ArrayList<>();
                            for (String path : imagePathList
                                    ) {
                                AttachmentBean attachInfo = new AttachmentBean();
                                attachInfo.setUrl(path);
                                selectedAttachInfos.add(attachInfo);
                            }
                            addImages(selectedAttachInfos, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets LOADING again because this is also reached directly when there are no images.
     * Attachments are attached only when uploads produced them, and the content is the untrimmed
     * text from the edit box.
     */
    private void postAnswer(List<AttachUploadInfo> attachUploadInfos) {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        AnswerPostInfo answerPostInfo = new AnswerPostInfo();
        if (attachUploadInfos != null) {
            answerPostInfo.setAttachments(attachUploadInfos);
        }
        answerPostInfo.setContent(getPostAnswer());

        FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        // A known answer id selects the edit request, which also carries the ids of removed
        // original attachments when there is at least one.
        if (!TextUtils.isEmpty(mAnswerId)) {
            List<String> deleteAttachments = getDeleteAttachments();
            if (deleteAttachments != null && deleteAttachments.size() > 0) {
                answerPostInfo.setDelete_attachments(deleteAttachments);
            }
            Observable<Void> observable = service.editAnswer(mQuestionId, mAnswerId, answerPostInfo);
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // the loading state, toasts and finish() are touched only from the UI thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                            // The server's "FEP/SIMILARITY_NOT_PASS" native code gets its own
                            // similarity message; every other error gets the generic failure
                            // toast.
                            if ("FEP/SIMILARITY_NOT_PASS".equals(SdpErrorCodeUtil.getSdpNativeCode(e))) {
                                showToast(R.string.slp_post_answer_similarity_not_pass); // 答案相似度未通过
                            } else {
                                showToast(R.string.slp_post_answer_err); // 回答失败
                            }
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                            Intent intent = new Intent();
                            // The caller receives RESULT_OK with "question_operate" set to 0 on
                            // both the edit and the add path.
                            intent.putExtra("question_operate", 0);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        } else { // add
            // The role path segment is "TEACHER" for users matching that role and "STUDENT"
            // otherwise.
            String role = "STUDENT";
            if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
                role = "TEACHER";
            }
            Observable<Void> observable = service.answerQuestion(role, mQuestionId, answerPostInfo);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                            if ("FEP/SIMILARITY_NOT_PASS".equals(SdpErrorCodeUtil.getSdpNativeCode(e))) {
                                showToast(R.string.slp_post_answer_similarity_not_pass); // 答案相似度未通过
                            } else {
                                showToast(R.string.slp_post_answer_err); // 回答失败
                            }
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                            Intent intent = new Intent();
                            intent.putExtra("question_operate", 0);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * For each original attachment, i counts the current images passed before an id match;
     * reaching the list size means no match. Example: originals a and b, current images a and a
     * new picture with no id. For a, the loop breaks at i = 0 and a is kept. For b, i reaches 2,
     * which equals the size, so b is listed for deletion. An original with an empty id never
     * matches and is always listed. If the current list is null, every original is listed.
     */
    private List<String> getDeleteAttachments() {
        List<AttachmentBean> attachInfos = getImages();
        List<String> delete_attachments = new ArrayList<>();
        if (mAttachInfos != null && mAttachInfos.size() > 0) {
            for (AttachmentBean attachInfo : mAttachInfos) {
                // 获取需要删除的图片
                int i = 0;
                if (attachInfos != null) {
                    for (AttachmentBean attachInfoAfter : attachInfos ) {
                        if (!TextUtils.isEmpty(attachInfo.getId()) &&
                                attachInfo.getId().equals(attachInfoAfter.getId())) {
                            break;
                        }
                        i++;
                    }
                }
                if (attachInfos == null || i == attachInfos.size()) { // 需要删除的图片
                    delete_attachments.add(attachInfo.getId());
                }
            }
        }
        return delete_attachments;
    }

    /**
     * Delegates to CsUtil, which reports back through the same listener as the first upload
     * attempt.
     */
    public void retryUpload() { // 上传失败时
        CsUtil.getInstance().retryUpload(mUploadFilesListener);
    }

    // 点击选择知识点
    public void onClickKnowledgePlus(View view) {
        final Intent intent = FaqSelectKnowledgeActivity.getIntent(this, course, eduPeriod, rootNode, selectedKnowledge);
        startActivityForResult(intent, BaseConstant.IntentRequestCode.TO_SELECT_KNOWLEDGE);
    }
}
