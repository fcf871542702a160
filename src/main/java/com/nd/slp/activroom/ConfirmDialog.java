/*
 * Wraps an alert builder into a two-button confirmation dialog that reports the pressed button,
 * tagged with a caller-chosen request code, to a listener. The constructors put a title and OK and
 * Cancel buttons on the builder, and the setters change that text before show() builds and
 * displays a dialog. Both buttons share one click handler, which calls the listener and then
 * dismisses the dialog.
 */
package com.nd.slp.activroom;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

/**
 * 确认消息对话框（带确认、取消按钮）
 */
public class ConfirmDialog extends SlpAlertDialog {
    public interface IConfirmListener extends Serializable{
        void onOk(int requestCode);

        void onCancel(int requestCode);
    }

    private IConfirmListener iConfirmListener;
    /**
     * Stays -1 when the two-argument constructor is used, and is passed back unchanged in both
     * listener callbacks.
     */
    private int requestCode = -1;

    /**
     * Field initializers run after super() and before initComponent(), so mBuilder and the click
     * handler already exist when the default buttons are added.
     */
    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initComponent();
    }

    public ConfirmDialog(Context context, IConfirmListener iConfirmListener) {
        this(context, iConfirmListener, -1);
    }

    /**
     * The listener and request code are set after initComponent() has run; this works because the
     * click handler reads them only when a button is pressed.
     */
    public ConfirmDialog(Context context, IConfirmListener iConfirmListener, int requestCode) {
        this(context, R.style.SlpArDownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }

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
     * 设置确定按钮文字
     *
     * @param textId : int 资源ID
     */
    public void setOkButtonText(@StringRes int textId) {
        mBuilder.setPositiveButton(textId, mButtonClicklistener);
    }

    /**
     * 设置取消按钮文字
     *
     * @param textId : int 资源ID
     */
    public void setCancelButtonText(@StringRes int textId) {
        mBuilder.setNegativeButton(textId, mButtonClicklistener);
    }

    public void setCancelButtonText(String cancelButtonText) {
        mBuilder.setNegativeButton(cancelButtonText, mButtonClicklistener);
    }

    /**
     * 设置标题文字
     *
     * @param textId : int资源ID
     */
    public void setTitleText(@StringRes int textId) {
        mBuilder.setTitle(textId);
    }

    /**
     * Builds a new dialog from mBuilder and shows that one, not this dialog; each call makes a
     * fresh dialog with the builder's current texts.
     */
    @Override
    public void show() {
        mBuilder.create().show();
    }

    private SlpAlertDialog.Builder mBuilder = new Builder(getContext());

    private DialogInterface.OnClickListener mButtonClicklistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (iConfirmListener != null) {
                switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    iConfirmListener.onOk(requestCode);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    iConfirmListener.onCancel(requestCode);
                case DialogInterface.BUTTON_NEUTRAL:
                    break;
                default:
                    break;
                }
            }
            // Runs for every button, so the dialog closes whether or not a listener is set.
            dialog.dismiss();
        };
    };
}
