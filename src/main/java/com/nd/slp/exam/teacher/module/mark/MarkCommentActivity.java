/*
 * Screen for writing a marking comment. It reads the exam, session and question ids and any
 * existing comment from the launching intent, fills the view model and sends the edited text
 * through `MarkCommentPresenter`. On a successful save, the presenter sets result code
 * `RESULT_COD_COMMENT_SUC` with the saved comment under `KEY_RETURN_COMMENT` and finishes the
 * screen.
 */
package com.nd.slp.exam.teacher.module.mark;

import android.os.Bundle;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BaseDatabindngActivity;
import com.nd.slp.exam.teacher.module.mark.presenter.MarkCommentPresenter;
import com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm;

/**
 * Description：写评语界面
 */

public class MarkCommentActivity extends BaseDatabindngActivity<MarkCommentVm, MarkCommentActivity, MarkCommentPresenter> {

    /**
     * Result code the presenter passes to `setResult` after a successful save; the launching
     * screen checks it before reading `KEY_RETURN_COMMENT`.
     */
    public static final int RESULT_COD_COMMENT_SUC = 200;
    public static final String KEY_RETURN_COMMENT = "KEY_RETURN_COMMENT";

    public static final String KEY_INTENT_PARAM_EXAM_ID = "KEY_INTENT_PARAM_EXAM_ID";
    public static final String KEY_INTENT_PARAM_SESSION_ID = "KEY_INTENT_PARAM_SESSION_ID";
    public static final String KEY_INTENT_PARAM_QUESTION_ID = "KEY_INTENT_PARAM_QUESTION_ID";
    public static final String KEY_INTENT_PARAM_COMMENT = "KEY_INTENT_PARAM_COMMENT";

    private String mExamId;
    private String mSessionId;
    private String mQuestionId;
    private String mComment;

    public MarkCommentActivity() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        mExamId = getIntent().getStringExtra(KEY_INTENT_PARAM_EXAM_ID);
        mSessionId = getIntent().getStringExtra(KEY_INTENT_PARAM_SESSION_ID);
        mQuestionId = getIntent().getStringExtra(KEY_INTENT_PARAM_QUESTION_ID);
        mComment = getIntent().getStringExtra(KEY_INTENT_PARAM_COMMENT);

        // If any of the three ids is missing, the view model is flagged to only show the comment.
        if(mExamId == null || mSessionId == null || mQuestionId == null) {
            mViewModel.isOnlyShowComment.set(true);
        }
        setTitleText(getString(R.string.slp_te_mark_comment_title));
        mViewModel.comment.set(mComment);
        // A non-empty existing comment starts the screen in edit status; a null or empty one does
        // not.
        if(mComment != null && mComment.length() > 0) {
            mViewModel.isEditStatus.set(true);
        } else {
            mViewModel.isEditStatus.set(false);
        }

        // Called only after the view model fields are set, so initial data handling sees these
        // values.
        mPresenter.firstInitData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slp_te_activity_mark_comment;
    }

    @Override
    protected MarkCommentPresenter createPresenter() {
        return new MarkCommentPresenter();
    }

    /**
     * Sends the current text from the view model together with the ids read in `onCreateImpl`.
     */
    public void comment() {
        mPresenter.comment(mExamId, mSessionId, mQuestionId, mViewModel.comment.get());
    }
}
