/*
 * Non-cancelable loading dialog with an animated GIF, an optional message and an optional timeout.
 * show(listener) shows the dialog, then posts a runnable that calls the listener's onOvertime
 * after 20 seconds if the dialog is still showing. removeTime cancels that runnable and forgets
 * the listener; the onShow and onDismiss hooks from BaseDialog both call it, so dismissing before
 * the delay drops the pending timeout.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.content.Context;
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
import com.nd.sdp.slp.sdk.teacer.intf.OverTimeListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.WeakHandler;

public class OverTimeDialog extends BaseDialog {
    private TextView tvMessage;
    private WeakHandler timeHandler = new WeakHandler();
    /**
     * Cleared by removeTime, so only the listener of the latest show(listener) can be called.
     */
    OverTimeListener overTimeListener;

    public void setOverTimeInterface(OverTimeListener timeInterface) {
        this.overTimeListener = timeInterface;
    }


    public OverTimeDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    public OverTimeDialog(Context context) {
        this(context, R.style.dialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Fixed pixel size taken from dimension resources.
        p.width = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_width); // 宽度
        p.height = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_height);
        dialogWindow.setAttributes(p);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        ImageView loadingView = (ImageView) findViewById(R.id.iv_loading_view);
        // Glide plays the resource as a GIF and caches its source data on disk.
        Glide.with(getContext())
                .load(R.drawable.slp_loading_running_man)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadingView);

        // tvMessage is null until onCreate has run, so setMessage needs the dialog created first.
        tvMessage = (TextView) findViewById(R.id.tv_message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void show(OverTimeListener timeListener) {
        // super.show runs onShow, which calls removeTime; the listener is stored and the delay
        // posted after that, otherwise removeTime would clear them at once.
        super.show();
        if (timeListener != null) {
            setOverTimeInterface(timeListener);
            timeHandler.postDelayed(runnable, 20 * 1000);
        }
    }
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the delay ends, so the callback does nothing if the dialog is no longer
            // showing.
            if (isShowing()) {
                if (overTimeListener != null) {
                    LogUtil.d("OverTimeDialog", "超时5秒了");
                    overTimeListener.onOvertime();
                }
            }
        }
    };

    @Override
    void onShow() {
        removeTime();
    }

    @Override
    void onDismiss() {
        removeTime();
    }

    public void removeTime() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(runnable);
        }
        overTimeListener = null;
    }

    public void setMessage(CharSequence message) {
        // A null or empty message hides the text with GONE, so it takes no space.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }
}
