/*
 * Builds the teacher-side dialog frame: a title, a content container, a bottom bar with positive
 * and negative buttons, and a close button, all inflated from one shared layout in onCreate. Until
 * onCreate runs, the view fields are null, so each setter stores its value in an SlpDialogParams
 * instance. init replays those stored values once the views exist, and from then on the setters
 * write to the views directly. Builder fills its own SlpDialogParams, copies it into a new dialog
 * in create, and applies the cancel, dismiss and key settings straight to the Dialog. show and
 * dismiss are final; they ignore a second show, a show on a finishing Activity, and a dismiss of a
 * dialog that is not showing.
 */
package com.nd.slp.exam.teacher.widget.dialog;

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

/**
 * 教师端对话框基类
 */
public class BaseStyleDialog extends Dialog {
    //title
    private TextView mTvTitle;
    //content container
    private FrameLayout mFlContainer;
    //bottom
    private LinearLayout mLlytBottom;
    private Button mBtnPositive;
    private Button mBtnNegative;
    //close
    private Button mBtnClose;

    /**
     * Holds values set before the views exist. init reads back its title, button, content and
     * close-button fields once onCreate runs.
     */
    private SlpDialogParams mDialogParams;
    /**
     * Expected to be an Activity, because show casts it to check isFinishing.
     */
    protected Context mContext;

    public BaseStyleDialog(Context context) {
        // A theme of 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public BaseStyleDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        mDialogParams = new SlpDialogParams();
    }

    protected BaseStyleDialog(Context context,
                              boolean cancelable,
                              OnCancelListener cancelListener) {
        // The cancelable flag and cancel listener go straight to Dialog rather than into
        // mDialogParams, since neither needs the views.
        this(context);
        this.setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run here because the layout and its views only exist from this point. Every
        // deferred setter waits on it.
        init();
    }

