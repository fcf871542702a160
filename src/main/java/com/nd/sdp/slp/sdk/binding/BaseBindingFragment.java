/*
 * Base fragment that mirrors the activity base for data-bound search bar and loading-state stubs,
 * without the title bar or permission handling. It serves as their click and text handler and
 * offers toast helpers. onAttachToContext is a subclass hook: the Context overload of onAttach
 * always calls it, and the Activity overload also calls it below API 23.
 */
package com.nd.sdp.slp.sdk.binding;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;

/**
 * binding Fragment基类
 *
 */

public class BaseBindingFragment extends Fragment implements
		IHandlerLoadingStateStub,
		IHandlerSearchStub {

	private ViewStubProxy mSearchStubProxy;
	private ViewStubProxy mStateStubProxy;

	private CommonSearchModel mSearchModel;

	public BaseBindingFragment() {
	}

	@SuppressWarnings("deprecation")
	@Override
	@CallSuper
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachToContext(context);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Before API 23 the platform delivers only the Activity overload, so the hook is called
		// from here on those versions.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			onAttachToContext(activity);
		}
	}

	/**
	 * Empty by default; subclasses get the attached context here.
	 */
	protected void onAttachToContext(Context context) {

	}

	public void setSearchBar(ViewStubProxy stubProxy, CommonSearchModel searchModel) {
		// Unlike the activity, a call with a different proxy replaces the stored one and rebinds;
		// repeating the same proxy does nothing. A null stubProxy fails at setOnInflateListener.
		if (mSearchStubProxy == null || mSearchStubProxy != stubProxy) {
			mSearchModel = searchModel;
			mSearchStubProxy = stubProxy;
			// mSearchModel is read when inflation fires, so the latest model is bound. No default
			// bizType is set here, unlike the activity.
			mSearchStubProxy.setOnInflateListener((stub, inflated) -> {
				CommonSearchStubBinding stubBinding = DataBindingUtil.bind(inflated);
				stubBinding.setHandler(BaseBindingFragment.this);
				stubBinding.setSearch(mSearchModel);
			});

			inflate(stubProxy);
		}
	}

	public void setState(ViewStubProxy stubProxy, CommonLoadingState commonLoadingState) {
		if (mStateStubProxy == null || mStateStubProxy != stubProxy) {
			mStateStubProxy = stubProxy;
			mStateStubProxy.setOnInflateListener((stub, inflated) -> {
				CommonStateStubBinding stubBinding = DataBindingUtil.bind(inflated);
				stubBinding.setHandler(BaseBindingFragment.this);

				//LoadingState自己不持有Resources引用，
				if (commonLoadingState.getResources() == null) {
					commonLoadingState.setResources(getResources());
				}
				//默认提示信息
				if (TextUtils.isEmpty(commonLoadingState.getTipsMessage())) {
					// Tip is chosen by connectivity when none was given: offline gets the general
					// error message, online gets the data error message.
					if (!SlpNetworkManager.isNetwrokEnable(getActivity())) {
						commonLoadingState.setTipsMessage(R.string.slp_sdk_view_error_layout_error_msg);
					} else {
						commonLoadingState.setTipsMessage(R.string.slp_sdk_view_error_layout_data_error_msg);
					}
				}
				stubBinding.setLoadingState(commonLoadingState);
			});

			inflate(stubProxy);
		}
	}

	private void inflate(ViewStubProxy stubProxy) {
		if (!stubProxy.isInflated()) {
			// Skipping an inflated proxy keeps a second setter call from inflating the same
			// ViewStub again.
			stubProxy.getViewStub().inflate();
		}
	}

	/********************* Click begin *********************/

	@Override
	public void onClickErrorState(View view) {
		//继承类需要完成改方法处理错误状态点击事件
	}

	@Override
	public void onClickEmptyState(View view) {
		//继承类需要完成改方法处理空状态点击事件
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
		// Requires setSearchBar to have supplied a model before the clear button is pressed.
		mSearchModel.setSearchText("");
	}

	@Override
	public void onAfterSearchTextChanged(Editable s) {

	}

/************************ Click end ***********************/

	/**
	 * 显示Toast
	 *
	 * @param resId 资源id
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
		// Uses the host activity as the context, so call this while the fragment is attached.
		Toast.makeText(getActivity(), message, duration).show();
	}

	@Override
	public Context getContext() {
		return super.getContext();
	}
}
