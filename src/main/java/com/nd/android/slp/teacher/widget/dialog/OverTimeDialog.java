/*
 * Shows a non-cancelable progress dialog with an animated GIF and an optional message, and can
 * notify an OverTimeListener if the dialog is still showing 20 seconds after show(listener). The
 * listener and the delayed Runnable are shared state: show(listener) stores the listener and posts
 * the Runnable on a WeakHandler. removeTime, which the onShow and onDismiss hooks call, cancels
 * the Runnable and drops the listener.
 */
package com.nd.android.slp.teacher.widget.dialog;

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
import com.nd.android.slp.teacher.intf.OverTimeListener;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.utils.WeakHandler;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class OverTimeDialog extends BaseDialog {

    private TextView tvMessage;

    /**
     * Written by setOverTimeInterface and cleared by removeTime; the Runnable reads it when the
     * delay ends.
     */
    OverTimeListener overTimeListener;

    public void setOverTimeInterface(OverTimeListener overTimeListener) {
        this.overTimeListener = overTimeListener;
    }

    private WeakHandler timeHandler = new WeakHandler();

    Runnable runnable = new Runnable() {
        {
        }

        @Override
        public void run() {
            // Both checks matter, because the dialog may have been dismissed or the listener
            // cleared before the delay ran out.
            if (isShowing() && overTimeListener != null) {
                LogUtil.d("OverTimeDialog", "超时5秒了");
                overTimeListener.onOvertime();
            }
        }
    };

    /**
     * Back and outside taps cannot close it; onCreate repeats these settings.
     */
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

        //set dialog size
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_width);
        p.height = getContext().getResources().getDimensionPixelOffset(R.dimen.slp_progress_dialog_height);
        dialogWindow.setAttributes(p);
        // Color 0 is fully transparent, so only the layout's own content is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        ImageView loadingView = (ImageView) findViewById(R.id.iv_loading_view);
        // Loads the GIF resource into the image and caches its source data on disk.
        Glide.with(getContext()).load(R.drawable.slp_loading_running_man).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(loadingView);
        tvMessage = (TextView) findViewById(R.id.tv_message);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * Without a listener the dialog shows with no timeout. With one, the delay is 1000 * 20 =
     * 20,000 ms.
     */
    public void show(OverTimeListener overTimeListener) {
        super.show();

        if (overTimeListener != null) {
            setOverTimeInterface(overTimeListener);
            timeHandler.postDelayed(runnable, 1000 * 20);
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
     * After this, a Runnable that still runs finds the listener null and does nothing.
     */
    public void removeTime() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(runnable);
        }
        overTimeListener = null;
    }

    /**
     * A null or empty message hides the text view. tvMessage is assigned in onCreate, so this
     * needs onCreate to have run first.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }
}
