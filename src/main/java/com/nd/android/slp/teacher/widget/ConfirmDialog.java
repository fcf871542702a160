/*
 * Builds a confirmation alert with a title, a message and OK/Cancel buttons, and reports the
 * pressed button to an IConfirmListener along with a request code supplied by the caller. The
 * constructors set up an SlpAlertDialog.Builder with a default title and default button texts. The
 * setters then rewrite that builder, and show() or createDialog() turn its current state into a
 * dialog. Both buttons share one click handler, which calls the listener and then dismisses the
 * dialog.
 */
package com.nd.android.slp.teacher.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

public class ConfirmDialog extends SlpAlertDialog {

    /**
     * Handed back unchanged in onOk/onCancel so one listener can tell several dialogs apart; it
     * stays -1 when the two-argument constructor is used.
     */
    private int requestCode = -1;

    /**
     * Holds all the texts and buttons. The setters only change this builder, so they must be
     * called before show() or createDialog() to take effect.
     */
    private SlpAlertDialog.Builder mBuilder;

    private ConfirmDialog.IConfirmListener iConfirmListener;

    private DialogInterface.OnClickListener mButtonClicklistener = new DialogInterface.OnClickListener() {
        {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (ConfirmDialog.this.iConfirmListener != null)
            {
                switch (which)
                {
                    case BUTTON_POSITIVE:
                        ConfirmDialog.this.iConfirmListener.onOk(requestCode);
                        break;
                    case BUTTON_NEGATIVE:
                        ConfirmDialog.this.iConfirmListener.onCancel(requestCode);
                        break;
                    // Any other button id only dismisses the dialog.
                    default:

                        break;
                }
            }

            // Dismissal happens after the callback, and also when no listener is set.
            dialog.dismiss();
        }
    };

    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
        mBuilder = new SlpAlertDialog.Builder(getContext());
        initComponent();
    }

    public ConfirmDialog(Context context, ConfirmDialog.IConfirmListener iConfirmListener) {
        this(context, iConfirmListener, -1);
    }

    public ConfirmDialog(Context context, ConfirmDialog.IConfirmListener iConfirmListener, int requestCode) {
        this(context, R.style.DownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;

    }

    private void initComponent() {

        mBuilder.setTitle(R.string.slp_confirm);
        mBuilder.setPositiveButton(R.string.slp_ok, mButtonClicklistener);
        mBuilder.setNegativeButton(R.string.slp_cancel, mButtonClicklistener);
    }

    public void setMessage(@StringRes int messageResId) {
        mBuilder.setMessage(messageResId);
    }

    public void setMessage(String message) {
        mBuilder.setMessage(message);
    }

    public void setOkButtonText(@StringRes int textId) {
        mBuilder.setPositiveButton(textId, mButtonClicklistener);
    }

    public void setCancelButtonText(@StringRes int textId) {
        mBuilder.setNegativeButton(textId, mButtonClicklistener);
    }

    public void setCancelButtonText(String cancelButtonText) {
        mBuilder.setNegativeButton(cancelButtonText, mButtonClicklistener);
    }

    public void setTitleText(@StringRes int textId) {
        mBuilder.setTitle(textId);
    }

    @Override
    public void show() {
        // Each call creates a new dialog from the builder's current state.
        mBuilder.create()
                .show();
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog() {
        return mBuilder.create();
    }

    /**
     * Serializable so that ConfirmDialogFragment can put it into a Bundle.
     */
    public interface IConfirmListener extends Serializable
    {
        void onOk(int requestCode);

        void onCancel(int requestCode);
    }
}
