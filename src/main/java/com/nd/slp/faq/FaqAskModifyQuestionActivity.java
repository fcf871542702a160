/*
 * onCreate binds the layout and, for the modify type, fills the form from the question passed in
 * the intent. A tap on the title bar's right button checks the title and the network, then uploads
 * only pictures whose URL does not start with http through CsUtil. The upload listener's success
 * calls submit, which is also called directly when nothing needs uploading. submit builds the post
 * or modify body, sends it on the io thread, and on success returns the result and finishes.
 * onActivityResult feeds back the chosen visible range, the invited teacher and new pictures.
 */
package com.nd.slp.faq;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.faq.baselibrary.model.AttachUploadInfo;
import com.nd.slp.faq.baselibrary.utils.BaseConstant;
import com.nd.slp.faq.baselibrary.utils.CsUtil;
import com.nd.slp.faq.baselibrary.widget.UploadFilesListener;
import com.nd.slp.faq.databinding.ActivityFaqAskModifyQuestionBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.network.bean.QuestionModifyInfo;
import com.nd.slp.faq.network.bean.QuestionPostInfo;
import com.nd.slp.faq.util.NetWorkUtil;
import com.nd.slp.faq.vm.CommonVisibleInviteBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks a question (operate type "post": course, title, description, pictures, visible range and
 * an invited teacher) or edits one's own question (type "edit": title, description and pictures;
 * pictures taken away are sent as deleted). Pictures are uploaded first; the result is RESULT_OK
 * with "question_operate" ADD or MODIFY.
 */
public class FaqAskModifyQuestionActivity extends BaseBindingActivity {
    private ActivityFaqAskModifyQuestionBinding mBinding;
    /**
     * Drives the state layer. Every failure path and success sets it back to FINISHED.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Holds the visible range and the invited teacher's uid and name, and both are sent when
     * asking.
     */
    private final CommonVisibleInviteBean mVisibleInviteBean = new CommonVisibleInviteBean();
    private CommonCodeModel mCommonCodeModel;
    /**
     * Null until onCourseSelected runs. In that case a null course code is sent.
     */
    private CommonCodeItemBean mSelectedCourse;
    /** The question being edited; null when asking. */
    private QuestionItemBean mQuestion;

    /**
     * Errors end the loading state and show the message. Success passes the uploaded attachment
     * infos to submit.
     */
    private final UploadFilesListener mUploadFilesListener = new UploadFilesListener() {
        @Override
        public void getSessionInfoErr(String msg) {
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            showToast(msg);
        }

        @Override
        public void uploadFail(String msg) {
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
            showToast(msg);
        }

        @Override
        public void uploadSuccess(List<AttachUploadInfo> attachInfoList) {
            submit(attachInfoList);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_ask_modify_question);
        mBinding.setActivity(this);
        mCommonCodeModel = new CommonCodeModel(getResources());
        mBinding.setCommonCodeModel(mCommonCodeModel);
        // bound before the state layer inflates: its inflation runs every binding, and a null visible range throws
        mBinding.setVisibleInviteBean(mVisibleInviteBean);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        // Only the exact modify type turns on editing. Any other value, including a missing extra,
        // asks a new question.
        if (SlpFaqConstant.INTENT_VALUE_MODIFY_TYPE.equals(getIntent().getStringExtra(KeyConfig.KEY_QUESTION_OPERATE_TYPE))) {
            mQuestion = (QuestionItemBean) getIntent().getSerializableExtra(KeyConfig.KEY_QUESTION_DETAIL_INFO);
        }
        CommonTitleBar titleBar = new CommonTitleBar(getResources(), R.string.slp_faq_ask_question);
        titleBar.setRightText(getResources(), R.string.slp_question_commit);
        setTitleBar(mBinding.titleViewStub, titleBar);
        if (mQuestion != null) {
            mBinding.questionTitle.setText(mQuestion.getTitle());
            mBinding.questionDescribe.setText(mQuestion.getContent());
            // The existing attachments go into the picker, so submit can tell which ones are still
            // there.
            mBinding.ppvAnswer.addImages(mQuestion.getAttachments(), false);
            // An empty stored range is shown as ALL.
            mVisibleInviteBean.setVisibleRange(TextUtils.isEmpty(mQuestion.getTarget_range())
                    ? SlpFaqConstant.QuestionTargetRange.ALL : mQuestion.getTarget_range());
            // When editing, the course and invited teacher are locked. The visible range is
            // enabled only when asking.
            mVisibleInviteBean.setInviteTeacherEnabled(false);
            mBinding.courseSpinner.setEnabled(false);
        } else {
            mVisibleInviteBean.setVisibleRangeEnabled(true);
        }
    }

