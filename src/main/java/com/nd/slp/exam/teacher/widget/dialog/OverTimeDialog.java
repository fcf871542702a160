/*
 * Shows a small loading box on a transparent background, with an animated GIF and an optional
 * message. It can call an OverTimeListener if the dialog is still showing after a delay.
 * show(listener) shows the dialog and posts a 20000 ms timer on a WeakHandler. removeTime cancels
 * that timer and drops the listener, and it is run from the onShow and onDismiss overrides. The
 * runnable checks both isShowing and the listener, so a timer that fires after dismissal or after
 * removal does nothing.
 */
package com.nd.slp.exam.teacher.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.intf.OverTimeListener;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.WeakHandler;

/**
 * @描述：超时默认弹窗
 *
 */

public class OverTimeDialog extends BaseDialog {
    OverTimeListener overTimeListener;
    private TextView tvMessage;
    /**
     * Posts and removes the timeout task. The single runnable instance below lets removeCallbacks
     * find the task that was posted.
     */
    private WeakHandler timeHandler = new WeakHandler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Both checks are needed, because the timer may fire after the dialog is gone or after
            // removeTime has cleared the listener.
            if (isShowing() && overTimeListener != null) {
                LogUtil.d("OverTimeDialog", "超时5秒了");
                overTimeListener.onOvertime();
            }
        }
    };

    /**
     * 设置超时回调
     * @param overTimeListener
     */
    public void setOverTimeInterface(OverTimeListener overTimeListener) {
        this.overTimeListener = overTimeListener;
    }

    public OverTimeDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    public OverTimeDialog(Context context) {
        this(context, R.style.SlpTeDialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_dialog_progress);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.SlpTeDialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The size comes from fixed dimension resources rather than from the screen width, unlike
        // the other dialogs.
        p.width = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_width);
        p.height = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_height);
        dialogWindow.setAttributes(p);
        // A transparent window background, so only the layout's own content is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView loadingView = (ImageView) findViewById(R.id.iv_loading_view);
        // Plays the GIF from a resource. SOURCE caches the original data on disk rather than the
        // resized result.
        Glide.with(getContext())
                .load(R.drawable.slp_te_loading_running_man)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadingView);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        // Neither an outside touch nor the back key closes it, so only code can close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 开始倒计时20秒
     * @param overTimeListener
     */
    public void show(OverTimeListener overTimeListener) {
        // The timer is only posted when a listener is given. A null listener shows the dialog with
        // no timeout.
        super.show();
        if (overTimeListener != null) {
            setOverTimeInterface(overTimeListener);
            // 20 * 1000 ms is 20 seconds.
            timeHandler.postDelayed(runnable, 20 * 1000);
        }
    }

    @Override
    void onShow() {
        removeTime();
    }

    @Override
    void onDismiss() {
        removeTime();
    }

    /**
     * 移除倒计时
     */
    public void removeTime() {
        // With no timer pending, this only clears the listener.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(runnable);
        }
        overTimeListener = null;
    }

    /**
     * 设置提示消息内容
     *
     * @param message
     */
    public void setMessage(CharSequence message) {
        // Null or empty text hides the view with GONE so it takes no space; any other text shows
        // it. Must be called after onCreate, because tvMessage is null until then.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }
}
