/*
 * Dialog with a shared frame (title, content container, positive and negative buttons, close
 * button) whose setters work both before and after the views exist. Until onCreate runs, each
 * setter finds its view field null and stores the value in mDialogParams; init then inflates the
 * frame, looks up the views and replays the stored title, buttons, content and close-button flag
 * through the same setters, which now write to the views. The nested Builder fills its own
 * SlpDialogParams, copies it into a new dialog's params in create, and sets cancel, dismiss and
 * key listeners directly on the dialog.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class BaseStyleDialog extends Dialog {
    protected Context mContext;
    /**
     * Holds values set before the views exist; init reads it once, after which setters bypass it.
     */
    private SlpDialogParams mDialogParams;

    private TextView mTvTitle;
    private FrameLayout mFlContainer;
    private LinearLayout mLlytBottom;
    private Button mBtnPositive;
    private Button mBtnNegative;
    private Button mBtnClose;

    public BaseStyleDialog(Context context) {
        // Theme 0 lets Dialog use its default theme.
        this(context, 0);
    }

    public BaseStyleDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        mDialogParams = new SlpDialogParams();
    }

    protected BaseStyleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Chains through the two-argument constructor so mDialogParams exists before the cancel
        // settings are applied.
        this(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here, on the first show or create call, so any setter called earlier
        // is deferred.
        init();
    }

    private void init() {
        // Goes to Dialog's setContentView on purpose: this class's override would only store the
        // id in the params, since mFlContainer is still null.
        super.setContentView(R.layout.dialog_base_common);
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mLlytBottom = (LinearLayout) findViewById(R.id.llyt_bottom);
        mBtnPositive = (Button) mLlytBottom.findViewById(R.id.btn_positive);
        mBtnNegative = (Button) mLlytBottom.findViewById(R.id.btn_negative);

        // Replays stored values; the view fields are now set, so each setter writes to the views.
        // An unset title is null and leaves the title empty.
        setTitle(mDialogParams.title);
        // Buttons are replayed only when text was set, so otherwise the bottom bar and buttons
        // keep the layout's visibility.
        if (!TextUtils.isEmpty(mDialogParams.positiveButtonText)) {
            setPositiveButton(mDialogParams.positiveButtonText, mDialogParams.positiveButtonListener);
        }
        if (!TextUtils.isEmpty(mDialogParams.negativeButtonText)) {
            setNegativeButton(mDialogParams.negativeButtonText, mDialogParams.negativeButtonListener);
        }
        // A content View takes precedence over a layout id; if both were stored only the View is
        // shown.
        if (mDialogParams.contentView != null) {
            setContentView(mDialogParams.contentView, mDialogParams.contentViewParams);
        } else if (mDialogParams.contentViewId != 0) {
            setContentView(mDialogParams.contentViewId);
        }
        mBtnClose = (Button) findViewById(R.id.btn_close);
        // Routed through clickClose so subclasses can change what closing does.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });
        // showCloseButton defaults to false, so the close button stays INVISIBLE, still taking its
        // space, unless requested.
        setCloseButton(mDialogParams.showCloseButton);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Before onCreate the title is kept as a String in the params for init.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        } else {
            mDialogParams.title = title.toString();
        }
    }

    @Override
    public void setTitle(int textId) {
        setTitle(mContext.getString(textId));
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(mContext.getString(textId), listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        setNegativeButton(mContext.getString(textId), listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        // After init this shows the bottom bar and the button and replaces its listener; a null
        // listener leaves the button without a click action.
        if (mLlytBottom != null) {
            if (mLlytBottom.getVisibility() != View.VISIBLE) {
                mLlytBottom.setVisibility(View.VISIBLE);
            }
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(text);
            mBtnPositive.setOnClickListener(listener);
        } else {
            // 先响应其他属性
            mDialogParams.positiveButtonText = text;
            mDialogParams.positiveButtonListener = listener;
        }
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        if (mLlytBottom != null) {
            if (mLlytBottom.getVisibility() != View.VISIBLE) {
                mLlytBottom.setVisibility(View.VISIBLE);
            }
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(text);
            mBtnNegative.setOnClickListener(listener);
        } else {
            // 先响应其他属性
            mDialogParams.negativeButtonText = text;
            mDialogParams.negativeButtonListener = listener;
        }
    }

    /**
     * Text-only variant: the button's current listener stays, and before init any listener stored
     * earlier in the params is kept for replay.
     */
    public void setPositiveButton(String text) {
        if (mLlytBottom != null) {
            if (mLlytBottom.getVisibility() != View.VISIBLE) {
                mLlytBottom.setVisibility(View.VISIBLE);
            }
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(text);
        } else {
            mDialogParams.positiveButtonText = text;
        }
    }

    public void setNegativeButton(String text) {
        if (mLlytBottom != null) {
            if (mLlytBottom.getVisibility() != View.VISIBLE) {
                mLlytBottom.setVisibility(View.VISIBLE);
            }
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(text);
        } else {
            mDialogParams.negativeButtonText = text;
        }
    }


    @Override
    public void setContentView(View view) {
        // Null params adds the view with its own layout params or the container's defaults.
        setContentView(view, null);
    }

    @Override
    public void setContentView(int viewId) {
        // Replaces any earlier content; before init only the id is stored, and a stored View still
        // wins over it.
        if (mFlContainer != null) {
            mFlContainer.removeAllViews();
            // Passing the container as root attaches the inflated layout to it.
            View.inflate(mContext, viewId, mFlContainer);
        } else {
            mDialogParams.contentViewId = viewId;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mFlContainer != null) {
            mFlContainer.removeAllViews();
            if (params == null) {
                mFlContainer.addView(view);
            } else {
                mFlContainer.addView(view, params);
            }
        } else {
            mDialogParams.contentView = view;
            mDialogParams.contentViewParams = params;
        }
    }

    /**
     * 展示或隐藏关闭按钮
     *
     * @param show
     */
    public void setCloseButton(boolean show) {
        if (mBtnClose != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mBtnClose.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } else {
            mDialogParams.showCloseButton = show;
        }
    }

    /**
     * 重写show方法，检测Activity当前的状态
     */
    @Override
    public final void show() {
        // The cast needs mContext to be an Activity; on a finishing Activity or an already showing
        // dialog nothing happens.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (!isShowing()) {
                super.show();
            }
        }
    }

    /**
     * 重写dismiss方法，检测Activity当前的状态
     */
    @Override
    public final void dismiss() {
        // Dismiss runs whenever the dialog is showing, also while the Activity is finishing.
        if (mContext != null) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    /**
     * Hook for the close button; by default it only dismisses.
     */
    protected void clickClose() {
        dismiss();
    }

    /**
     * Dialog创建时所依赖的参数
     */
    public static class SlpDialogParams {
        public Context context;
        public String title;
        public String positiveButtonText;
        public View.OnClickListener positiveButtonListener;
        public String negativeButtonText;
        public View.OnClickListener negativeButtonListener;
        public boolean isCancelable;
        public View contentView;
        public int contentViewId;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;
        public ViewGroup.LayoutParams contentViewParams;
        public int theme;
        public boolean showCloseButton;

        /**
         * Copies every field by reference, nulls included, overwriting the target whole; views and
         * listeners are shared. Of these, init reads the title, button texts and listeners,
         * content view, its params and id, and showCloseButton; the cancel, key and theme values
         * are used by Builder.create from the builder's own copy.
         */
        public void apply(SlpDialogParams dialog) {
            dialog.context = context;
            dialog.title = title;
            dialog.positiveButtonText = positiveButtonText;
            dialog.positiveButtonListener = positiveButtonListener;
            dialog.negativeButtonText = negativeButtonText;
            dialog.negativeButtonListener = negativeButtonListener;
            dialog.isCancelable = isCancelable;
            dialog.contentView = contentView;
            dialog.contentViewId = contentViewId;
            dialog.onCancelListener = onCancelListener;
            dialog.onDismissListener = onDismissListener;
            dialog.onKeyListener = onKeyListener;
            dialog.contentViewParams = contentViewParams;
            dialog.theme = theme;
            dialog.showCloseButton = showCloseButton;
        }
    }

    public static class Builder {
        /**
         * All settings land only in P; no dialog exists until create.
         */
        private final SlpDialogParams P;

        public Builder(Context context) {
            P = new SlpDialogParams();
            // Every int-resource setter resolves strings through this context, and create builds
            // the dialog with it, so it must be an Activity for show to work.
            P.context = context;
        }

        public Builder setTitle(int textId) {
            // Resolved at once, so an unknown id throws here rather than on show.
            P.title = P.context.getString(textId);
            return this;
        }

        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            P.positiveButtonText = P.context.getString(textId);
            P.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            P.negativeButtonText = P.context.getString(textId);
            P.negativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.isCancelable = cancelable;
            return this;
        }

        public Builder setContentView(View view, ViewGroup.LayoutParams params) {
            P.contentView = view;
            P.contentViewParams = params;
            return this;
        }

        public Builder setContentView(int viewId) {
            P.contentViewId = viewId;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            P.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            P.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            P.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * 设置Dialog主题
         *
         * @param themeId
         */
        public Builder setTheme(int themeId) {
            P.theme = themeId;
            return this;
        }

        public Builder showCloseButton() {
            P.showCloseButton = true;
            return this;
        }

        public BaseStyleDialog create() {
            // theme stays 0 unless setTheme was called, giving Dialog's default theme.
            BaseStyleDialog dialog = new BaseStyleDialog(P.context, P.theme);
            // Fills the new dialog's params before onCreate, so init replays them on first show.
            P.apply(dialog.mDialogParams);
            // isCancelable defaults to false, so without setCancelable(true) back presses and
            // outside touches do not close it; when true, outside touches cancel as well.
            dialog.setCancelable(P.isCancelable);
            if (P.isCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            /* 执行监听事件 */
            dialog.setOnCancelListener(P.onCancelListener);
            // Cancel and dismiss listeners are set even when null; the key listener only when one
            // was given.
            dialog.setOnDismissListener(P.onDismissListener);
            if (P.onKeyListener != null) {
                dialog.setOnKeyListener(P.onKeyListener);
            }
            return dialog;
        }

        public BaseStyleDialog show() {
            // The dialog is returned even when show did nothing because the Activity was
            // finishing.
            BaseStyleDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
