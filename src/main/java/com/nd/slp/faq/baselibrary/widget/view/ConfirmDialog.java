/*
 * Builds a two-button confirm dialog whose buttons report back to an IConfirmListener with the
 * request code given at construction. The inherited Builder holds the title, message and button
 * setup. show() turns that setup into a separate dialog window, which is what the user sees, while
 * this object only coordinates it. A button click calls onOk or onCancel and then closes that
 * window, and dismiss() closes both this dialog and the built one.
 */
package com.nd.slp.faq.baselibrary.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

public class ConfirmDialog extends SlpAlertDialog {

    private int requestCode = -1;

    private IConfirmListener iConfirmListener;

    /**
     * Java runs field initializers right after super(), so mBuilder and the click listener already
     * exist when initComponent() uses them, even though they are declared further down.
     */
    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initComponent();
    }

    /**
     * Reads requestCode and iConfirmListener at click time, so the values the public constructor
     * assigns after initComponent() registered this listener are the ones used. Only the positive
     * and negative buttons reach the listener; any button dismisses the dialog, even with no
     * listener set.
     */
    private DialogInterface.OnClickListener mButtonClicklistener = new DialogInterface
            .OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (iConfirmListener != null) {
                switch (which) {
                    case BUTTON_NEGATIVE:
                        iConfirmListener.onCancel(requestCode);
                        break;
                    case BUTTON_POSITIVE:
                        iConfirmListener.onOk(requestCode);
                        break;
                }
            }
            dialog.dismiss();
        }
    };

    public ConfirmDialog(Context context, IConfirmListener iConfirmListener) {
        this(context, iConfirmListener, -1);
    }

    public ConfirmDialog(Context context, IConfirmListener iConfirmListener, int requestCode) {
        this(context, R.style.SlpDownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }

    private Builder mBuilder = new Builder(getContext());

    private Dialog mShownDialog;

    private void initComponent() {
        mBuilder.setTitle(R.string.slp_confirm);
        mBuilder.setPositiveButton(R.string.slp_ok, mButtonClicklistener);
        mBuilder.setNegativeButton(R.string.slp_cancel, mButtonClicklistener);
    }

    public void setMessage(int messageResId) {
        mBuilder.setMessage(messageResId);
    }

    public void setMessage(String message) {
        mBuilder.setMessage(message);
    }

    /**
     * All setters change only the builder, so they must be called before show(). Each show()
     * creates a new dialog unless the previous one is still showing.
     */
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

    /**
     * A new window is built only when none is showing, so calling show() twice keeps one window;
     * super.show() is never called, so this dialog object itself is not displayed.
     */
    @Override
    public void show() {
        if (mShownDialog == null || !mShownDialog.isShowing()) {
            mShownDialog = this.mBuilder.create();
        }
        mShownDialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mShownDialog != null) {
            mShownDialog.dismiss();
        }
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog() {
        return mBuilder.create();
    }

    public interface IConfirmListener extends Serializable {
        void onOk(int requestCode);

        void onCancel(int requestCode);
    }
}
