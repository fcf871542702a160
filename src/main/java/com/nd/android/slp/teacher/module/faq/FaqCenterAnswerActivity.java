/*
 * Runs the screen for answering one question. The question id comes from an Intent extra and goes
 * to the presenter, and the title bar shows a submit button. Pressing submit hands control to the
 * presenter's checkData. The presenter calls back into the activity to read or add photos and to
 * show the retry and confirm-post dialogs. Successful activity results go back to the presenter as
 * photos.
 */
package com.nd.android.slp.teacher.module.faq;

import android.content.Intent;
import android.os.Bundle;

import com.nd.android.slp.teacher.databinding.BaseDatabindngActivity;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.module.faq.presenter.FaqCenterAnswerPresenter;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel;
import com.nd.android.slp.teacher.widget.ConfirmDialog;
import com.nd.android.slp.teacher.widget.PhotoPickerView;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

/**
 * 回答页面
 *
 */
public class FaqCenterAnswerActivity extends BaseDatabindngActivity<FaqCenterAnswerViewModel, FaqCenterAnswerActivity, FaqCenterAnswerPresenter> {

    /**
     * Looked up in onCreateImpl; the image helpers below depend on it.
     */
    private PhotoPickerView mPhotoPickerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_center_answer;
    }

    @Override
    protected FaqCenterAnswerPresenter createPresenter() {
        return new FaqCenterAnswerPresenter();
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setTitleText(getString(R.string.slp_faq_center_title_answer));

        // May be null when the extra is absent; it is passed on to init unchanged.
        String questionId = getIntent().getStringExtra("KEY_FAQ_CENTER_QUESTION_ID");
        mPresenter.init(questionId);
        mPhotoPickerView= (PhotoPickerView) findViewById(R.id.ppv_answer);
        showRightTextButton2(getString(R.string.slp_faq_answer_submit));
    }

    @Override
    protected void onRightButton2Click() {
        super.onRightButton2Click();

        // Submitting only starts the presenter's checks; the answer is posted through
        // commitAnswer, which runs from the OK button of showPostCofirmDialog.
        mPresenter.checkData();

    }

    public List<AttachInfo> getImages(){
        // Returns null when the picker view was not found in the layout.
        return mPhotoPickerView == null?	null: mPhotoPickerView.getImagePathList();
    }

    public void addCurrentImageFromCamera(){
        // Unlike getImages, this and addImages do not check for null, so both need the picker view
        // to be present.
        mPhotoPickerView.addCurrentImageFromCamera();
    }

    public void addImages(List<AttachInfo> attachInfos, boolean clearAll){
        mPhotoPickerView.addImages(attachInfos, clearAll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results, with their request code and data, reach the presenter; cancelled
        // or failed picks are ignored.
        switch (resultCode){
            case RESULT_OK:
                mPresenter.addPhotoImage(requestCode, resultCode,data);
                break;
            default:break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows keyInfo as the message; OK asks the presenter to retry the upload, and Cancel only
     * closes the dialog.
     */
    public void showRetryDialog(String keyInfo){
        ConfirmDialog confirmDialog= new ConfirmDialog(FaqCenterAnswerActivity.this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int type) {
                //重试
                mPresenter.retryUpload();
            }

            @Override
            public void onCancel(int type) {

            }
        });
        confirmDialog.setMessage(keyInfo);

        confirmDialog.show();
    }

    /**
     * Asks for confirmation before posting; only OK calls commitAnswer.
     */
    public void showPostCofirmDialog(){
        ConfirmDialog confirmDialog= new ConfirmDialog(FaqCenterAnswerActivity.this, new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int type) {
                mPresenter.commitAnswer();
            }

            @Override
            public void onCancel(int type) {

            }
        });
        confirmDialog.setMessage(R.string.slp_post_answer_confirm);

        confirmDialog.show();
    }

}
