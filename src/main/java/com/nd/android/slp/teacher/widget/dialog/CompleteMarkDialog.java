/*
 * Shows a non-cancelable dialog asking the user to complete marking, with a message and OK and
 * Cancel buttons. Each button reports to a CompleteMarkListener and then dismisses the dialog. The
 * constructor applies the DownloadDialog theme and keeps the listener. onCreate inflates
 * dialog_complete_mark, then initComponent sets the window animation, size, title and button
 * handlers, so none of these exist until the dialog is created.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.sdp.android.cmp.slp.teacher.R;

public class CompleteMarkDialog  extends BaseStyleDialog {
    private TextView tv_message;

    private CompleteMarkListener completeMarkListener;

    public CompleteMarkDialog(Context context, CompleteMarkListener completeMarkListener) {
        this(context, R.style.DownloadDialog);

        this.completeMarkListener = completeMarkListener;
    }

    private CompleteMarkDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complete_mark);

        initComponent();
    }

    private void initComponent() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width comes from a dimension resource rounded to whole pixels, so unlike the
        // 90%-of-screen confirm dialogs it does not scale with the screen.
        p.width = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_collect_dialog_width);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        setCancelable(false);

        getWindow().setGravity(Gravity.CENTER);

        // This is the only place tv_message is assigned, so both setMessage overloads need
        // onCreate to have run first.
        tv_message = (TextView) findViewById(R.id.tv_message);

        setTitle(R.string.slp_complete_mark);

        setPositiveButton(R.string.slp_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, either button just closes the dialog.
                if (completeMarkListener != null) {
                    completeMarkListener.onOk();
                }
                dismiss();
            }
        });

        setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completeMarkListener != null) {
                    completeMarkListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setMessage(int messageResId) {
        tv_message.setText(messageResId);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    public interface CompleteMarkListener {
        void onOk();
        void onCancel();
    }
}
