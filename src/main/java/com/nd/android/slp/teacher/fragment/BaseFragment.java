/*
 * Wraps a subclass's content layout in a shared root together with a state layer of loading, error
 * and empty panels, and drives a presenter that is attached in onCreate and detached in onDestroy.
 * onCreateView inflates the root and the content layout, looks for the state layer first inside
 * the content and then in the root, and shows either loading or a network error before calling
 * afterCreateView. The show* methods switch which panel is visible. They hide either the whole
 * content view or only the state layer's siblings, depending on where the layer was found. Tapping
 * reload or the empty icon checks the network again and asks the presenter to refresh.
 */
package com.nd.android.slp.teacher.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.intf.OnPartRepeatClickListener;
import com.nd.android.slp.teacher.presenter.BasePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.sdp.android.cmp.slp.teacher.R;

/**
 * The fragment passes itself to the presenter as V, so a concrete subclass must also implement V.
 */
public abstract class BaseFragment<V extends IBaseView, T extends BasePresenter<V>> extends Fragment implements IBaseView
{
    protected final String TAG = getClass().getSimpleName();
    protected T mPresenter;
    protected View mContentView;
    private ViewGroup mRootView;
    private ViewGroup mStateView;
    /**
     * True when the state layer lives inside the content layout; hiding mContentView would then
     * hide the layer too, so state switches toggle the layer's siblings instead.
     */
    private boolean isStateLayerFromContentView;

    private LinearLayout mLlytError;
    private ImageView mIvErrorIcon;
    private TextView mTvErrorText;

    private LinearLayout mLlytEmpty;
    private ImageView mIvEmptyIcon;
    private TextView mTvEmptyText;

