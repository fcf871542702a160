/*
 * Shows a non-cancelable dialog that prompts the user to go mark, with a message and OK and Cancel
 * buttons. Each button reports to a CompleteMarkListener and then dismisses the dialog. The
 * constructor applies the DownloadDialog theme and stores the listener. onCreate inflates
 * dialog_complete_mark_tip and calls initComponent, which sizes and centers the window and binds
 * the title and buttons.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.android.slp.teacher.utils.DeviceUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class CompleteMarkTipDialog extends BaseStyleDialog{
    private TextView tv_message;

    private CompleteMarkListener completeMarkListener;

    public CompleteMarkTipDialog(Context context, CompleteMarkListener completeMarkListener) {
        this(context, R.style.DownloadDialog);

        this.completeMarkListener = completeMarkListener;
    }

    private CompleteMarkTipDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complete_mark_tip);

        initComponent();
    }

    private void initComponent() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 90% of the screen width, truncated to int, so a 720 px screen gives 648 px.
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        p.width = (int) (screenWidth * 0.9f);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        setCancelable(false);

        getWindow().setGravity(Gravity.CENTER);

        // tv_message is set only here, so setMessage before creation has no view to write to.
        tv_message = (TextView) findViewById(R.id.tv_message);

        setTitle(R.string.slp_go_mark);

        setPositiveButton(R.string.slp_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * This is a separate type from CompleteMarkDialog.CompleteMarkListener, so code using both
     * dialogs needs an implementation of each.
     */
    public interface CompleteMarkListener {
        void onOk();
        void onCancel();
    }
}
