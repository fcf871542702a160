/*
 * Shows text toasts through one shared Toast that is created lazily from the application context.
 * Calls made on the main thread display at once. Calls from any other thread post a ToastEvent on
 * the default EventBus, which the singleton receives on the main thread while it is registered
 * through register2. Resource ids are first turned into strings, and every path ends in
 * displayToast, which rewrites the text, duration and gravity of the same Toast instance before
 * showing it.
 */
package com.nd.setting.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;

import de.greenrobot.event.EventBus;

/**
 * Toast助手
 *
 */
public final class ToastHelper {
    /**
     * Every call reuses this one Toast, so each message rewrites the same toast rather than
     * creating another; it is created and read under the class lock in getToast.
     */
    private static Toast toast;

    public static ToastHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ToastHelper() {
    }

    /**
     * The holder class loads only on the first getInstance call, so creation is lazy and class
     * initialization makes it thread safe.
     */
    private static class SingletonHolder {
        public static final ToastHelper INSTANCE = new ToastHelper();
    }

    /**
     * The isRegistered check means repeated calls never register the same subscriber twice.
     */
    public void register2() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister2() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus消息，显示Toast
     *
     * @param toastEvent Toast事件
     */
    public void onEventMainThread(ToastEvent toastEvent) {
    	  /*显示Toast*/
        showText(toastEvent.getText());
    }

    public static void showResource(int resource) {
    	showResourceWithOptions(resource, Toast.LENGTH_SHORT, Gravity.BOTTOM, 10);
    }

    public static void showText(CharSequence text) {
        showTextWithOptions(text, Toast.LENGTH_SHORT, Gravity.BOTTOM, 10);
    }

    public static void showResourceWithOptions(int textResource, int duration, int gravity,
                                               int bottom) {
    	// With no application context yet, the resource is not resolved and nothing is shown.
    	if(AppFactory.instance().getApplicationContext() != null){
	        String text = AppFactory.instance().getApplicationContext().getString(textResource);
	
	        showTextWithOptions(text, duration, gravity, bottom);
    	}
    }

    public static void showTextWithOptions(CharSequence text, int duration, int gravity,
                                           int bottom) {
        try {
            // Off the main thread only the text travels in the ToastEvent. It is later shown with
            // the showText defaults (short duration, bottom gravity, 10 dp offset), whatever
            // options were passed here, and only while the singleton is registered.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                /*当前处于主线程*/
                displayToast(text, duration, gravity, bottom);
            } else {
                /*子线程之中,通过EventBus发送消息,运行在主线程*/
                EventBus.getDefault().post(new ToastEvent(text));
            }
        } catch (Exception e) {
            // Any exception while choosing a path or showing is logged as a warning and not
            // rethrown.
            Logger.w("----------", "show异常" + e.getMessage());
        }
    }

    private static void displayToast(CharSequence text, int duration, int gravity, int bottom) {
        /*当前处于主线程*/
        if (text == null || text.length() <= 0)
            return;

        Toast toast = getToast();
        if (toast != null) {
            toast.setText(text);
            toast.setDuration(duration);
            // A bottom of 0 means no vertical offset; any other value is taken as dp and converted
            // to pixels. Horizontal centring is always added to the gravity.
            if (bottom == 0) {
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                /*带bottom,则将bottom由dp转为px作为纵向偏移*/
                bottom = dpToPx(AppFactory.instance().getApplicationContext(), bottom);
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, bottom);
            }
            toast.show();
        }
    }

    /**
     * 将dp转为px
     *
     * @param context 上下文
     * @param dipValue dp值
     * @return px值
     */
    private static int dpToPx(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dipValue * m + 0.5f);
    }

    private static Toast getToast() {
        synchronized (ToastHelper.class) {
        	// This returns null while the application context is unavailable, and displayToast
        	// then shows nothing.
        	if(toast == null && AppFactory.instance().getApplicationContext() != null){
        		toast = Toast.makeText(AppFactory.instance().getApplicationContext(), "", Toast.LENGTH_SHORT);
        	}
            return toast;
        }
    }

    private static class ToastEvent {
        private CharSequence text;

        public ToastEvent(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

}
