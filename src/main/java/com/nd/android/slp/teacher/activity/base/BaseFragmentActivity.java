/*
 * Base activity for fragment screens. It adds itself to ActivityStackManager on create and removes
 * itself on destroy, and it shows one lazily created OverTimeDialog for progress messages. Every
 * finish plays a slide-out exit animation. A touch that goes down outside the focused EditText
 * hides the soft keyboard before normal dispatch. checkEssentialPermission filters out granted
 * permissions and requests the rest, and the outcome reaches the listener given to
 * setCheckPermissionListener, so that listener must be set before the check for any callback to
 * arrive.
 */
package com.nd.android.slp.teacher.activity.base;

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
import com.nd.android.slp.teacher.constant.config.IntentRequestCode;
import com.nd.android.slp.teacher.intf.ICheckPermission;
import com.nd.android.slp.teacher.intf.ICheckPermissionListener;
import com.nd.android.slp.teacher.intf.OverTimeListener;
import com.nd.android.slp.teacher.intf.ProgressDialogListener;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.android.slp.teacher.widget.dialog.OverTimeDialog;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity implements ProgressDialogListener, ICheckPermission {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * All showDefaultDialog overloads reuse this one dialog, created on first show, so
     * dismissDefaultDialog before any show does nothing.
     */
    private OverTimeDialog dialog;
    private ICheckPermissionListener mCheckPermissionListener;

    public BaseFragmentActivity() {
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityStackManager.putActivity(this);
		Log.d(TAG,"~~~~:" +this.getClass().getSimpleName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ActivityStackManager.pullActivity(this);
	}

    @Override
    public void showDefaultDialog(String message) {
        if(dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show();
        dialog.setMessage(message);
    }

    @Override
    public void finish() {
        LogUtil.e(TAG, "finish");
        super.finish();
        // Runs after super.finish so this animation replaces the default exit animation;
        // subclasses can override finishTransition to change it.
        finishTransition();
    }
    
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }
    
    
    @Override
    public void showDefaultDialog(int messageId) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message);
    }

    @Override
    public void dismissDefaultDialog() {
        if(dialog != null) {
          dialog.dismiss();  
        }
    }
    
    @Override
    public void showDefaultDialog(String message, OverTimeListener listener) {
        if(dialog == null) {
            dialog = new OverTimeDialog(this);
        }
        dialog.show(listener);
        dialog.setMessage(message);
    }

    @Override
    public void showDefaultDialog(int messageId, OverTimeListener listener) {
        String message = getResources().getString(messageId);
        showDefaultDialog(message, listener);
    }
    
    protected void finishTransition() {
    	// An enter animation of 0 leaves the revealed screen unanimated, so only the closing
    	// screen slides out.
    	overridePendingTransition(0, R.anim.slp_slide_out_to_left);
    }
    
    /**
     * Returns true only when v is an EditText and the touch falls strictly outside its rectangle
     * in the window; a null view or any other view type gives false. Example: a field at (10,100)
     * sized 200x50 spans x 10..210 and y 100..150, so a touch at (50,170) returns true. A touch
     * exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    } 
    
    public void addFragment(int container,Fragment fragment){
    	  FragmentManager fragmentManager = getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          fragmentTransaction.add(container, fragment);
          // commit only schedules the transaction, so the fragment is not attached until it runs;
          // committing after the activity state is saved throws IllegalStateException.
          fragmentTransaction.commit();
    }
    public void removeFragment(Fragment fragment){
    	FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus and may hide the keyboard, then it continues through the
        // normal super dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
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

    @Override
    public void checkEssentialPermission(List<String> permissions, int requestCode) {
        // Below API 23, or with a null list, permissions count as granted, and the listener hears
        // onPermissionGranted at once.
        if(Build.VERSION.SDK_INT >=23 && permissions != null) {
            // Iterating backward lets removal by index skip no entries; the caller's list loses
            // its already granted entries.
            for (int i = permissions.size() - 1; i >= 0; i--) {
                if (checkSelfPermission(permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                    permissions.remove(i);
                }
            }
            if (permissions.size() > 0) {
                String[] permissionArr = new String[permissions.size()];
                permissionArr = permissions.toArray(permissionArr);
                // The answer comes back through onRequestPermissionsResult, which reports only
                // REQUEST_ESSENTIAL_PERMISSION to the listener, so other request codes get no
                // callback.
                requestPermissions(permissionArr, requestCode);
            } else {
                if(mCheckPermissionListener != null){
                    mCheckPermissionListener.onPermissionGranted(requestCode);
                }
            }
        } else {
            if(mCheckPermissionListener != null){
                mCheckPermissionListener.onPermissionGranted(requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case IntentRequestCode.REQUEST_ESSENTIAL_PERMISSION :
                // An empty result array means the request was interrupted, and it is reported as a
                // cancel rather than a denial.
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
            default:
                break;
        }
    }

    /**
     * A single non-granted entry makes the whole request denied; an empty array would give true,
     * but that case is handled before this is called.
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
        this.mCheckPermissionListener = checkPermissionListener;
    }
}
