/*
 * Turns a subclass layout into a screen with a shared loading, error and empty state layer, and
 * ties it to a presenter. onCreate builds the presenter and attaches this fragment as its view,
 * and onDestroy detaches it. onCreateView wraps the content in a base root layout and finds the
 * state layer, inside the content first and in the root second. It starts in the loading state, or
 * in the error state if there is no network. The show methods then switch between content and the
 * three panels, and the reload button and empty icon lead back to the presenter through
 * refreshData.
 */
package com.nd.sdp.slp.sdk.teacer.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.sdp.slp.sdk.teacer.widget.ToastManager;

/**
 *Fragment基类
 */
public abstract class BaseFragment<V extends IBaseView, T extends BasePresenter<V>> extends Fragment implements
		IBaseView {

	/**
	 * Uses the runtime subclass name, so log lines name the concrete fragment.
	 */
	protected final String TAG = getClass().getSimpleName();

	protected View mContentView;

	private ViewGroup mRootView;

	/**
	 * True when the state layer sits inside the content layout; hiding the content view would then
	 * hide the state layer too, so only its siblings are hidden.
	 */
	private boolean isStateLayerFromContentView;

	private ViewGroup mStateView;

	private LinearLayout mLlytError;
	private ImageView mIvErrorIcon;
	private TextView mTvErrorText;

	private LinearLayout mLlytEmpty;
	private ImageView mIvEmptyIcon;
	private TextView mTvEmptyText;

	private LinearLayout mLlytLoading;
	private ImageView mIvLoadingView;

	protected T mPresenter;

	public BaseFragment() {
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createPresenter must return a non-null presenter, because onDestroy calls detachView on
		// it without a check.
		mPresenter = createPresenter();
        // Unchecked cast: the concrete subclass must implement the view type V its presenter
        // expects.
        mPresenter.attachView((V) this);
    }

	protected abstract T createPresenter();

	public View findViewById(int resID) {
		// Searches only the root built in onCreateView, so it returns null before onCreateView has
		// run.
		return null == mRootView ? null : mRootView.findViewById(resID);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mPresenter.detachView();
	}

	/**
	 * 获取UI布局资源ID
	 *
	 * @return
	 */
	protected abstract int getContentViewId();

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached to the container: the fragment manager adds the returned root itself.
		mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
		LayoutInflater contentInflater = inflater;
		// 支持主题
		if (getContentThemeResId() != 0) {
			// Any nonzero theme id wraps only the content inflater, so the base root layout keeps
			// the activity theme.
			Context viewContext = new ContextThemeWrapper(getActivity(), getContentThemeResId());
			contentInflater = inflater.cloneInContext(viewContext);
		}
		// The root is passed only for layout params; the content is added at index 0 further down.
		mContentView = contentInflater.inflate(getContentViewId(), mRootView, false);
		// A data-binding layout is bound before its state stub is inflated below, so that the binding
		// wraps the stub itself (a ViewStubProxy cannot be made once the stub is gone).
		if (mContentView.getTag() instanceof String && ((String) mContentView.getTag()).startsWith("layout/")) {
		    onContentBound(DataBindingUtil.bind(mContentView));
		}

		// 状态控件
		// 1：从内容控中查找stub_common_state_layer，如果没有
		View stateViewStub = mContentView.findViewById(R.id.stub_common_state_layer);
		// A ViewStub is inflated and replaced by its layout, while a ViewGroup with the same id is
		// used as it is; any other view type leaves mStateView null.
		if (stateViewStub != null && (stateViewStub instanceof ViewStub)) {
			mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate();
			isStateLayerFromContentView = true;
		} else if (stateViewStub != null && (stateViewStub instanceof ViewGroup)) {
			mStateView = (ViewGroup) stateViewStub;
			isStateLayerFromContentView = true;
		}
		// 2：从根布局中查找stub_common_state_layer
		if (stateViewStub == null || mStateView == null) {
			stateViewStub = mRootView.findViewById(R.id.stub_common_state_layer);
			if (stateViewStub != null && (stateViewStub instanceof ViewStub)) {
				mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate();
				isStateLayerFromContentView = false;
			} else if (stateViewStub != null && (stateViewStub instanceof ViewGroup)) {
				mStateView = (ViewGroup) stateViewStub;
				isStateLayerFromContentView = false;
			}
		}

		// The lookups below need a state layer from one of the two layouts, holding all three
		// panels and their child ids.
		mLlytError = (LinearLayout) mStateView.findViewById(R.id.llyt_error);
		mIvErrorIcon = (ImageView) mLlytError.findViewById(R.id.iv_error_icon);
		mTvErrorText = (TextView) mLlytError.findViewById(R.id.tv_error_text);

		mLlytEmpty = (LinearLayout) mStateView.findViewById(R.id.ll_nodata_layer);
		mIvEmptyIcon = (ImageView) mLlytEmpty.findViewById(R.id.iv_empty_icon);
		mTvEmptyText = (TextView) mLlytEmpty.findViewById(R.id.tv_empty_text);

		mLlytLoading = (LinearLayout) mStateView.findViewById(R.id.llyt_loading);
		mIvLoadingView = (ImageView) mLlytLoading.findViewById(R.id.iv_loading_view);

		// Plays the loading animation as a GIF; DiskCacheStrategy.SOURCE keeps the source data in
		// the disk cache.
		Glide.with(this).load(R.drawable.slp_loading_running_man).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoadingView);

		mLlytError.findViewById(R.id.btn_reload).setOnClickListener(mBaseClickListener);
		mIvEmptyIcon.setOnClickListener(mBaseClickListener);


		// Index 0 puts the content before the state layer, so the root draws the content beneath
		// it.
		mRootView.addView(mContentView, 0);

		if (NetWorkUtil.checkNetWork(false)) {
			showLoadingView();
		} else {
			showErrorView(R.string.slp_net_error, 0);
		}
		// Called after the first state is set, so a subclass may switch straight to content here.
		afterCreateView(mContentView);
		return mRootView;
	}

	/**
	 * 支持自定义主题,不需要自定义可以不覆写
	 *  @return
	 */
	protected int getContentThemeResId() {
		return 0;
	}

	private OnPartRepeatClickListener mBaseClickListener = new OnPartRepeatClickListener() {
		{
		}

		@Override
		public void onNormalClick(View v) {
			// Both views re-check the network: with no network the error panel stays, otherwise
			// onEmptyViewClick shows loading and asks the presenter to refresh.
			if (v.getId() == R.id.btn_reload || v.getId() == R.id.iv_empty_icon) {
				if (NetWorkUtil.checkNetWork(false)) {
					onEmptyViewClick();
				} else {
					showErrorView(R.string.slp_net_error, 0);
				}
			}
		}
	};

	protected void afterCreateView(View contentView) {
	}

	/**
	 * Called with the content's binding before the state stub inflates, which forces the bindings
	 * to run: a view model set here is already there for that first pass.
	 */
	protected void onContentBound(ViewDataBinding binding) {
	}

    /**
     * 显示Dialog
     * @param tag 标识
     * @param newFragment Fragment对象
     */
	protected void showDialog(String tag, DialogFragment newFragment) {
		// A null dialog is ignored; commitAllowingStateLoss lets this run after state is saved,
		// though the add may be lost if the activity is restored.
		if (newFragment != null) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(newFragment, tag);
			ft.commitAllowingStateLoss();
		}
	}

    /**
     * 释放dialog
     * @param tag 标识
     */
	protected void dismissDialog(String tag){
        Fragment f = getFragmentManager().findFragmentByTag(tag);
        if(null != f){
            // The tag must name a DialogFragment, or the cast throws; it removes the fragment
            // through a transaction instead of calling dismiss.
            DialogFragment df = (DialogFragment)f;
            getFragmentManager().beginTransaction().remove(df).commitAllowingStateLoss();
        }
    }

	@Override
	public void showLoadingView() {
		showLoadingView(true);
	}

	///////////////////////////////////状态布局的ＵＩ操作方法的默认实现,可以根据要求操作子控件///////////////////////////////////////////////////////////
	protected void onEmptyViewClick() {
		LogUtil.d(TAG,TAG + ":onErrorViewClick");
		showLoadingView();
		mPresenter.refreshData();
	}

	private void showLoadingView(boolean hideContentView) {
		if (hideContentView) {
			if (isStateLayerFromContentView) {
				// Example: content is a list plus the state layer; the list goes GONE while the
				// state layer stays, so the loading panel can show.
				hideSiblingView(mStateView);
			} else {
				mContentView.setVisibility(View.GONE);
			}
		}

		mLlytError.setVisibility(View.GONE);
		mLlytEmpty.setVisibility(View.GONE);
		mLlytLoading.setVisibility(View.VISIBLE);
	}


	@Override
	public void showContentView() {

		// Sets every sibling of the state layer VISIBLE, whatever its visibility was before.
		if (isStateLayerFromContentView) {
			showSiblingView(mStateView);
		}
		mLlytLoading.setVisibility(View.GONE);
		mLlytError.setVisibility(View.GONE);
		mLlytEmpty.setVisibility(View.GONE);
		mContentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showErrorView() {
		showErrorView(0,0);
	}

	@Override
	public void showErrorView(int errorTextResId, int errorImgResId) {
		if (isStateLayerFromContentView) {
			hideSiblingView(mStateView);
		} else {
			mContentView.setVisibility(View.GONE);
		}
		mLlytLoading.setVisibility(View.GONE);
		mLlytEmpty.setVisibility(View.GONE);

		// A zero id keeps the current text, so a message set by an earlier call stays until
		// another id is given.
		if (errorTextResId != 0) {
			mTvErrorText.setText(errorTextResId);
		}
		if (errorImgResId != 0) {
			mIvErrorIcon.setImageResource(errorImgResId);
		}

		mLlytError.setVisibility(View.VISIBLE);
	}

	@Override
	public void showEmptyView() {
		showEmptyView(0,0);
	}

	@Override
	public void showEmptyView(int emptyTextResId, int emptyImgResId) {
		if (isStateLayerFromContentView) {
			hideSiblingView(mStateView);
		} else {
			mContentView.setVisibility(View.GONE);
		}
		mLlytLoading.setVisibility(View.GONE);
		mLlytError.setVisibility(View.GONE);


		if (emptyTextResId != 0) {
			mTvEmptyText.setText(emptyTextResId);
		}
		if (emptyImgResId != 0) {
			mIvEmptyIcon.setImageResource(emptyImgResId);
		}

		mLlytEmpty.setVisibility(View.VISIBLE);
	}

	private void setSiblingViewVisibility(View v, int visibility) {
		// Siblings are the other children of v's parent; nothing changes if v is null or its
		// parent is not a ViewGroup.
		ViewGroup parentView = v != null && v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
		if (v != null && parentView != null) {
			for (int i = 0; i < parentView.getChildCount(); i++) {
				View viewItem = parentView.getChildAt(i);
				if (v != viewItem) {
					viewItem.setVisibility(visibility);
				}
			}
		}
	}

	private void hideSiblingView(View v) {
		setSiblingViewVisibility(v, View.GONE);
	}

	private void showSiblingView(View v) {
		setSiblingViewVisibility(v, View.VISIBLE);
	}

	@Override
	public void showLoading(int resId) {
		((BasePActivity)getActivity()).showDefaultDialog(resId);
	}

	@Override
	public void showLoading(String msg) {
		((BasePActivity)getActivity()).showDefaultDialog(msg);
	}

	@Override
	public void dismissLoading() {
		// The instanceof check makes this a no-op in an activity that is not a BasePActivity.
		if (getActivity() instanceof BasePActivity) {
			((BasePActivity) getActivity()).dismissDefaultDialog();
		}
	}

	@Override
	public void finishActivity() {
		getActivity().finish();
	}

	@Override
	public void showToast(int resId) {
		showToast(getString(resId));
	}

	@Override
	public void showToast(String msg) {

		LogUtil.d(TAG,this+" isVisible="+isVisible()+", isHidden="+isHidden()+", getUserVisibleHint()="+getUserVisibleHint());
		// No toast before onCreateView, since mLlytError is still null, or while the error panel
		// is showing.
		if(getUserVisibleHint() && mLlytError != null && mLlytError.getVisibility()!=View.VISIBLE) {
			ToastManager.getInstance().showToast(getActivity(), msg);
		}
	}

	@Override
	public Activity getViewActivity() {
		return getActivity();
	}

	@Override
	public String getResString(int resId) {
		return getString(resId);
	}
}
