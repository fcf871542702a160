/*
 * Saves a marking comment to the server and reports the outcome to `MarkCommentActivity`.
 * `refreshData` simply shows the success view, since the screen has nothing to load. `comment`
 * shows a loading dialog and sends the request. On success it returns the saved text to the caller
 * and finishes the activity; on failure it dismisses the dialog so the user can retry.
 */
package com.nd.slp.exam.teacher.module.mark.presenter;

import android.content.Intent;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.databinding.BaseDatabindingPresenter;
import com.nd.slp.exam.teacher.module.mark.MarkCommentActivity;
import com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm;

public class MarkCommentPresenter extends BaseDatabindingPresenter<MarkCommentActivity, MarkCommentVm>{
    public MarkCommentPresenter() {
    }

    @Override
    protected MarkCommentVm createViewModel() {
        return new MarkCommentVm();
    }

    @Override
    public void refreshData() {
        showSuccessView();
    }

    public void comment(String mExamId, String mSessionId, String mQuestionId, String comment) {
        // A whitespace-only comment is sent as an empty string, for example "   " becomes "".
        // Other text, including null, is sent unchanged.
        final String commentStr = (comment != null && "".equals(comment.trim())) ? "" : comment;
        getView().showLoading("");
        SlpTeacherNetBiz.PutMarkComment(mExamId, mSessionId, mQuestionId, commentStr, new IBizCallback<Void, MarkCommentActivity>(getViewRef()) {
            {
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                // `defaultErrorPrompt` below supplies the save-failure message resource used by
                // the base callback's error handling; the loading dialog is dismissed afterwards.
                super.onFailure(httpCode, errorCode, errorMsg);
                MarkCommentPresenter.this.getView().dismissDefaultDialog();
            }

            @Override
            protected int defaultErrorPrompt(String errorCode) {
                return R.string.slp_te_mark_comment_save_failure;
            }

            @Override
            public void onSuccess(Void aVoid) {
                MarkCommentPresenter.this.getView().dismissDefaultDialog();
                MarkCommentPresenter.this.getView().showToast(MarkCommentPresenter.this.getView().getString(R.string.slp_te_mark_comment_save_suc));
                Intent intent = new Intent();
                // Returns the normalized `commentStr` rather than the raw input, so the caller
                // sees exactly what was saved.
                intent.putExtra(MarkCommentActivity.KEY_RETURN_COMMENT, commentStr);
                MarkCommentPresenter.this.getView().setResult(MarkCommentActivity.RESULT_COD_COMMENT_SUC, intent);
                MarkCommentPresenter.this.getView().finish();
            }
        });
    }
}
