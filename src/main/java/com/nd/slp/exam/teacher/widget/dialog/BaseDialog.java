/*
 * Base for dialogs that every constructor ties to the context kept in mContext by init. show and
 * dismiss are final, so subclasses cannot bypass the finishing check and react through onShow and
 * onDismiss instead. Those two hooks are package-private abstract, so only subclasses in this
 * package can implement them.
 */
package com.nd.slp.exam.teacher.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog whose show and dismiss do nothing while the owning Activity is finishing. It reports real
 * state changes through onShow and onDismiss.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * 重写show方法，检测Activity当前的状态
     */
    @Override
    public final void show() {
        // mContext must be an Activity, or the cast throws. onShow runs only when the dialog was
        // actually shown.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            // The isShowing check keeps repeated show calls from calling super.show and onShow
            // again.
            if (!isShowing()) {
                super.show();
                onShow();
            }
        }
    }

    /**
     * 重写dismiss方法，检测Activity当前的状态
     */
    @Override
    public final void dismiss() {
        // While the Activity is finishing, dismiss is skipped and onDismiss is not called.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            // A dialog that is not showing is left alone, so onDismiss runs at most once per real
            // dismissal.
            if (isShowing()) {
                super.dismiss();
                onDismiss();
            }
        }
    }

    /**
     * Runs right after super.show() returns.
     */
    abstract void onShow();

    abstract void onDismiss();

}
