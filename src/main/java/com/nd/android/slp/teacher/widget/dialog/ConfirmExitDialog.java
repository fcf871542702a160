/*
 * Confirmation dialog that spans 90% of the screen width and can't be cancelled with the back key
 * or by touching outside. Its only button is OK, which calls the listener and then dismisses. The
 * message view is looked up in onCreate, so setMessage works only after the dialog has been
 * created.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;
import com.nd.sdp.slp.sdk.teacer.widget.BaseStyleDialog;

public class ConfirmExitDialog extends BaseStyleDialog {
    private TextView tv_message;
    private CommonConfirmListener commonConfirmListener;

    public ConfirmExitDialog(Context context, CommonConfirmListener commonConfirmListener) {
        // Always uses the fixed dialog theme; the listener is stored after the base constructor
        // has run.
        this(context, R.style.DownloadDialog);
        this.commonConfirmListener = commonConfirmListener;
    }

    private ConfirmExitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_confirm);
        initComponent();
    }

    private void initComponent() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Example: a 1080 px wide screen gives a dialog width of 972 px.
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        p.width = (int) (screenWidth * 0.9F);    //宽度设置为屏幕的0.9
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        // With cancel disabled, the OK button is the only way the user can close it.
        this.setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        tv_message = (TextView) findViewById(R.id.tv_message);
        setTitle(R.string.slp_confirm);
        setPositiveButton(R.string.slp_ok, new View.OnClickListener() {
            {
            }

            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed.
                if (commonConfirmListener != null) commonConfirmListener.onOk();
                dismiss();
            }
        });
    }

    /**
     * tv_message stays null until onCreate runs, so call this after show.
     */
    public void setMessage(int resId) {
        tv_message.setText(resId);
    }

    public void setMessage(String msg) {
        tv_message.setText(msg);
    }

    public interface CommonConfirmListener {
        void onOk();
    }

}
