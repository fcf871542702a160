/*
 * Base FragmentActivity that adds activity-stack registration, a shared OverTimeDialog for
 * messages, a slide-out animation on finish, keyboard hiding on outside taps, fragment add and
 * remove helpers, and runtime permission checks. Touch events pass through dispatchTouchEvent,
 * which consults isShouldHideInput before normal routing. Permission handling runs from
 * checkEssentialPermission to the system callback onRequestPermissionsResult, and both report to
 * the listener stored by setCheckPermissionListener, so that listener must be set before checking
 * starts.
 */
package com.nd.slp.exam.teacher.activity.base;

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

import com.nd.sdp.slp.sdk.teacer.ActivityStackManager;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.intf.ICheckPermission;
import com.nd.slp.exam.teacher.intf.ICheckPermissionListener;
import com.nd.slp.exam.teacher.intf.OverTimeListener;
import com.nd.slp.exam.teacher.intf.ProgressDialogListener;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.widget.dialog.OverTimeDialog;
import com.nd.slp.teacher.exam.R;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity
        implements ProgressDialogListener, ICheckPermission {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    public BaseFragmentActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, tying the manager's entry to this activity's
        // lifetime.
        ActivityStackManager.putActivity(this);
        Log.d(TAG, "~~~~:"+getClass().getSimpleName());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.pullActivity(this);
    }

    /**
     * Built lazily by the first showDefaultDialog and reused; while null, dismissDefaultDialog
     * does nothing.
     */
    private OverTimeDialog dialog;

    /**
     * show default dialog when ever.
     */
    @Override
    public void showDefaultDialog(String message) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        // The message is applied after show, on the same instance, so a repeated call reshows the
        // dialog with the new text.
        dialog.show();
        dialog.setMessage(message);
    }

    @Override
    public void finish() {

        LogUtil.e(TAG, "finish");
        super.finish();
        // Runs after super.finish so the transition it sets replaces the default animation for
        // this close; subclasses can override finishTransition to change it.
        finishTransition();
    }

    @Override public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override public void showDefaultDialog(int messageId) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message);
    }

    @Override public void dismissDefaultDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override public void showDefaultDialog(String message, OverTimeListener listener) {
        if (dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show(listener);
        dialog.setMessage(message);
    }

    @Override public void showDefaultDialog(int messageId, OverTimeListener listener) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message, listener);
    }

    protected void finishTransition() {
        // An enter animation of 0 means the revealed activity gets no animation while this one
        // slides out.
        overridePendingTransition(0, R.anim.slp_te_slide_out_to_left);
    }

    /**
     * check whether is need hide keyBoard
     *
     * @param v EditView
     * @param event MotionEvent obj
     * @return true is need.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Stays false when nothing is focused or the focus is not an EditText, so only an edit
        // field can trigger hiding.
        boolean isEditShouldHide = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds check is strict: with the field at window position (100, 200) and size
            // 300x50, a tap at (150, 220) keeps the keyboard, while one at (100, 220) on the left
            // edge or at (50, 220) hides it.
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (
                    event.getY() < bottom)) {
                // 点击的是输入框区域，保留点击EditText的事件
                isEditShouldHide = false;
            } else {
                isEditShouldHide = true;
            }
        }
        return isEditShouldHide;
    }

    /**
     * add a fragment on fragment manager
     *
     * @param containerViewId container id
     * @param fragment fragment to add
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * remove a fragment from fragment manager.
     *
     * @param fragment fragment to remove
     */
    public void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Hides the soft keyboard when a touch goes down outside the focused EditText.
     *
     * @param ev event
     * @return whether the event was consumed
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a down gesture is checked, so the keyboard hides once per tap and not on every move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a focused
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Receives the outcome of both the immediate check and the system permission callback; while
     * it is null, results are dropped.
     */
    private ICheckPermissionListener mCheckPermissionListener;

    @Override
    public void checkEssentialPermission(List<String> permissions, int requestCode) {
        // Below API 23 the list is not inspected and the listener is told granted right away; a
        // null list takes the same path.
        if (Build.VERSION.SDK_INT >= 23 && permissions != null) {
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited. The caller's list is modified: for [CAMERA, STORAGE] with CAMERA already
            // granted, it is left as [STORAGE], and only that is requested.
            for (int i = permissions.size() - 1; i >= 0; i--) {
                if (this.checkSelfPermission(permissions.get(i))
                        == PackageManager.PERMISSION_GRANTED) {
                    permissions.remove(i);
                }
            }
            if (permissions.size() > 0) {
                this.requestPermissions(permissions.toArray(new String[permissions.size()]),
                        requestCode);
            } else {
                if (mCheckPermissionListener != null) {
                    // Nothing is left to ask for, so success is reported synchronously without a
                    // system dialog.
                    mCheckPermissionListener.onPermissionGranted(requestCode);
                }
            }
        } else {
            if (mCheckPermissionListener != null) {
                mCheckPermissionListener.onPermissionGranted(requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 9999 reaches the listener, and every result must be granted
            // for granted to be reported.
            case Constant.REQUEST_ESSENTIAL_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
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
        }
    }

    /**
     * Returns true for an empty array, but the caller treats empty results as cancellation before
     * reaching here.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override public void setCheckPermissionListener(
            ICheckPermissionListener checkPermissionListener) {
        // Replaces any earlier listener; set it before calling checkEssentialPermission so an
        // immediate grant is not lost.
        mCheckPermissionListener = checkPermissionListener;
    }
}
