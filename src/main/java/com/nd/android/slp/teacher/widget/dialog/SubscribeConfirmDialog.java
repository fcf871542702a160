/*
 * Centered confirmation dialog at four fifths of the screen width with a title, styled content, a
 * confirm button and an optional cancel button. Text given as null leaves the layout's default,
 * except that a null cancel text hides the cancel button. Any button click dismisses the dialog,
 * and confirm first calls the listener with this dialog.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class SubscribeConfirmDialog extends AlertDialog implements View.OnClickListener {
    private final String mTitle;
    private final Spanned mContent;
    private final String mConfirmBtnText;
    private final String mCancelBtnText;

    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mConfirmTv;
    private TextView mCancelTv;

    private ButtonClickListener mButtonListener;


    public SubscribeConfirmDialog(Context context, String title, Spanned content, String confirmBtnText, String cancel, ButtonClickListener listener) {
        super(context, R.style.slp_teacher_subscribe_transparent_dialog);
        mButtonListener = listener;
        mTitle = title;
        mContent = content;
        mConfirmBtnText = confirmBtnText;
        mCancelBtnText = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full display size in pixels, used to measure the content and size the window.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;

        View root = LayoutInflater.from(getContext()).inflate(R.layout.slp_dialog_subscribe_confirm, null);
        mTitleTv = (TextView) root.findViewById(R.id.tv_title);
        mContentTv = (TextView) root.findViewById(R.id.tv_content);
        mConfirmTv = (TextView) root.findViewById(R.id.tv_ok);
        mCancelTv = (TextView) root.findViewById(R.id.tv_cancel);
        if (mTitle != null)
            mTitleTv.setText(mTitle);
        if (mContent != null)
            mContentTv.setText(mContent);
        // With no cancel text, only the confirm button stays visible.
        if (mCancelBtnText != null)
            mCancelTv.setText(mCancelBtnText);
        else
            mCancelTv.setVisibility(View.GONE);
        if (mConfirmBtnText != null)
            mConfirmTv.setText(mConfirmBtnText);
        mConfirmTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        // Measures the content at exactly the screen width and at most the screen height.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.gravity = Gravity.CENTER;
        // Integer math multiplies first, e.g. 1080 * 4 / 5 = 864 px.
        attrs.width = width * 4 / 5;
        getWindow().setAttributes(attrs);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        // Cancel does nothing beyond the shared dismiss below.
        if (view.getId() == R.id.tv_cancel) {
        } else if (view.getId() == R.id.tv_ok) {
            // The listener gets this dialog and runs before the dismiss.
            if (mButtonListener != null)
                mButtonListener.onConfirm(this);
        }
        dismiss();
    }


    public interface ButtonClickListener {
        void onConfirm(Dialog dialog);
    }
}
