/*
 * Shows a dialog with an optional title, a message and a single confirm button that dismisses it.
 * showDialog builds the fragment inside a builder handed to DialogUtils.safeShowDialogFragment,
 * putting title and content into its arguments under the same keys that the @Restore fields read
 * back. When the view is created, initView binds a layout that holds both a loading panel and a
 * confirm panel. It hides the loading panel and the cancel button, so only the confirm section
 * with one button is visible.
 */
package com.nd.ele.android.exp.core.extra.tip;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.core.base.BaseCoreDialogFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.view.util.DialogUtils;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

/**
 * 等待提示弹框
 *
 */
public class TipDialogFragment extends BaseCoreDialogFragment {

    public static final String CONTENT = "content";
    public static final String TITLE = "title";
    public static final String TAG = "TipDialogFragment";

    private LinearLayout mLlConfirm;
    private TextView mTvConfirmTitle;
    private TextView mTvConfirmContent;
    private Button mBtnConfirmCancel;
    private Button mBtnConfirmSure;

    private RelativeLayout mRlLoading;
    private TextView mTvLoadingContent;

    @Restore(CONTENT)
    private String mContent;

    @Restore(TITLE)
    private String mTitle;

    public TipDialogFragment() {
        // Required empty public constructor
    }


    /**
     * Construction is deferred to the builder callback, and TAG is passed along as the fragment
     * tag; nothing is returned to the caller and no click result is reported back.
     */
    public static void showDialog(FragmentManager fm, final String title, final String content) {
        DialogUtils.safeShowDialogFragment(fm, new DialogUtils.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                return (DialogFragment) FragmentBuilder.create(new TipDialogFragment())
                        .putString(CONTENT, content)
                        .putString(TITLE, title)
                        .build();
            }
        }, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_dialog_loading_and_confirm;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    /**
     * The layout carries a loading section and a confirm section; this method always hides the
     * loading panel and the cancel button, leaving the message plus the sure button.
     */
    protected void initView() {
        mLlConfirm = (LinearLayout) findView(R.id.ll_confirm);
        mTvConfirmTitle = (TextView) findView(R.id.tv_confirm_title);
        mTvConfirmContent = (TextView) findView(R.id.tv_confirm_content);
        mBtnConfirmCancel = (Button) findView(R.id.btn_confirm_cancel);
        mBtnConfirmSure = (Button) findView(R.id.btn_confirm_sure);

        mRlLoading = (RelativeLayout) findView(R.id.rl_loading);
        mTvLoadingContent = (TextView) findView(R.id.tv_loading_content);

        mRlLoading.setVisibility(View.GONE);
        mBtnConfirmCancel.setVisibility(View.GONE);

        // A null or empty title hides the title view entirely, so showDialog(fm, null, text) shows
        // only the message and the button.
        if (TextUtils.isEmpty(mTitle)) {
            mTvConfirmTitle.setVisibility(View.GONE);
        } else {
            mTvConfirmTitle.setVisibility(View.VISIBLE);
            mTvConfirmTitle.setText(mTitle);
        }

        // Content is set as given; unlike the title, an empty content still leaves the view
        // visible.
        mTvConfirmContent.setText(mContent);

        // The sure button only dismisses the dialog; callers get no confirmation callback.
        mBtnConfirmSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
