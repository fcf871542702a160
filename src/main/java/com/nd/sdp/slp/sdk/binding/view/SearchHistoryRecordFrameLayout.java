/*
 * Watches touches on this container and hides the search history panel when a touch lands outside
 * the search bar's on-screen bounds. dispatchTouchEvent finds the panel by id in the host
 * Activity's content view. It then asks isShouldHideHistoryView whether the point is above, left
 * of or right of the search bar, and if so hides the panel and consumes the touch. The search bar
 * is located through the view stored as the panel's tag.
 */
package com.nd.sdp.slp.sdk.binding.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.app.factory.slp.teacher.R;

public class SearchHistoryRecordFrameLayout extends FrameLayout {
    public SearchHistoryRecordFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SearchHistoryRecordFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHistoryRecordFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchHistoryRecordFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        Context ctx = getActivity(getContext());
        // Only the initial down event is examined; returning true consumes it, so children never
        // see the start of that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ctx instanceof Activity) {
            View decorView = ((Activity)ctx).findViewById(android.R.id.content);
            View v = decorView.findViewById(R.id.window_search_history_record);

            if (isShouldHideHistoryView(ev) && v != null) {
                v.setVisibility(View.GONE);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Unwraps base contexts until one is an Activity; if none is found, the original context is
     * returned unchanged, and the caller's instanceof check then handles it.
     */
    private static final Context getActivity(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper)ctx).getBaseContext();
            if (ctx instanceof Activity) {
                context = ctx;
                break;
            }
        }
        return context;
    }

    /**
     * 历史记录显示时，如果触摸点在搜索栏区域的上方或左右两侧，返回true
     */
    public boolean isShouldHideHistoryView(MotionEvent event) {
        if (event != null) {
            // The cast requires the context to resolve to an Activity; dispatchTouchEvent checks
            // this before calling.
            View decorView = ((Activity)getActivity(getContext())).findViewById(android.R.id.content);
            View historyRecordView = decorView.findViewById(R.id.window_search_history_record);
            if (historyRecordView != null && historyRecordView.getVisibility() == View.VISIBLE) {
                //区分父容器和vm的view
                View serachrBarView = (View)historyRecordView.getTag();
                if (serachrBarView != null) {
                    // When the tagged view has a grandparent, the search container is looked up
                    // under that grandparent instead; that lookup can yield null, which skips the
                    // bounds check.
                    if (serachrBarView.getParent() != null && serachrBarView.getParent().getParent() != null) {
                        serachrBarView = (View)serachrBarView.getParent().getParent();
                        serachrBarView = serachrBarView.findViewById(R.id.ll_search_container);
                    }
                }
                if (serachrBarView != null) {
                    Rect leftTop = new Rect();
                    serachrBarView.getGlobalVisibleRect(leftTop);
                    // Raw coordinates are screen-relative, matching the global rectangle, and
                    // touches below the bar's top edge within its width are not counted. Example:
                    // with the bar at left 0, top 200, right 1080, a touch at raw y 150 returns
                    // true.
                    if (event.getRawY() < leftTop.top
                            || event.getRawX() < leftTop.left
                            || event.getRawX() > leftTop.right) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
