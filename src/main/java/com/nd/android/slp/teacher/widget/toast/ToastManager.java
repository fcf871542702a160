/*
 * Shows short toasts through one shared instance, keeping the last Toast so that each new one
 * cancels the previous before appearing. Every showToast overload resolves its text and ends in
 * the five-argument String version. That version posts to the main looper and builds a text toast.
 * For the two icon types it then hands the toast to initIconTextToast, which swaps in a custom
 * icon-plus-text layout. cancel hides whichever toast was shown last.
 */
package com.nd.android.slp.teacher.widget.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.sdp.android.cmp.slp.teacher.R;

public class ToastManager {
    /**
     * 文本toast
     */
    public final static int TOAST_TYPE_TEXT = 0;
    /**
     * 文本和图标  垂直（图标在上 文体在下）
     */
    public final static int TOAST_TYPE_TEXT_ICON_VERTICAL = 1;
    /**
     * 文本和图标  横向（图标在左 文体在右）
     */
    public final static int TOAST_TYPE_TEXT_ICON_HORIZONTAL = 2;
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ToastManager mToastManager;
    /**
     * Last toast built by showToast; it is read and replaced on the main thread inside the posted
     * runnable.
     */
    private Toast toast;
    private Context m_context;

    public static ToastManager getInstance() {
        if (mToastManager == null) {
            mToastManager = new ToastManager();
        }
        return mToastManager;
    }

    /**
     * Each call posts the building and showing of the toast to the main thread, so it may be
     * called from any thread.
     */
    public void showToast(final Context context, final int type, final String content, final int drawable, final int toastPosition) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast first stops quick successive calls from queuing up
                // one after another.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                switch (type) {
                    case TOAST_TYPE_TEXT:
                        // A text toast is moved only when the position is Gravity.CENTER; any
                        // other value, such as the 0 passed by the two-argument overload, keeps
                        // the system's default placement.
                        if (Gravity.CENTER == toastPosition) {
                            toast.setGravity(toastPosition, 0, 0);
                        }
                        break;
                    case TOAST_TYPE_TEXT_ICON_VERTICAL:
                        initIconTextToast(context, drawable, LinearLayout.VERTICAL, content, toastPosition);
                        break;
                    case TOAST_TYPE_TEXT_ICON_HORIZONTAL:
                        initIconTextToast(context, drawable, LinearLayout.HORIZONTAL, content, toastPosition);
                        break;
                    // Unknown type values fall through to a plain text toast at the default
                    // position.
                    default:
                        break;
                }
                toast.show();
            }
        });
    }

    public void showToast(final Context context, final int msgResId) {
        String content = context.getString(msgResId);
        showToast(context, content);
    }

    public void showToast(final Context context, final String content) {
        // Type TEXT never reads the drawable, and position 0 leaves the default placement.
        showToast(context, TOAST_TYPE_TEXT, content, 0, 0);
    }

    public void showToast(final Context context, final int type, final int contentId, final int drawable, final int toastPosition) {
        String content = context.getResources().getString(contentId);
        showToast(context, type, content, drawable, toastPosition);
    }

    /**
     * 初始化Toast（显示文字和图标）
     *
     * @param context
     * @param iconId
     * @param orientation
     * @param content
     */
    @SuppressLint("NewApi")
	private void initIconTextToast(Context context, int iconId, int orientation, String content, int toastPosition) {
        // Unlike the text case, gravity is applied for whatever position is passed; toast must
        // already hold the Toast made in showToast's runnable.
        toast.setGravity(toastPosition, 0, 0);
        LinearLayout toastView = (LinearLayout) toast.getView();
        // The default toast view's background is reused so the custom layout keeps the system
        // toast's look.
        Drawable background = toastView.getBackground();
        LinearLayout lyToast = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lyToast.setLayoutParams(lp);
        lyToast.setOrientation(orientation);
        if (orientation == LinearLayout.HORIZONTAL) {
            lyToast.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            lyToast.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            lyToast.setBackground(background);
        } else {
            lyToast.setBackgroundDrawable(background);
        }

        ImageView ivConllect = new ImageView(context);
        ivConllect.setImageResource(iconId);

        TextView tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.slp_font_14));
        tvText.setTextColor(context.getResources().getColor(R.color.slp_color_white));
        tvText.setText(content);
        // A 10 px gap separates text from icon: left padding when they sit side by side, top
        // padding when they are stacked.
        if (orientation == LinearLayout.HORIZONTAL) {
            tvText.setGravity(Gravity.CENTER_VERTICAL);
            tvText.setPadding(10, 0, 0, 0);
        } else {
            tvText.setPadding(0, 10, 0, 0);
            tvText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        lyToast.addView(ivConllect);
        lyToast.addView(tvText);

        toast.setView(lyToast);
    }

    /**
     * Runs on the caller's thread and does nothing if no toast has been shown yet.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
