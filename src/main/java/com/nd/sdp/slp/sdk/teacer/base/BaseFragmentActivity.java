/*
 * Gives activities a shared base. It records each instance in ActivityStackManager from onCreate
 * to onDestroy and reuses one lazily created OverTimeDialog for progress messages. On each
 * touch-down it hides the soft keyboard when the touch falls outside the focused EditText. It
 * checks runtime permissions and reports the result to a listener set through
 * setCheckPermissionListener. It plays an exit animation after finish.
 */
package com.nd.sdp.slp.sdk.teacer.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.ActivityStackManager;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.common.intf.ICheckPermission;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.sdp.slp.sdk.teacer.intf.OverTimeListener;
import com.nd.sdp.slp.sdk.teacer.intf.ProgressDialogListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.widget.OverTimeDialog;

import java.util.List;

/**
 * @describe fragment 的Activity
 */
public class BaseFragmentActivity extends FragmentActivity implements ProgressDialogListener, ICheckPermission {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created on the first show and reused by every overload, so dismissDefaultDialog closes
     * whichever message is showing.
     */
    private OverTimeDialog dialog;
    private ICheckPermissionListener mCheckPermissionListener;

    public BaseFragmentActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.putActivity(this);
        Log.d(TAG,"~~~~:"+this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the stack holds only activities that are
        // not destroyed.
        ActivityStackManager.pullActivity(this);
    }


    @Override
    public void showDefaultDialog(String message) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show();
        dialog.setMessage(message);
    }

    @Override
    public void finish() {
        LogUtil.e(TAG, "finish");
        super.finish();
        // overridePendingTransition takes effect only when called right after finish, so it must
        // follow super.finish.
        finishTransition();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void showDefaultDialog(int message) {
        String str = getResources().getString(message);
        showDefaultDialog(str);
    }

    @Override
    public void dismissDefaultDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDefaultDialog(String message, OverTimeListener listener) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show(listener);
        dialog.setMessage(message);
    }

    @Override
    public void showDefaultDialog(int message, OverTimeListener listener) {
        String str = getResources().getString(message);
        showDefaultDialog(str, listener);
    }

    protected void finishTransition() {
        // Zero means the activity coming to the front has no enter animation.
        overridePendingTransition(0, R.anim.slp_slide_out_to_left);
    }
    /**
     * isShouldHideInput(隐藏软键盘)
     *
     * @param v
     * @param event
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds are in window coordinates, which match the event's X and Y when it arrives at
            // the activity.
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges are exclusive: for an EditText with left 100 and width 200, right is 300, and
            // a touch at x = 300 counts as outside and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * addFragment
     *
     * @param containerViewId
     * @param fragment
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // commit throws IllegalStateException after the activity's state is saved, unlike
        // commitAllowingStateLoss.
        fragmentTransaction.commit();
    }

    /**
     * removeFragment
     *
     * @param fragment
     */
    public void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }


    /**
     * Note that this will be called on the main thread of your application
     * and as such should return as fast as possible.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // The keyboard check runs only on ACTION_DOWN, once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            handled = super.dispatchTouchEvent(ev);
        } else {
            // Events other than down go to the window and then to onTouchEvent, the order Activity
            // uses by default.
            handled = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return handled;
    }

    @Override
    public void checkEssentialPermission(List<String> permission, int requestCode) {
        // Below API 23, or with a null list, the listener hears of a grant at once without asking.
        if (Build.VERSION.SDK_INT >= 23 && permission != null) {
            // 过滤掉已授权的权限
            for (int i = permission.size() - 1; i >= 0 ; i--) {
                // Removes granted entries from the caller's list, so the list must be mutable;
                // walking backwards keeps the unvisited indices in place. Example: [A, B] with B
                // granted leaves [A].
                if (checkSelfPermission(permission.get(i)) == PackageManager.PERMISSION_GRANTED) {
                    permission.remove(i);
                }
            }
            if (permission.size() > 0) {
                // The result arrives in onRequestPermissionsResult, which notifies the listener
                // only for Constant.REQUEST_ESSENTIAL_PERMISSION; other request codes get no
                // callback.
                requestPermissions(permission.toArray(new String[permission.size()]), requestCode);
            } else if (mCheckPermissionListener != null) {
                // 全部权限已经授权
                mCheckPermissionListener.onPermissionGranted(requestCode);
            }
        } else {
            // 版本低于6.0或没有权限列表,直接认为权限授权成功
            if (mCheckPermissionListener != null) {
                mCheckPermissionListener.onPermissionGranted(requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constant.REQUEST_ESSENTIAL_PERMISSION:
                // 如果权限取消,grantResults没有值
                if(grantResults.length == 0) {
                    if (mCheckPermissionListener != null) {
                        mCheckPermissionListener.onPermissionRequestCancel(requestCode);
                    }
                } else if (allGranted(grantResults)) {
                    if (mCheckPermissionListener != null) {
                        mCheckPermissionListener.onPermissionGranted(requestCode);
                    }
                } else {
                    if (mCheckPermissionListener != null) {
                        mCheckPermissionListener.onPermissionDenied(requestCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any single non-granted result counts as a denial.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setCheckPermissionListener(ICheckPermissionListener checkPermissionListener) {
        // A null listener is allowed, and every callback is then skipped.
        mCheckPermissionListener = checkPermissionListener;
    }
}
