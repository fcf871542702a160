/*
 * Base activity that connects data-bound view stubs for a title bar, search bar and loading state.
 * It also acts as the click and text handler for those bindings, hides the soft keyboard on taps
 * outside a focused EditText, and runs a runtime-permission check whose outcome goes to a
 * listener. Each stub setter stores its ViewStubProxy, registers an inflate listener, then
 * inflates the stub. The listener binds the inflated view to this activity and a model. The
 * permission listener has to be set through setCheckPermissionListener before
 * checkEssentialPermission runs, or the outcome reaches no one.
 */
package com.nd.sdp.slp.sdk.binding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.ICheckPermission;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonTitleBarStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;

import java.util.List;

/**
 * binding Activity基类
 *
 */

public class BaseBindingActivity extends AppCompatActivity implements
		ICheckPermission, IHandlerLoadingStateStub, IHandlerSearchStub {
	private static final String TAG = BaseBindingActivity.class.getSimpleName();

	/**
	 * Each proxy doubles as a guard: once it is non-null, later calls to the matching setter do
	 * nothing.
	 */
	private ViewStubProxy mTitleStubProxy;
	private ViewStubProxy mSearchStubProxy;
	private ViewStubProxy mStateStubProxy;

	/**
	 * Read by the search inflate listener and by onClickSearchClear, so setSearchBar must supply
	 * it before either of them runs.
	 */
	private CommonSearchModel mSearchModel;
	/**
	 * Every callback site checks this for null, so with no listener set, permission outcomes go
	 * nowhere.
	 */
	private ICheckPermissionListener mCheckPermissionListener;

	public BaseBindingActivity() {
	}

	@Override
	@CallSuper
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here, before a subclass's own onCreate body continues, so views it inflates
		// afterwards use this theme.
		setTheme(R.style.SlpAppTheme);
	}

	/**
	 * 设置TitleBar
	 *
	 * @param stubProxy stubProxy
	 * @param titleId String资源Id
	 */
	public void setTitleBar(ViewStubProxy stubProxy, @StringRes int titleId) {
		setTitleBar(stubProxy, getString(titleId));
	}

	/**
	 * 使用左侧右侧默认样式
	 *
	 * @param stubProxy stubProxy
	 * @param title titleName
	 */
	public void setTitleBar(ViewStubProxy stubProxy, String title) {
		setTitleBar(stubProxy, new CommonTitleBar(getResources(), title));
	}

	/**
	 * 根据参数设置TitleBar样式
	 *
	 * @param stubProxy stubProxy
	 * @param titleBar titleBar
	 */
	public void setTitleBar(ViewStubProxy stubProxy, CommonTitleBar titleBar) {
		// Only the first call takes effect; a later call with another stub or title is ignored, so
		// the title cannot be replaced by calling this again.
		if (mTitleStubProxy == null) {
			mTitleStubProxy = stubProxy;
			// Registered before inflate below because inflating fires the listener, which binds
			// the view with this activity as click handler and titleBar as model.
			mTitleStubProxy.setOnInflateListener((stub, inflated) -> {
				CommonTitleBarStubBinding stubBinding = DataBindingUtil.bind(inflated);
				stubBinding.setHandler(BaseBindingActivity.this);
				stubBinding.setTitleBar(titleBar);
			});

			inflate(stubProxy);
		}
	}

	public void setSearchBar(ViewStubProxy stubProxy, CommonSearchModel searchModel) {
		if (mSearchStubProxy == null) {
			mSearchModel = searchModel;
			mSearchStubProxy = stubProxy;
			// Unlike the title and state setters, a null stub is tolerated here, and since the
			// field stays null the guard lets a later call try again.
			if (mSearchStubProxy != null) {
				mSearchStubProxy.setOnInflateListener((stub, inflated) -> {
					CommonSearchStubBinding stubBinding = DataBindingUtil.bind(inflated);
					//未指定业务类型时，默认使用当前页面类名
					if (TextUtils.isEmpty(mSearchModel.bizType.get())) {
						// getClass() gives the runtime subclass, so a subclass named
						// SearchListActivity would get bizType "SearchListActivity" rather than
						// the base class name.
						mSearchModel.bizType.set(getClass().getSimpleName());
					}
					stubBinding.setHandler(BaseBindingActivity.this);
					stubBinding.setSearch(mSearchModel);
				});

				inflate(stubProxy);
			}
		}
	}

	public void setState(ViewStubProxy stubProxy, CommonLoadingState commonLoadingState) {
		if (mStateStubProxy == null) {
			mStateStubProxy = stubProxy;
			mStateStubProxy.setOnInflateListener((stub, inflated) -> {
				CommonStateStubBinding stubBinding = DataBindingUtil.bind(inflated);
				stubBinding.setHandler(BaseBindingActivity.this);

				//LoadingState自己不持有Resources引用，
				if (commonLoadingState.getResources() == null) {
					commonLoadingState.setResources(getResources());
				}
				//默认提示信息
				if (TextUtils.isEmpty(commonLoadingState.getTipsMessage())) {
					// Only an empty or null tip is replaced; a message the caller already set is
					// kept.
					commonLoadingState.setTipsMessage(R.string.slp_sdk_view_error_layout_error_msg);
				}
				stubBinding.setLoadingState(commonLoadingState);
			});

			inflate(stubProxy);
		}
	}

	/**
	 * Shared by all three setters: a ViewStub replaces itself in its parent when inflated and
	 * cannot be inflated a second time, so an already inflated proxy is skipped.
	 */
	private void inflate(ViewStubProxy stubProxy) {
		if (!stubProxy.isInflated()) {
			stubProxy.getViewStub().inflate();
		}
	}

	/**
	 * 统一后退操作。如果有特殊处理可以重载此方法
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/********************* Click begin *********************/

	/**
	 * 标题文字点击事件
	 *
	 * @param view text view
	 */
	public void onClickTitleText(View view) {

	}

	/**
	 * 标题左侧点击事件，默认是后退按钮
	 *
	 * @param view left image view
	 */
	public void onClickTitleLeft(View view) {
		// Default left-button action is back; subclasses override this or onBackPressed to change
		// it.
		onBackPressed();
	}

	/**
	 * 标题右侧事件
	 *
	 * @param view right image view
	 */
	public void onClickTitleRight(View view) {

	}

	///////////////////////////////// 搜索栏 /////////////////////////////////

	/**
	 * 编辑框文字变化事件
	 *
	 * @param s input editor
	 */
	@Override
	public void onSearchTextChanged(Editable s) {

	}

	/**
	 * 清空搜索按钮
	 *
	 * @param view clear button
	 */
	@Override
	public void onClickSearchClear(View view) {
		// Clears through the model, not the view, so this requires setSearchBar to have supplied a
		// model first.
		mSearchModel.setSearchText("");
	}

	@Override
	public void onAfterSearchTextChanged(Editable s) {

	}

	/************************ Click end ***********************/

	@Override
	public void onClickErrorState(View view) {
		//do nothing
	}

	@Override
	public void onClickEmptyState(View view) {
		//do nothing
	}

	/**
	 * 显示Toast
	 *
	 * @param resId 资源Id
	 */
	public void showToast(@StringRes int resId) {
		showToast(getString(resId));
	}

	public void showToast(@StringRes int resId, int duration) {
		showToast(getString(resId), duration);
	}

	public void showToast(String message) {
		showToast(message, Toast.LENGTH_SHORT);
	}

	public void showToast(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}

	/**
	 * 点击输入框以外的区域时收起软键盘
	 *
	 * @param ev 触摸事件
	 * @return boolean
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the touch
		// lies outside it, then normal dispatch follows. Other actions skip
		// Activity.dispatchTouchEvent and go straight to the window, reaching onTouchEvent only
		// when no view consumed them.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// A null focus returns false here, so v is non-null whenever getWindowToken is
			// reached.
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		//next dispatch touch event if air to back return true,
		// or it will never process click event of view
		return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
	}

	/**
	 * True only for an EditText touched outside its window rectangle; comparisons are strict, so
	 * edges count as outside. Example: a field at x=100, y=200 sized 300x50 spans 100..400 by
	 * 200..250, so (150,220) gives false and (150,260) gives true.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();

			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}

		return false;
	}

	/**
	 * 检查权限
	 *
	 * @param permissions 需要的权限
	 */
	@Override
	public void checkEssentialPermission(List<String> permissions, int requestCode) {
		// Below API 23 permissions are granted at install time, so the listener hears granted at
		// once; a null list is treated the same way.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
			// Walks backwards so removing an index does not shift entries not yet checked. The
			// caller's list is changed and ends up holding only the missing permissions.
			for (int i = permissions.size() - 1; i >= 0; --i) {
				if (checkSelfPermission(permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
					permissions.remove(i);
				}
			}
			if (permissions.size() > 0) {
				// The outcome arrives later in onRequestPermissionsResult.
				requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
			} else {
				if (mCheckPermissionListener != null) {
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
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only Constants.REQUEST_ESSENTIAL_PERMISSION reaches the listener; results for any other
		// request code produce no callback.
		switch (requestCode) {
			case Constants.REQUEST_ESSENTIAL_PERMISSION:
				// An empty result array is reported as cancel. Otherwise the result counts as
				// granted only if every entry is granted; for example [GRANTED, DENIED] reports
				// denied.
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
		}
	}

	/**
	 * Also returns true for an empty array, which the caller above handles separately first.
	 */
	private boolean allGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void setCheckPermissionListener(ICheckPermissionListener checkPermissionListener) {
		mCheckPermissionListener = checkPermissionListener;
	}

}
