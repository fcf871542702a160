/*
 * Shows a modal confirmation dialog on top of BaseStyleDialog, with a fixed confirm title, a
 * settable message and OK and Cancel buttons. The public constructor applies the DownloadDialog
 * theme and keeps the listener. onCreate then inflates the layout, and initComponent sizes the
 * window and wires both buttons. Each button first reports to the listener, if one was given, and
 * then dismisses the dialog.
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

public class CommonConfirmDialog extends BaseStyleDialog{
    private TextView tv_message;

    /**
     * May be null; both button handlers check it before calling.
     */
    private CommonConfirmListener commonConfirmListener;

    public CommonConfirmDialog(Context context, CommonConfirmListener commonConfirmListener) {
        this(context, R.style.DownloadDialog);

        this.commonConfirmListener = commonConfirmListener;
    }

    private CommonConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the width to 90% of the screen, so 1080 px becomes 972 px after the int cast; the
     * height follows the content. setCancelable(false) stops the back key from closing the dialog,
     * so the two buttons are the way out.
     */
    private void initComponent() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        p.width = (int) (screenWidth * 0.9f);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        setCancelable(false);

        getWindow().setGravity(Gravity.CENTER);

        // tv_message is only assigned here, after setContentView in onCreate, so setMessage must
        // not be called until the dialog has been created, for example by show().
        tv_message = (TextView) findViewById(R.id.tv_message);

        setTitle(R.string.slp_confirm);

        setPositiveButton(R.string.slp_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonConfirmListener != null) {
                    commonConfirmListener.onOk();
                }
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                dismiss();
            }
        });

        setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonConfirmListener != null) {
                    commonConfirmListener.onCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_confirm);

        initComponent();
    }

    public void setMessage(int messageResId) {
        tv_message.setText(messageResId);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    public void setOkButtonText(String text) {
        setPositiveButton(text);
    }

    public void setCancelButtonText(String text) {
        setNegativeButton(text);
    }

    public interface CommonConfirmListener {
        void onOk();
        void onCancel();
    }
}
