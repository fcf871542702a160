/*
 * Gives dialogs a final show and dismiss that do nothing while the owning Activity is finishing or
 * when the dialog is already in the requested state, and that call onShow or onDismiss only after
 * a real change.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that neither shows nor dismisses while its Activity is finishing, and tells its
 * subclass when it really did.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    public final void show() {
        // The context is cast to Activity, so it must be one or show throws ClassCastException;
        // dismiss has the same requirement.
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
            onShow();
        }
    }

    @Override
    public final void dismiss() {
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
            onDismiss();
        }
    }

    /**
     * Package-private abstract, so only subclasses in this package can implement them.
     */
    abstract void onShow();

    abstract void onDismiss();
}
