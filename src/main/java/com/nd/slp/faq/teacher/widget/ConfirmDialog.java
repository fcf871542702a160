/*
 * Shows a confirmation dialog with a title, a message, and OK and Cancel buttons; the content
 * lives in an SlpAlertDialog.Builder, not in the dialog object itself. The public constructors
 * store the listener and the request code and set default texts through the private constructor.
 * The setters then change the builder, and show() or createDialog() build a new dialog from it. A
 * click on either button passes the stored request code to the listener, if there is one, and
 * dismisses the dialog.
 */
package com.nd.slp.faq.teacher.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

public class ConfirmDialog extends SlpAlertDialog {

    private Builder mBuilder;
    /**
     * Passed back unchanged to the listener, so one listener can tell several dialogs apart; stays
     * -1 when none is given.
     */
    private int requestCode = -1;
    private IConfirmListener iConfirmListener;



    /**
     * Serializable so that ConfirmDialogFragment can carry it in its arguments Bundle.
     */
    public interface IConfirmListener extends Serializable{
        void onOk(int requestCode);
        void onCancel(int requestCode);
    }

    public ConfirmDialog(Context context,IConfirmListener iConfirmListener) {
        this(context,iConfirmListener,-1);
    }

    public ConfirmDialog(Context context,IConfirmListener iConfirmListener,int requestCode){
        // initComponent runs before the request code and listener are stored; the click listener
        // reads both fields only when a button is pressed, so they are set by then.
        this(context, R.style.DownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }

    private ConfirmDialog(Context context,int themeResId) {
        super(context, themeResId);
        mBuilder = new SlpAlertDialog.Builder(getContext());
        initComponent();
    }

    private void initComponent() {
        mBuilder.setTitle(R.string.slp_confirm);
        mBuilder.setPositiveButton(R.string.slp_ok, mButtonClicklistener);
        mBuilder.setNegativeButton(R.string.slp_cancel, mButtonClicklistener);
    }

    private DialogInterface.OnClickListener mButtonClicklistener = new DialogInterface.OnClickListener() {
        {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With no listener the click still dismisses the dialog; button values other than
            // positive and negative are not reported.
            if (iConfirmListener!=null){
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


    public void setMessage(int messageResId){
        mBuilder.setMessage(messageResId);
    }

    public void setMessage(String message){
        mBuilder.setMessage(message);
    }

    public void setOkButtonText(@StringRes int textId){
        mBuilder.setPositiveButton(textId, mButtonClicklistener);
    }

    public void setCancelButtonText(@StringRes int textId){
        mBuilder.setNegativeButton(textId, mButtonClicklistener);
    }

    public void setCancelButtonText(String cancelButtonText){
        mBuilder.setNegativeButton(cancelButtonText,mButtonClicklistener);
    }

    public void setTitleText(@StringRes int textId){
        mBuilder.setTitle(textId);
    }

    @Override
    public void show(){
        // Each call builds a new dialog from mBuilder, so the setters must be called before show.
        mBuilder.create().show();
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog(){
        return mBuilder.create();
    }
}
