/*
 * Shows short toasts through one shared instance that keeps only the latest toast: each request
 * cancels the previous one before creating its own. A toast is either plain text or an icon with
 * text laid out vertically or horizontally. Icon toasts use a LinearLayout built in code that
 * borrows the default toast's background. The shorter overloads resolve string resources and fall
 * back to plain text with position 0.
 */
package com.nd.slp.exam.teacher.widget.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;

public class ToastManager {
    public static final int TOAST_TYPE_TEXT = 0;
    public static final int TOAST_TYPE_TEXT_ICON_VERTICAL = 1;
    public static final int TOAST_TYPE_TEXT_ICON_HORIZONTAL = 2;
    private static ToastManager mToastManager;
    /**
     * The most recently created toast, kept so the next request or cancel can dismiss it.
     */
    private Toast toast;
    private Context m_context;

    /**
     * Created on the first call and reused afterward.
     */
    public static ToastManager getInstance() {
        if (mToastManager == null) {
            mToastManager = new ToastManager();
        }
        return mToastManager;
    }

    public void showToast(final Context context, final int type, final String content, final int drawable, final int TOAST_POSITION) {
        // Posting each call to the main thread lets showToast be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Cancelling first makes a new message replace the visible one instead of queueing
                // behind it.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);

                switch (type) {
                    case TOAST_TYPE_TEXT:
                        // For plain text, only Gravity.CENTER moves the toast. Any other value,
                        // including the 0 from the short overloads, keeps the system's default
                        // placement. An unknown type shows plain text.
                        if (Gravity.CENTER == TOAST_POSITION) {
                            toast.setGravity(TOAST_POSITION, 0, 0);
                        }
                        break;
                    case TOAST_TYPE_TEXT_ICON_VERTICAL:
                        initIconTextToast(context, drawable, LinearLayout.VERTICAL, content, TOAST_POSITION);
                        break;
                    case TOAST_TYPE_TEXT_ICON_HORIZONTAL:
                        initIconTextToast(context, drawable, LinearLayout.HORIZONTAL, content, TOAST_POSITION);
                        break;
                }
                toast.show();
            }
        });
    }

    public void showToast(Context context, int msgResId) {
        showToast(context, context.getString(msgResId));
    }

    public void showToast(Context context, String content) {
        // Uses type 0 (plain text), no icon and position 0, which leaves the default placement.
        showToast(context, TOAST_TYPE_TEXT, content, 0, 0);
    }

    public void showToast(Context context, int type, int contentId, int drawable, int TOAST_POSITION) {
        String content = context.getResources().getString(contentId);
        showToast(context, type, content, drawable, TOAST_POSITION);
    }

    private void initIconTextToast(Context context, int iconId, int gravity, String content, int TOAST_POSITION) {
        // Unlike plain text, icon toasts apply any position value as their gravity.
        toast.setGravity(TOAST_POSITION, 0, 0);
        // Reuses the default toast view's background so the built layout looks like a system
        // toast.
        LinearLayout toastView = (LinearLayout) toast.getView();
        Drawable backDrawable = toastView.getBackground();
        LinearLayout lyToast = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lyToast.setLayoutParams(lp);
        lyToast.setOrientation(gravity);
        if (gravity == LinearLayout.HORIZONTAL) {
            lyToast.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            lyToast.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // setBackground exists from API 16; older platforms need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lyToast.setBackground(backDrawable);
        } else {
            lyToast.setBackgroundDrawable(backDrawable);
        }

        ImageView ivConllect = new ImageView(context);
        ivConllect.setImageResource(iconId);

        TextView tvText = new TextView(context);
        // getDimension already returns pixels, so the size is given in px to avoid scaling it a
        // second time.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.slp_font_14));
        tvText.setTextColor(context.getResources().getColor(R.color.slp_color_white));
        tvText.setText(content);
        if (gravity == LinearLayout.HORIZONTAL) {
            tvText.setGravity(Gravity.CENTER_VERTICAL);
            // A 10 px gap separates the text from the icon: on its left when horizontal, on its
            // top when vertical.
            tvText.setPadding(10, 0, 0, 0);

        } else {
            tvText.setPadding(0, 10, 0, 0);
            tvText.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The icon is added first, so it sits left of or above the text.
        lyToast.addView(ivConllect);
        lyToast.addView(tvText);
        toast.setView(lyToast);
    }

    /**
     * Dismisses only the latest toast, and runs directly on the calling thread instead of being
     * posted.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
