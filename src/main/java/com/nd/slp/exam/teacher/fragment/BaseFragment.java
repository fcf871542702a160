/*
 * Base for fragments that pair with a presenter and switch between loading, error, empty and
 * content states. onCreate builds the presenter through createPresenter and attaches the fragment
 * to it; onDestroy detaches it. onCreateView puts the subclass content into the base layout, finds
 * the shared state layer first in the content and then in the base layout, and opens on loading or
 * on the network error page. Tapping reload or the empty icon rechecks the network and calls
 * onEmptyViewClick, which asks the presenter to refresh.
 */
package com.nd.slp.exam.teacher.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.exam.teacher.intf.OnPartRepeatClickListener;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;

/**
 * V is the view interface the presenter talks to; onCreate casts the fragment to V unchecked, so a
 * subclass must implement V.
 */
public abstract class BaseFragment<V extends IBaseView, T extends BasePresenter<V>> extends Fragment implements
        IBaseView {
    protected final String TAG = getClass().getSimpleName();
    /** 根布局对象 */
    private ViewGroup mRootView;

    /** 加载正文区 */
    protected View mContentView;

    protected T mPresenter;

    /** 其他状态容器(加载中、错误、空白等) */
    private ViewGroup mStateView;
    /**
     * True when the state layer lies inside the content layout. States are then shown by hiding
     * the layer's siblings, because hiding the content view would hide the layer too.
     */
    private boolean isStateLayerFromContentView;
    private LinearLayout mLlytError;
    private ImageView mIvErrorIcon;
    private TextView mTvErrorText;
    private ImageView mIvLoadingView;
    private LinearLayout mLlytEmpty;
    private ImageView mIvEmptyIcon;
    private TextView mTvEmptyText;
    private LinearLayout mLlytLoading;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view is built and lives until onDestroy.
        mPresenter=createPresenter();
        mPresenter.attachView((V) this);
    }
    /**
     * Looks up views in the base layout, so it returns null before onCreateView has run.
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
        // 添加到rootView
        mRootView = (ViewGroup) inflater.inflate(R.layout.slp_te_fragment_base, container, false);
        // 如果设置了Theme,需要用到ContextWrapper
        LayoutInflater layoutInflater = inflater;
        // A value of 0 means no theme, and the fragment's own inflater is used.
        if (getContentThemeResId() != 0) {
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), getContentThemeResId());
            layoutInflater = inflater.cloneInContext(contextThemeWrapper);
        }

        // Not attached yet; it is added at index 0 of the base layout further down, after the
        // state layer has been wired.
        mContentView = layoutInflater.inflate(getContentViewId(), mRootView, false);
        // A data-binding layout is bound before its state stub is inflated below, so that the binding
        // wraps the stub itself (a ViewStubProxy cannot be made once the stub is gone).
        if (mContentView.getTag() instanceof String && ((String) mContentView.getTag()).startsWith("layout/")) {
            DataBindingUtil.bind(mContentView);
        }
        // 加载状态容器
        View stateView = mContentView.findViewById(R.id.stub_common_state_layer);
        if (stateView != null && stateView instanceof ViewStub) {
            mStateView = (ViewGroup) ((ViewStub) stateView).inflate();
            isStateLayerFromContentView = true;
        } else if (stateView != null && stateView instanceof ViewGroup) {
            mStateView = (ViewGroup) stateView;
            isStateLayerFromContentView = true;
        }

        // 如果没有找到,再到rootView中找一下
        if (stateView == null || mStateView == null) {
            stateView = mRootView.findViewById(R.id.stub_common_state_layer);
            if (stateView != null && stateView instanceof ViewStub) {
                mStateView = (ViewGroup) ((ViewStub) stateView).inflate();
                isStateLayerFromContentView = false;
            } else if (stateView != null && stateView instanceof ViewGroup) {
                mStateView = (ViewGroup) stateView;
                isStateLayerFromContentView = false;
            }
        }

        // 加载错误
        mLlytError = (LinearLayout) mStateView.findViewById(R.id.llyt_error);
        mIvErrorIcon = (ImageView) mLlytError.findViewById(R.id.iv_error_icon);
        mTvErrorText = (TextView) mLlytError.findViewById(R.id.tv_error_text);

        // 加载空页面
        mLlytEmpty = (LinearLayout) mStateView.findViewById(R.id.ll_nodata_layer);
        mIvEmptyIcon = (ImageView) mLlytEmpty.findViewById(R.id.iv_empty_icon);
        mTvEmptyText = (TextView) mLlytEmpty.findViewById(R.id.tv_empty_text);

        // 加载loading
        mLlytLoading = (LinearLayout) mStateView.findViewById(R.id.llyt_loading);
        mIvLoadingView = (ImageView) mLlytLoading.findViewById(R.id.iv_loading_view);
        // Loads the running-man GIF into the loading image and caches the source data on disk.
        Glide.with(this).load(R.drawable.slp_te_loading_running_man).asGif().diskCacheStrategy(
                DiskCacheStrategy.SOURCE)
                .into(mIvLoadingView);

        // 错误页重新加载、空页面图标的点击事件
        mLlytError.findViewById(R.id.btn_reload).setOnClickListener(mBaseClickListener);
        // The reload button and the empty icon share one listener, which tells them apart by view
        // id.
        mIvEmptyIcon.setOnClickListener(mBaseClickListener);

        mRootView.addView(mContentView, 0);
        // 判断网络状态
        if (NetWorkUtil.checkNetWork(false)) {
            showLoadingView();
        } else {
            showErrorView(R.string.slp_te_net_error, 0);
        }

        // Runs after the opening state has been set, so a subclass can still switch to content
        // here.
        afterCreateView(mContentView);
        return mRootView;
    }

    /**
     * 获取正文区域的主题Id
     * @return Theme resId
     */
    protected int getContentThemeResId() {
        return 0;
    }

    /**
     * 在View Create完成后执行某些操作
     * @param contentView 内容部分的view
     */
    protected void afterCreateView(View contentView) {

    }

    /**
     * 获取正文区域的布局Id
     */
    protected abstract int getContentViewId();

    /**
     * 创建presenter
     */
    protected abstract T createPresenter();

    /**
     * commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws after
     * the state has been saved, at the cost that the dialog may be lost if the activity is
     * recreated. A null fragment is ignored.
     */
    protected void showDialog(String TAG, DialogFragment newFragment) {
        if (newFragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(newFragment, TAG);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The fragment found under the tag is cast to DialogFragment, so a different fragment type
     * under the same tag throws ClassCastException.
     */
    protected void dismissDialog(String TAG) {
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            DialogFragment df = (DialogFragment) fragment;
            getFragmentManager().beginTransaction().remove(df).commitAllowingStateLoss();
        }
    }

    /**
     * error or empty view click event
     */
    private OnPartRepeatClickListener mBaseClickListener = new OnPartRepeatClickListener() {
        {
        }

        @Override
        public void onNormalClick(View v) {
            // Without network the error page is shown again and no refresh starts.
            if (v.getId() == R.id.btn_reload || v.getId() == R.id.iv_empty_icon) {
                // 再次判断是否有网络
                if (NetWorkUtil.checkNetWork(false)) {
                    onEmptyViewClick();
                } else {
                    showErrorView(R.string.slp_te_net_error, 0);
                }
            }
        }
    };

    /**
     * 显示加载中
     */
    @Override
    public void showLoadingView() {
        showLoadingView(true);
    }

    /**
     * Subclasses can override this. By default it shows loading and has the presenter reload, and
     * it runs for the error page's reload button as well as for the empty icon.
     */
    protected void onEmptyViewClick() {
        LogUtil.d(TAG, TAG + ":onErrorViewClick");
        showLoadingView();
        mPresenter.refreshData();
    }
    /**
     * 显示加载中
     * @param isContentViewGone 是否隐藏正文区
     */
    private void showLoadingView(boolean isContentViewGone) {
        if (isContentViewGone) {
            if (isStateLayerFromContentView) {
                hideSiblingView(mStateView);
            } else {
                // Here the state layer sits in the base layout, so the whole content view can be
                // hidden.
                mContentView.setVisibility(View.GONE);
            }
        }
        mLlytError.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        mLlytLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void showContentView() {
        // 显示其他sibling view
        if (isStateLayerFromContentView) {
            showSiblingView(mStateView);
        }

        mLlytLoading.setVisibility(View.GONE);
        mLlytError.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示数据错误
     */
    @Override
    public void showErrorView() {
        showErrorView(0, 0);
    }

    /**
     * 显示数据错误
     * @param errText
     */
    @Override
    public void showErrorView(int errText, int errIcon) {
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }

        mLlytLoading.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);

        // A value of 0 keeps the text or icon left from the last call, so calling showErrorView()
        // after a network error still shows the network error text.
        if (errText != 0) {
            mTvErrorText.setText(errText);
        }
        if (errIcon != 0) {
            mIvErrorIcon.setImageResource(errIcon);
        }
        mLlytError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     */
    @Override
    public void showEmptyView() {
        showEmptyView(0, 0);
    }

    @Override
    public void showEmptyView(int emptyText, int emptyIcon) {
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }

        mLlytLoading.setVisibility(View.GONE);
        mLlytError.setVisibility(View.GONE);

        if (emptyText != 0) {
            mTvEmptyText.setText(emptyText);
        }
        if (emptyIcon != 0) {
            mIvEmptyIcon.setImageResource(emptyIcon);
        }

        mLlytEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Sets every child of the view's parent except the view itself. Showing sets all siblings to
     * VISIBLE, including any that a subclass had hidden on its own.
     */
    private void setSiblingViewVisibility(View view, int visible) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup pView = (ViewGroup) view.getParent();

            // 设置所有sibling的可见性
            for (int i = 0; i < pView.getChildCount(); i++) {
                View t = pView.getChildAt(i);
                if (view != t) {
                    t.setVisibility(visible);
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
     * Requires the host activity to be a BasePActivity; any other host throws ClassCastException
     * here.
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
        // Hosts of other types are skipped.
        if (getActivity() instanceof BasePActivity) {
            ((BasePActivity) getActivity()).dismissDefaultDialog();
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * 显示Toast提示
     */
    @Override
    public void showToast(int msgId) {
        showToast(getString(msgId));
    }
    /**
     * 显示Toast提示(错误页显示时不提示)
     */
    @Override
    public void showToast(String message) {
        LogUtil.d(TAG, (this ) + " isVisible=" + isVisible() + ", isHidden=" + isHidden() + ", getUserVisibleHint()=" + getUserVisibleHint());
        // A toast is shown only while the fragment is marked visible to the user and the error
        // page isn't showing. Before onCreateView sets mLlytError, nothing is shown.
        if ((getUserVisibleHint()) && (mLlytError != null && mLlytError.getVisibility() != View.VISIBLE) ) {
            ToastManager.getInstance().showToast(getActivity(), message);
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
