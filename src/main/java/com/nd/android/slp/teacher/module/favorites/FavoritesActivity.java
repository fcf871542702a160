/*
 * Favorites screen with a row of tabs that swaps two fragments in one container. Tab 0 shows a
 * report fragment obtained through a synchronous app-factory event; tab 1 shows a
 * TriggerContainerFragment built for the current user's course. A tab click goes through
 * setTabSelected, which restyles the tab row and calls changeFragmentView, which creates or reuses
 * the fragment and hands it to showFragment to hide the previous one and show or add the new one.
 * The screen also offers a loading dialog and hides the soft keyboard when a touch lands outside
 * the focused EditText.
 */
package com.nd.android.slp.teacher.module.favorites;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.module.favorites.fragment.TriggerContainerFragment;
import com.nd.android.slp.teacher.utils.SoftInputUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

/**
 * 收藏夹界面
 */
public class FavoritesActivity extends FragmentActivity {
    private static final String TAG = FavoritesActivity.class.getSimpleName();

    //考试报告事件id
    private static final String EVENT_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE = "event_slp_fragment_teacher_exam_favorite";
    //考试报告参数id
    private static final String PARAM_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE = "fragment";

    private static final String TRIGGER_EVENT_SHOW_RES_FAV = "slp_res_fav_show";
    /**
     * Static, so it is shared by every instance of this activity; changeFragmentView holds it
     * while creating and showing fragments.
     */
    private static final Object sLock = new Object();
    /**
     * Null until the first selection; setTabSelected resets its styling before marking another
     * tab.
     */
    private RelativeLayout mCurrentTab;
    private Dialog mProgressDialog;//等待窗
    /**
     * The fragment currently visible in the container, hidden by the next showFragment call.
     */
    private Fragment mCurrentFragment;
    /**
     * Both tab fragments are kept after they are first created, so switching tabs reuses the same
     * instances.
     */
    private Fragment mReportFragment;
    private TriggerContainerFragment mResourceFragment;
    private LinearLayout mTabs;
    /**
     * initTabs stores each tab's index in its tag, and this listener reads it back to pick the
     * tab, then hides the keyboard.
     */
    private View.OnClickListener mTabClickListener = view -> {
        int position = (Integer) view.getTag();
        Log.i(TAG, "tab click position " + position);
        setTabSelected(position);
        SoftInputUtil.hideSoftInput(FavoritesActivity.this);
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_teacher_activity_favorites);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        SlpAtlas.platformFunctionEvent(getApplicationContext(), PlatformFunctionEvents.Teacher.getWoDe_ShouCangJia());
        findViewById(R.id.iv_left).setOnClickListener(view -> finish());
        mProgressDialog = DialogUtils.createLoadingDialog(this);
        // initTabs must run before setTabSelected, because setTabSelected reads mTabs.
        initTabs();
        setTabSelected(0);
    }

    /**
     * Expects each child of the tabs layout to be a RelativeLayout whose first child is its
     * TextView label. Each tab is reset to the unselected colour, tagged with its index and given
     * the shared click listener.
     */
    private void initTabs() {
        mTabs = (LinearLayout) findViewById(R.id.tabs);
        int count = mTabs.getChildCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout tab = (RelativeLayout) mTabs.getChildAt(i);
            TextView textView = (TextView) tab.getChildAt(0);
            textView.setSelected(false);

            ColorStateList cs = getResources().getColorStateList(R.color.slp_color_efefef);
            textView.setTextColor(cs);
            tab.setTag(i);
            tab.setOnClickListener(mTabClickListener);
        }
    }

    /**
     * Reselecting the current tab unselects and reselects it, then re-runs the fragment switch.
     */
    private void setTabSelected(int position) {
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
            TextView textView = (TextView) mCurrentTab.getChildAt(0);
            textView.setSelected(false);
            ColorStateList cs = getResources().getColorStateList(R.color.slp_color_efefef);
            textView.setTextColor(cs);
        }
        // position comes from a tab tag or is 0, so it stays within the tab count.
        RelativeLayout tabItem = (RelativeLayout) mTabs.getChildAt(position);
        tabItem.setSelected(true);
        TextView textView = (TextView) tabItem.getChildAt(0);
        ColorStateList cs = getResources().getColorStateList(R.color.slp_theme_color);
        textView.setTextColor(cs);
        textView.setSelected(true);
        mCurrentTab = tabItem;
        changeFragmentView(position);
    }

    /**
     * Only positions 0 and 1 map to fragments; any other position leaves newFragment null, and
     * showFragment then does nothing.
     */
    private void changeFragmentView(int position) {
        synchronized (sLock) {
            Fragment newFragment = null;
            if (position == 0) {
                //考试报告
                if (mReportFragment == null) {
                    MapScriptable eventParams = null;
                    // Fires the report event synchronously with null parameters and keeps the
                    // first result whose "fragment" entry is non-null. If no result has one,
                    // mReportFragment stays null and the next tap on tab 0 fires the event again.
                    MapScriptable[] mapScriptables = AppFactory.instance().getIApfEvent().triggerEventSync(this, EVENT_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE, eventParams);

                    if (mapScriptables != null) {
                        for (int i = 0; i < mapScriptables.length; i++) {
                            MapScriptable mapScriptable = mapScriptables[i];
                            newFragment = (Fragment) mapScriptable.get(PARAM_SLP_FRAGMENT_TEACHER_EXAM_FAVORITE);

                            if (newFragment != null) {
                                mReportFragment = newFragment;
                                break;
                            }
                        }
                    }
                }
                newFragment = mReportFragment;
            } else if (position == 1) {
                //资源包
                if (mResourceFragment == null) {
                    UserInfo userInfo = UserInfoCacheBiz.instance().getUserInfo();
                    // Any exception while building the fragment is only printed and leaves
                    // mResourceFragment null, so tab 1 shows nothing until a later tap succeeds.
                    try {
                        mResourceFragment = TriggerContainerFragment.newInstance(TRIGGER_EVENT_SHOW_RES_FAV, userInfo.getCourse());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                newFragment = mResourceFragment;
            }
            Log.i(TAG, "show fragment position " + position);
            showFragment(newFragment, position);
        }
    }


    /**
     * Ignores a null fragment. The tag depends only on the container and position, so each tab has
     * one tag. A fragment already registered under that tag, such as one the fragment manager
     * restored, is shown in place of newFragment.
     */
    private void showFragment(Fragment newFragment, int position) {
        if (newFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            String name = makeFragmentName(R.id.fragment_container, position);
            final Fragment cache = fm.findFragmentByTag(name);
            // The previous fragment is hidden rather than removed, so it keeps its views and state
            // across tab switches.
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            if (cache != null) {
                Log.i(TAG, "Attaching item #" + position + ": f=" + newFragment);
                ft.show(cache);
            } else {
                if (newFragment.isAdded()) {
                    Log.i(TAG, "show fragment #" + position + ": f=" + newFragment);
                    ft.show(newFragment);
                } else {
                    Log.i(TAG, "add fragment #" + position + ": f=" + newFragment);
                    ft.add(R.id.fragment_container, newFragment, name);
                }
            }
            // Records the instance that was actually shown, so the next switch hides the right
            // one.
            mCurrentFragment = cache != null ? cache : newFragment;
            // Lets the switch commit even after the activity's state has been saved; in that case
            // the change may be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * For example, a container id of 100 and position 1 give "android:switcher:100:1".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
    /**
     * 显示等待窗
     */
    public void showProgress(int tips) {
        // Shows the dialog only if it exists and is not already showing, so repeated calls do not
        // stack.
        if (mProgressDialog != null) {
            Log.i(TAG, "Show progress dialog ");
            if (mProgressDialog.isShowing()) {
                Log.i(TAG, "Progress dialog is showing. ");
            } else {
                mProgressDialog.show();
            }
        }
    }
    /**
     * 隐藏等待窗
     */
    public void hideProgress() {
        // After onDestroy clears the dialog, calls to this method do nothing.
        if (mProgressDialog != null) {
            Log.i(TAG, "Hide progress dialog. ");
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy ");
        // The dialog is dismissed before its reference is cleared, and any later show or hide call
        // is then skipped.
        hideProgress();
        mProgressDialog = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the keyboard is hidden if the focused view is an EditText and the
        // touch falls outside it, and the event is then dispatched normally. Other actions go to
        // the window first and fall back to onTouchEvent if the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false for null or non-EditText focus. Otherwise it tests the touch against the
     * view's bounds in window coordinates, with exclusive edges. For an EditText at (20, 100)
     * sized 200 by 50, a touch at (50, 120) keeps the keyboard, while touches at (50, 160) or
     * exactly on an edge hide it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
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
}