    private void init() {
        // Calls super to set the layout of the whole window. This class's own setContentView
        // overloads place views inside fl_container instead.
        super.setContentView(R.layout.slp_te_dialog_base_common);

        // These views are looked up before the replay below. That way setTitle and the button
        // setters see non-null fields and write to the views, rather than storing the values back
        // into mDialogParams.
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mLlytBottom = (LinearLayout) findViewById(R.id.llyt_bottom);
        mBtnPositive = (Button) mLlytBottom.findViewById(R.id.btn_positive);
        mBtnNegative = (Button) mLlytBottom.findViewById(R.id.btn_negative);

        setTitle(mDialogParams.title);
        // A button is only set up when text was stored. Null or empty text leaves that button as
        // the layout declares it.
        if (!TextUtils.isEmpty(mDialogParams.positiveButtonText)) {
            setPositiveButton(mDialogParams.positiveButtonText, mDialogParams.positiveButtonListener);
        }
        if (!TextUtils.isEmpty(mDialogParams.negativeButtonText)) {
            setNegativeButton(mDialogParams.negativeButtonText, mDialogParams.negativeButtonListener);
        }
        // When both a View and a layout id were stored, the View wins.
        if (mDialogParams.contentView != null) {
            setContentView(mDialogParams.contentView, mDialogParams.contentViewParams);
        } else if (mDialogParams.contentViewId != 0) {
            setContentView(mDialogParams.contentViewId);
        }

        // Looked up after the content is placed and before setCloseButton, so the stored flag
        // reaches the view. The flag defaults to false, so the button stays invisible unless it
        // was requested.
        mBtnClose = (Button) findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });
        setCloseButton(mDialogParams.showCloseButton);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Before init the title is kept as a String. Once the view exists, it is written directly.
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
        if (mLlytBottom != null) {
            // The bar and the button are each made visible here, since init only touches them when
            // text was stored.
            if (mLlytBottom.getVisibility() != View.VISIBLE) {
                mLlytBottom.setVisibility(View.VISIBLE);
            }
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(text);
            mBtnPositive.setOnClickListener(listener);
        } else {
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
            mDialogParams.negativeButtonText = text;
            mDialogParams.negativeButtonListener = listener;
        }
    }

    /**
     * Sets the text only and keeps the click listener already on the button. Before init only the
     * stored text changes, so a listener stored earlier still applies.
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
        setContentView(view, null);
    }

    @Override
    public void setContentView(int viewId) {
        // Replaces whatever the container already holds. Before init only the id is stored, and a
        // View stored earlier still takes precedence in init.
        if (mFlContainer != null) {
            mFlContainer.removeAllViews();
            View.inflate(mContext, viewId, mFlContainer);
        } else {
            mDialogParams.contentViewId = viewId;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mFlContainer != null) {
            mFlContainer.removeAllViews();
            // With null params, addView uses the container's default layout params.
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

    public void setCloseButton(boolean show) {
        if (mBtnClose != null) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            mBtnClose.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } else {
            mDialogParams.showCloseButton = show;
        }
    }

    @Override
    public final void show() {
        // Shows only when there is a context, the Activity is not finishing, and the dialog is not
        // already showing, so repeated calls do nothing.
        if (mContext != null
                && !((Activity) mContext).isFinishing()
                && !isShowing()) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Dismissing a dialog that is not showing does nothing.
        if (mContext != null
                && isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Hook run by the close button. Subclasses can override it to do more than dismiss.
     */
    protected void clickClose() {
        dismiss();
    }

    /**
     * Carries every setting a dialog can take before its views exist. It is used both by Builder
     * and by the dialog's own deferred setters.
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
        public OnDismissListener onDismissListener;
        public OnKeyListener onKeyListener;
        public ViewGroup.LayoutParams contentViewParams;
        public int theme;
        public boolean showCloseButton;

        public SlpDialogParams() {
        }

        /**
         * Copies each field into params, overwriting what it held. Views and listeners are shared
         * by reference, not cloned.
         */
        public void apply(SlpDialogParams params) {
            params.context = this.context;
            params.title = this.title;
            params.positiveButtonText = this.positiveButtonText;
            params.positiveButtonListener = this.positiveButtonListener;
            params.negativeButtonText = this.negativeButtonText;
            params.negativeButtonListener = this.negativeButtonListener;
            params.isCancelable = this.isCancelable;
            params.contentView = this.contentView;
            params.contentViewId = this.contentViewId;
            params.onCancelListener = this.onCancelListener;
            params.onDismissListener = this.onDismissListener;
            params.onKeyListener = this.onKeyListener;
            params.contentViewParams = this.contentViewParams;
            params.theme = this.theme;
            params.showCloseButton = this.showCloseButton;
        }
    }

    public static class Builder {
        /**
         * One params object per Builder. Each create copies its fields, so later Builder calls do
         * not change dialogs already made.
         */
        private final SlpDialogParams P;

        public Builder(Context context) {
            P = new SlpDialogParams();
            P.context = context;
        }

        public Builder setTitle(int textId) {
            // The text is resolved now from the Builder's context, so that context must be
            // non-null.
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

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            P.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            P.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            P.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setTheme(int themeId) {
            P.theme = themeId;
            return this;
        }

        /**
         * There is no call to turn this off again. A new Builder starts with it off.
         */
        public Builder showCloseButton() {
            P.showCloseButton = true;
            return this;
        }

        public BaseStyleDialog create() {
            // theme stays 0 unless setTheme was called.
            BaseStyleDialog dialog = new BaseStyleDialog(P.context, P.theme);
            // Fills the dialog's deferred params, which init replays when the dialog is first
            // created.
            P.apply(dialog.mDialogParams);
            dialog.setCancelable(P.isCancelable);
            // A cancelable dialog also closes on an outside touch. Otherwise the outside-touch
            // setting is left unchanged.
            if (P.isCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.onCancelListener);
            dialog.setOnDismissListener(P.onDismissListener);
            // A key listener is only set when it is non-null.
            if (P.onKeyListener != null) {
                dialog.setOnKeyListener(P.onKeyListener);
            }
            return dialog;
        }

        /**
         * Shortcut for create followed by show. It returns the dialog so the caller can dismiss it
         * later.
         */
        public BaseStyleDialog show() {
            BaseStyleDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