    public void onCourseSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes getAvailableCourses(), so the spinner must show that same list in
        // that order.
        mSelectedCourse = mCommonCodeModel.getAvailableCourses().get(position);
    }

    public void clickVisibleRange(View view) {
        QuestionVisibleRangeActivity.launchForResult(this, mVisibleInviteBean.getVisibleRange(), IntentRequestCode.TO_SELECT_VISIBLE_RANGE);
    }

    public void clickInviteTeacher(View view) {
        FaqSelectTeacherActivity.launchForResult(this, mSelectedCourse == null ? null : mSelectedCourse.getCode(),
                mVisibleInviteBean.getTeacherUid(), IntentRequestCode.TO_INVITE_TEACHER);
    }

    @Override
    public void onClickTitleRight(View view) {
        super.onClickTitleRight(view);
        // A title that is empty or only whitespace gets focus and nothing is sent.
        if (TextUtils.isEmpty(mBinding.questionTitle.getText().toString().trim())) {
            mBinding.questionTitle.requestFocus();
            return;
        }
        // With checkNetWork returning false, nothing is sent and no loading state is shown.
        if (!NetWorkUtil.checkNetWork(true)) {
            return;
        }
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        List<AttachmentBean> pictures = new ArrayList<>();
        for (AttachmentBean picture : pictures()) {
            // Pictures whose URL starts with http are not uploaded. Only the others go to CsUtil.
            if (!picture.getUrl().startsWith("http")) {
                pictures.add(picture);
            }
        }
        if (pictures.isEmpty()) {
            // With nothing to upload, the request is sent straight away with a null attachment
            // list.
            submit(null);
        } else {
            CsUtil.getInstance().batchSyncFiles(this, pictures, mUploadFilesListener);
        }
    }

    /** The picker's pictures: it gives null, not an empty list, when it holds none. */
    private List<AttachmentBean> pictures() {
        List<AttachmentBean> pictures = mBinding.ppvAnswer.getImagePathList();
        return pictures == null ? new ArrayList<AttachmentBean>() : pictures;
    }

    /**
     * uploaded is null when nothing was uploaded. Otherwise it holds the results of the upload
     * listener.
     */
    private void submit(List<AttachUploadInfo> uploaded) {
        FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        String title = mBinding.questionTitle.getText().toString();
        String content = mBinding.questionDescribe.getText().toString();
        Observable<?> observable;
        if (mQuestion == null) {
            QuestionPostInfo info = new QuestionPostInfo();
            info.setTitle(title);
            info.setContent(content);
            info.setCourse(mSelectedCourse == null ? null : mSelectedCourse.getCode());
            info.setTarget_range(mVisibleInviteBean.getVisibleRange());
            info.setInvite_teacher(mVisibleInviteBean.getTeacherUid());
            info.setAttachments(uploaded);
            observable = service.postQuestion(info);
        } else {
            QuestionModifyInfo info = new QuestionModifyInfo();
            info.setTitle(title);
            info.setContent(content);
            info.setNew_attachments(uploaded);
            List<String> deleted = new ArrayList<>();
            // An old attachment is kept only when some current picture has the same non-null id.
            // For example, with old ids A and B and a picker holding A plus one new local picture
            // with no id, only B is listed as deleted.
            for (AttachmentBean old : mQuestion.getAttachments()) {
                boolean kept = false;
                // pictures() reads the picker again for every old attachment.
                for (AttachmentBean now : pictures()) {
                    kept |= old.getId() != null && old.getId().equals(now.getId());
                }
                if (!kept) {
                    deleted.add(old.getId());
                }
            }
            info.setDelete_attachments(deleted);
            observable = service.modifyQuestion(mQuestion.getQuestion_id(), info);
        }
        // The request runs on the io thread, and the results come back on the main thread because
        // they touch views and finish the activity.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends the loading state and shows the generic network error,
                        // whatever the cause.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        showToast(R.string.slp_common_network_error);
                    }

                    @Override
                    public void onNext(Object result) {
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        Intent intent = new Intent();
                        // ADD when asking and MODIFY when editing, both decided by whether
                        // mQuestion is set.
                        intent.putExtra(KeyConfig.KEY_QUESTION_OPERATE,
                                mQuestion == null ? QuestionOperateConfig.ADD : QuestionOperateConfig.MODIFY);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == IntentRequestCode.TO_SELECT_VISIBLE_RANGE) {
            mVisibleInviteBean.setVisibleRange(data.getStringExtra("rangeCode"));
        } else if (requestCode == IntentRequestCode.TO_INVITE_TEACHER) {
            mVisibleInviteBean.setTeacherUid(data.getStringExtra("userId"));
            mVisibleInviteBean.setTeacherName(data.getStringExtra("userName"));
        } else if (requestCode == BaseConstant.IntentRequestCode.TO_TAKE_PHOTO) {
            // Uses the picture from the picker's own camera capture, and data is not read.
            mBinding.ppvAnswer.addCurrentImageFromCamera();
        } else if (requestCode == BaseConstant.IntentRequestCode.TO_SELECT_PHOTO && data != null) {
            PhotoPickerResult result = data.getParcelableExtra("SELECTED_PHOTOS_V2");
            if (result != null) {
                List<AttachmentBean> pictures = new ArrayList<>();
                // Each picked path becomes an attachment with only its URL set, so on submit it is
                // treated as a local picture and uploaded.
                for (String path : result.getPathList()) {
                    AttachmentBean picture = new AttachmentBean();
                    picture.setUrl(path);
                    pictures.add(picture);
                }
                mBinding.ppvAnswer.addImages(pictures, false);
            }
        }
    }
}
