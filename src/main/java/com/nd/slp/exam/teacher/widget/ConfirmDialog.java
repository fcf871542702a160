/*
 * Shows a confirmation dialog with a title, a message and OK and Cancel buttons, and reports which
 * button was pressed to an IConfirmListener. The report carries a request code so one listener can
 * tell several dialogs apart. The setters configure an internal builder, and show() or
 * createDialog() build a fresh dialog from the builder's current state, so the setters must be
 * called first.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

public class ConfirmDialog extends SlpAlertDialog {
    public interface IConfirmListener extends Serializable {
        void onOk(int requestCode);
        void onCancel(int requestCode);
    }

    private IConfirmListener iConfirmListener;
    private int requestCode = -1;
    /**
     * The field initializers for mButtonClicklistener and mBuilder run after super returns and
     * before initComponent, so both exist when the default title and buttons are set.
     */
    private ConfirmDialog(Context context, int theme){
        super(context, theme);
        initComponent();
    }

    public ConfirmDialog(Context context, IConfirmListener iConfirmListener){
        this(context, iConfirmListener, -1);
    }

    /***
     *
     * @param context
     * @param iConfirmListener
     * @param requestCode :对应的请求代码（一个请求代码可能需要多个对话框可以判定）
     */
    public ConfirmDialog(Context context, IConfirmListener iConfirmListener, int requestCode){
        this(context, R.style.SlpTeDownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }

    /**
     * Shared by both buttons; any other button code reaches no callback, and the dialog is
     * dismissed in every case.
     */
    private DialogInterface.OnClickListener mButtonClicklistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (iConfirmListener != null) {
                switch (which){
                    case DialogInterface.BUTTON_NEGATIVE:
                        iConfirmListener.onCancel(requestCode);
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        iConfirmListener.onOk(requestCode);
                        break;
                }
            }

            dialog.dismiss();
        }
    };
    /**
     * Holds all the settings; show() displays dialogs created from this builder rather than this
     * instance.
     */
    private SlpAlertDialog.Builder mBuilder = new SlpAlertDialog.Builder(getContext());

    private void initComponent() {
        mBuilder.setTitle(R.string.slp_te_confirm);
        mBuilder.setPositiveButton(R.string.slp_te_ok, mButtonClicklistener);
        mBuilder.setNegativeButton(R.string.slp_te_cancel, mButtonClicklistener);
    }

    public void setMessage(int messageResId) {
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
        // Each call creates and shows a new dialog, so calling show twice displays two dialogs.
        mBuilder.create().show();
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog() {
        return mBuilder.create();
    }
}
