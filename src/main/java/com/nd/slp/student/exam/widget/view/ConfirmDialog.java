/*
 * Confirmation dialog that stores title, message and button texts in a builder and displays a
 * dialog created from it, never this instance itself. Both buttons share one click listener. It
 * forwards positive and negative clicks to the IConfirmListener along with the request code given
 * at construction, then dismisses the clicked dialog.
 */
package com.nd.slp.student.exam.widget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

public class ConfirmDialog extends SlpAlertDialog{

    /**
     * Stays -1 unless a code is given, and is passed back unchanged in both callbacks so a caller
     * can tell its dialogs apart.
     */
    private int requestCode = -1;
    private IConfirmListener iConfirmListener;
    private DialogInterface.OnClickListener mButtonClicklistener = new OnClickListener() {
        {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With no listener, a click only dismisses. Any other button code skips the callbacks
            // but still dismisses.
            if(iConfirmListener != null) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        iConfirmListener.onOk(requestCode);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        iConfirmListener.onCancel(requestCode);
                        break;
                }
            }
            // Dismisses the dialog that was clicked, which is the one created from mBuilder.
            dialog.dismiss();
            
        }
    };
    private Builder mBuilder;
    
    /**
     * Sets up the builder with the default title and buttons before the public constructor assigns
     * the listener and request code. This works because the click listener reads both fields only
     * when clicked.
     */
    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
        mBuilder = new Builder(getContext());
        initComponent();
    }
    
    public ConfirmDialog(Context context, IConfirmListener iConfirmListener) {
        this(context, iConfirmListener, -1);
    }
    
    public ConfirmDialog(Context context, IConfirmListener iConfirmListener, int requestCode) {
        this(context, R.style.ExamDownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }
    
    private void initComponent() {
        mBuilder.setTitle(R.string.slp_confirm);
        // Both buttons share one listener, which tells them apart through the which argument.
        mBuilder.setPositiveButton(R.string.slp_ok, mButtonClicklistener);
        mBuilder.setNegativeButton(R.string.slp_cancel, mButtonClicklistener);
    }
    
    public void setMessage(int messageResId) {
    	mBuilder.setMessage(messageResId);
    }
    
    public void setMessage(String message) {
    	mBuilder.setMessage(message);
    }
    
    public void setOkButtonText(@StringRes int textId) {
        // Replaces the positive button's text but keeps the shared listener.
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
        // Each call creates and shows a new dialog from the builder.
        mBuilder.create().show();
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog() {
        return mBuilder.create();
    }

    public interface IConfirmListener extends Serializable{
        void onCancel(int requestCode);
        void onOk(int requestCode);
    }

}