    private LinearLayout mLlytLoading;
    private ImageView mIvLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before onCreateView, so the show methods and the retry click can
        // call it.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    /**
     * Searches the wrapping root, so it finds both content and state-layer views; it returns null
     * until onCreateView has run.
     */
    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        LayoutInflater contentInflater = inflater;
        // Zero means no theme override; a nonzero style resource applies only to the content
        // layout, through a cloned inflater.
        if (getContentThemeResId() != 0) {
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), getContentThemeResId());
            contentInflater = inflater.cloneInContext(contextThemeWrapper);
        }
        // The root is passed only for layout params; the content is added at index 0 further down.
        mContentView = contentInflater.inflate(getContentViewId(), mRootView, false);

        // 状态由View存在于ContentView上
        View stateViewStub = mContentView.findViewById(R.id.stub_common_state_layer);
        // A ViewStub is inflated once and replaced by its layout; a ViewGroup already carrying
        // that id is used as it is.
        if (null != stateViewStub && stateViewStub instanceof ViewStub) {
            mStateView = (ViewGroup) ((ViewStub)stateViewStub).inflate();
            isStateLayerFromContentView = true;
        } else if (null != stateViewStub && stateViewStub instanceof ViewGroup) {
            mStateView = (ViewGroup) stateViewStub;
            isStateLayerFromContentView = true;
        }

        // 状态由View存在于BaseFragment的Content上
        if (null == stateViewStub || null == mStateView) {
            stateViewStub = mRootView.findViewById(R.id.stub_common_state_layer);
            if (null != stateViewStub && stateViewStub instanceof ViewStub) {
                mStateView = (ViewGroup) ((ViewStub)stateViewStub).inflate();
                isStateLayerFromContentView = false;
            } else if (null != stateViewStub && stateViewStub instanceof ViewGroup) {
                mStateView = (ViewGroup) stateViewStub;
                isStateLayerFromContentView = false;
            }
        }

        // The panels are found by fixed ids, so any layout used as the state layer must contain
        // all three panels and their children.
        mLlytError = (LinearLayout) mStateView.findViewById(R.id.llyt_error);
        mIvErrorIcon = (ImageView) mLlytError.findViewById(R.id.iv_error_icon);
        mTvErrorText = (TextView) mLlytError.findViewById(R.id.tv_error_text);
        mLlytEmpty = (LinearLayout) mStateView.findViewById(R.id.ll_nodata_layer);
        mIvEmptyIcon = (ImageView) mLlytEmpty.findViewById(R.id.iv_empty_icon);
        mTvEmptyText = (TextView) mLlytEmpty.findViewById(R.id.tv_empty_text);
        mLlytLoading = (LinearLayout) mStateView.findViewById(R.id.llyt_loading);
        mIvLoadingView = (ImageView) mLlytLoading.findViewById(R.id.iv_loading_view);

        // Animated loading image; SOURCE keeps the original GIF data in Glide's disk cache.
        Glide.with(this)
                .load(R.drawable.slp_loading_running_man)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvLoadingView);

        mLlytError.findViewById(R.id.btn_reload).setOnClickListener(mBaseClickListener);
        mIvEmptyIcon.setOnClickListener(mBaseClickListener);
        // Index 0 puts the content first in the root's child order, so a state layer in the root
        // draws above it.
        mRootView.addView(mContentView, 0);

        // Initial state: loading when the network is up, otherwise the network error text with the
        // current error icon kept (0).
        if (NetWorkUtil.checkNetWork(false)) {
            showLoadingView();
        } else {
            showErrorView(R.string.slp_net_error, 0);
        }

        // Runs after the state panels are wired, so a subclass may switch state here.
        afterCreateView(mContentView);
        return mRootView;
    }

    protected int getContentThemeResId() {
        return 0;
    }

    protected void afterCreateView(View contentView) {}

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state; a null dialog is ignored.
     */
    protected void showDialog(String tag, DialogFragment newFragment) {
        if (null != newFragment) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(newFragment, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Whatever fragment is registered under the tag is cast to DialogFragment and removed; an
     * unknown tag does nothing.
     */
    protected void dismissDialog(String tag) {
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (null != prev) {
            DialogFragment frg = (DialogFragment) prev;
            getFragmentManager().beginTransaction().remove(frg).commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoadingView() {
        showLoadingView(true);
    }

    /**
     * Retry path shared by the reload button and the empty icon: switch to loading, then ask the
     * presenter for fresh data.
     */
    protected void onEmptyViewClick() {
        LogUtil.d(TAG, TAG + ":onErrorViewClick");
        showLoadingView();
        mPresenter.refreshData();
    }

    /**
     * @param hideContentView 是否需要隐藏ContentView
     * @note 状态切换时候，由于有些布局View是ContentView的兄弟节点，需要一起隐藏/显示
     */
    private void showLoadingView(boolean hideContentView) {
        // Only the public showLoadingView() reaches here, and it always passes true.
        if (hideContentView) {
            if (isStateLayerFromContentView) {
                hideSiblingView(mStateView);
            }else
            {
                mContentView.setVisibility(View.GONE);
            }
        }
        mLlytError.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        mLlytLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentView() {
        // Undoes the sibling hiding done by the other state switches before the panels are
        // cleared.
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
        showErrorView(0, 0);
    }

    @Override
    public void showErrorView(int textId, int drawableId) {
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        // A zero id keeps whatever text or icon was set last, so a custom message persists into a
        // later showErrorView().
        if (0 != textId) {
            mTvErrorText.setText(textId);
        }
        if (0 != drawableId) {
            mIvErrorIcon.setImageResource(drawableId);
        }
        mLlytError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空视图
     */
    @Override
    public void showEmptyView() {
        showEmptyView(0, 0);
    }

    @Override
    public void showEmptyView(int textId, int drawableId) {
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytError.setVisibility(View.GONE);
        // Same zero-id rule as the error panel: 0 leaves the previous empty text or icon in place.
        if (0 != textId) {
            mTvEmptyText.setText(textId);
        }
        if (0 != drawableId) {
            mIvEmptyIcon.setImageResource(drawableId);
        }
        mLlytEmpty.setVisibility(View.VISIBLE);
    }

    private OnPartRepeatClickListener mBaseClickListener = new OnPartRepeatClickListener(){
        @Override
        public void onNormalClick(View v) {
            // A zero difference means the clicked view's id equals that id, so only reload and the
            // empty icon react.
            if (0 == v.getId() - R.id.btn_reload || 0 == v.getId() - R.id.iv_empty_icon) {
                // Without a network it stays on, or returns to, the error panel instead of
                // refreshing.
                if (NetWorkUtil.checkNetWork(false)) {
                    onEmptyViewClick();
                } else {
                    showErrorView(R.string.slp_net_error, 0);
                }
            }
        }
    };

    /**
     * Sets every other child of the view's parent and leaves the view itself alone; with children
     * [list, header, stateLayer], hiding stateLayer sets list and header to GONE.
     */
    private void setSiblingViewVisibility(View view, int visibility){
        if (null != view && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View siblingView = parent.getChildAt(i);
                if (view != siblingView) {
                    siblingView.setVisibility(visibility);
                }
            }
        }
    }

    private void hideSiblingView(View view) {
        setSiblingViewVisibility(view, View.GONE);
    }

    private void showSiblingView(View view) {
        setSiblingViewVisibility(view, View.VISIBLE);
    }

    /**
     * Casts without a check, so the host activity must be a BasePActivity; dismissLoading below
     * checks the type first.
     */
    @Override
    public void showLoading(int resId) {
        ((BasePActivity) getActivity()).showDefaultDialog(resId);
    }

    @Override
    public void showLoading(String msg) {
        ((BasePActivity) getActivity()).showDefaultDialog(msg);
    }

    @Override
    public void dismissLoading() {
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
        this.showToast(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        LogUtil.d(TAG, this + " isVisible=" + isVisible() + ", isHidden=" + isHidden() + ", getUserVisibleHint()=" + getUserVisibleHint());
        // Toasts only while the user-visible hint is true and the error panel is not shown, so a
        // failure already shown there does not also toast; before onCreateView mLlytError is null
        // and nothing shows.
        if (getUserVisibleHint() && (null != mLlytError && mLlytError.getVisibility() != View.VISIBLE)) {
            ToastManager.getInstance().showToast(getActivity(), msg);
        }
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    @Override
    public String getResString(int textId) {
        return getString(textId);
    }

    protected abstract T createPresenter();

    protected abstract int getContentViewId();
}
