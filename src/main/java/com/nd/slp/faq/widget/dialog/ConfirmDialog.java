/*
 * Builds a confirm dialog with OK and Cancel buttons through an inner SlpAlertDialog builder. Each
 * button reports to the listener with the request code given at construction, then dismisses the
 * dialog it belongs to. Callers set a message and then either call show(), or hand the result of
 * createDialog() to a holder.
 */
package com.nd.slp.faq.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;

import java.io.Serializable;

/**
 * [ConfirmDialog 选择对话框.]
 * <p/>
 */
public class ConfirmDialog extends SlpAlertDialog {
    /**
     * Defaults to -1 when no request code is given.
     */
    private int requestCode = -1;
    private IConfirmListener iConfirmListener;
    /**
     * Field initializers run after super(context, theme) returns, so getContext() is already set.
     * They also run before initComponent adds the title and buttons.
     */
    private Builder mBuilder = new Builder(getContext());

    public ConfirmDialog(Context context, IConfirmListener iConfirmListener) {
        this(context, iConfirmListener, -1);
    }

    /**
     * The listener and request code are assigned after initComponent has run. This works because
     * the click handlers read the fields only at click time.
     */
    public ConfirmDialog(Context context, IConfirmListener iConfirmListener, int requestCode) {
        this(context, R.style.SlpDownloadDialog);
        this.requestCode = requestCode;
        this.iConfirmListener = iConfirmListener;
    }

    private ConfirmDialog(Context context, int theme) {
        super(context, theme);

        initComponent();
    }

    private void initComponent() {
        mBuilder.setTitle(R.string.slp_confirm);
        mBuilder.setPositiveButton(R.string.slp_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (iConfirmListener != null) {
                    iConfirmListener.onOk(requestCode);
                }

                dialogInterface.dismiss();
            }
        });

        mBuilder.setNegativeButton(R.string.slp_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (iConfirmListener != null) {
                    iConfirmListener.onCancel(requestCode);
                }

                dialogInterface.dismiss();
            }
        });
    }

    public void setMessage(int messageId) {
        mBuilder.setMessage(messageId);
    }

    public void setMessage(String message) {
        mBuilder.setMessage(message);
    }

    @Override
    public void show() {
        // Builds and shows a new dialog from the builder each call, not this instance itself.
        mBuilder.create().show();
    }

    /**
     * Creates the dialog that show() displays, for a holder that shows and dismisses it itself,
     * such as ConfirmDialogFragment.
     */
    public SlpAlertDialog createDialog() {
        return mBuilder.create();
    }

    /**
     * Extends Serializable so a listener can be stored in a fragment's argument Bundle.
     */
    public interface IConfirmListener extends Serializable {
        public void onOk(int requestCode);

        public void onCancel(int requestCode);
    }
}
