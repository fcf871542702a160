/*
 * Wraps a subclass's layout in a shared frame that holds a title bar, a loading/error/empty state
 * layer and a circular progress bar, and connects the activity to a presenter. onCreate creates
 * the presenter and attaches the activity as its view, and onDestroy detaches it. setContentView
 * builds the frame and caches every view reference, so the title, button and state methods work
 * only after it has run. Each title-bar and retry click goes through one listener that dispatches
 * by view id to overridable hooks. The state methods switch between content and state layers, and
 * they hide the left and right business buttons until showContentView brings them back.
 */
package com.nd.sdp.slp.sdk.teacer.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.sdp.slp.sdk.teacer.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.intf.OnSizeChangeListener;
import com.nd.sdp.slp.sdk.teacer.thirdpart.progress.CircleProgressBar;
import com.nd.sdp.slp.sdk.teacer.util.APIDiffUtil;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.sdp.slp.sdk.teacer.widget.SizeListenerLinearLayout;
import com.nd.sdp.slp.sdk.teacer.widget.ToastManager;
import com.nd.sdp.slp.sdk.teacer.widget.VisibleStateButton;

/**
 * Generic base activity in which V is the view interface the presenter T talks to; the activity
 * itself is handed to T as that view.
 */
public abstract class BasePActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseFragmentActivity implements IBaseView {
    protected T mPresenter;
    private CircleProgressBar mProgressBarLoading;
    // 控件
    private VisibleStateButton mBtnRight1, mBtnRight2, mBtnLeft;
    private SizeListenerLinearLayout mLlytRightBtns;
    private TextView mTvTitle, mTvErrorText, mTvEmptyText;
    private LinearLayout mLlytError, mLlytLoading, mLlytEmpty;
    private View mLlytTitlebar;
    private ImageButton mIbtnLeftBack;
    private ImageView mIvErrorIcon, mIvLoadingView, mIvEmptyIcon;
    /**
     * True when the state layer was found inside the content layout, in which case hiding
     * mContentView would also hide the layer, so its siblings are toggled instead.
     */
    private boolean isStateLayerFromContentView;

    protected View mContentView; // 实际内容区view
    private ViewGroup mStateView, mRootView;
    /**
     * Pixel sizes read in onCreate; the minimum margin is one title-bar button width plus the
     * padding, e.g. a 48px button and 8px padding give 56px.
     */
    private int TITLEBAR_PADDING, TITLE_MIN_HOL_MARGIN;
    public BasePActivity() {
    }

    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(BasePActivity.class.getSimpleName(), TAG);
        /**创建mPresenter**/
        mPresenter = createPresenter();
        if (null != mPresenter) {
            // Unchecked cast: the activity becomes the presenter's view, which BasePresenter holds
            // only through a weak reference.
            mPresenter.attachView((V) this);
        }

        TITLEBAR_PADDING = getResources()
                .getDimensionPixelOffset(R.dimen.slp_titlebar_layout_padding);
        TITLE_MIN_HOL_MARGIN = getResources()
                .getDimensionPixelOffset(R.dimen.slp_titlebar_button_width)
                + TITLEBAR_PADDING;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SlpAtlas.onResumeEvent(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SlpAtlas.onPauseEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    /**
     * 基础点击式类,所有相对标题栏的点击事件都交由该Listener处理
     */
    private OnPartRepeatClickListener mBaseClickListener = new OnPartRepeatClickListener() {
        {
        }

        @Override
        public void onNormalClick(View v) {
            // Ids are tested in order and only the first match runs its hook; clicks from views
            // with other ids do nothing.
            if (v.getId() == R.id.ibtn_back) { // 返回
                onBackButtonClick();
            } else if (v.getId() == R.id.btn_func1) {
                onRightButtonClick();
            } else if (v.getId() == R.id.btn_func2) {
                onRightButton2Click();
            } else if (v.getId() == R.id.btn_reload || v.getId() == R.id.iv_empty_icon) { // 重试
                if (NetWorkUtil.checkNetWork(false)) {
                    onErrorViewClick();
                } else {
                    // When offline, the net-error screen is shown again and no hook is called.
                    showErrorView(R.string.slp_net_error, 0);
                }
            } else if (v.getId() == R.id.btn_left_func) { // 左侧按钮
                onLeftFuncButtonClick();
            }
        }
    };
    /**
     * Attached to both the right-button container and the left function button, so a width change
     * on either side recalculates the title's maximum width.
     */
    private OnSizeChangeListener mSizeChangeListener = new OnSizeChangeListener() {
        {
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) { // 宽度变化时处理
            LogUtil.d(TAG, "onSizeChanged newW=" + w + ", oldW=" + oldw);
            rightBtnsContainerSizeChange();
        }
    };

    /**
     * Called with the content's binding before the state stub inflates, which forces the bindings
     * to run: a view model set here is already there for that first pass.
     */
    protected void onContentBound(ViewDataBinding binding) {
    }

    /**
     * 设置内容区的View
     *
     * @param layoutResID 内容区View的Layout的Id
     */
    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is not set directly: activity_base becomes the real content, and the
        // subclass layout is inflated with llyt_root as parent only for its layout params, then
        // added to rl_content_root further down.
        super.setContentView(R.layout.activity_base);
        mRootView = (ViewGroup) findViewById(R.id.llyt_root);
        mContentView = LayoutInflater.from(this).inflate(layoutResID, mRootView, false);
        // A data-binding layout is bound before its state stub is inflated below, so that the binding
        // wraps the stub itself (a ViewStubProxy cannot be made once the stub is gone).
        if (mContentView.getTag() instanceof String && ((String) mContentView.getTag()).startsWith("layout/")) {
            onContentBound(DataBindingUtil.bind(mContentView));
        }
        // A state layer declared inside the content layout takes priority; a ViewStub is inflated,
        // while a ViewGroup with that id is used as it is.
        View stateViewStub = mContentView.findViewById(R.id.stub_common_state_layer);
        if (null != stateViewStub && stateViewStub instanceof ViewStub) {
            mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate();
            isStateLayerFromContentView = true;
        } else if (null != stateViewStub && stateViewStub instanceof ViewGroup) {
            mStateView = (ViewGroup) stateViewStub;
            isStateLayerFromContentView = true;
        }

        // Falls back to the state layer provided by activity_base, marking it as separate from the
        // content so mContentView itself gets hidden.
        if (null == stateViewStub || null == mStateView) {
            stateViewStub = findViewById(R.id.stub_common_state_layer);
            if (null != stateViewStub && stateViewStub instanceof ViewStub) { // 该stub未被初始化过,初始化
                mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate();
                isStateLayerFromContentView = false;
            } else if (null != stateViewStub && stateViewStub instanceof ViewGroup) { // 该stub已被初始化过,直接设置
                mStateView = (ViewGroup) stateViewStub;
                isStateLayerFromContentView = false;
            }
        }

        // 初始化button和textview
        mLlytTitlebar = mRootView.findViewById(R.id.layout_titlebar);

        mTvTitle = (TextView) mLlytTitlebar.findViewById(R.id.tv_title);
        mLlytRightBtns = (SizeListenerLinearLayout) mLlytTitlebar.findViewById(R.id.llyt_right_btns);
        mIbtnLeftBack = (ImageButton) mLlytTitlebar.findViewById(R.id.ibtn_back);
        mBtnLeft = (VisibleStateButton) mLlytTitlebar.findViewById(R.id.btn_left_func);
        mBtnRight1 = (VisibleStateButton) mLlytRightBtns
                .findViewById(R.id.btn_func1);
        mBtnRight2 = (VisibleStateButton) mLlytRightBtns
                .findViewById(R.id.btn_func2);

        mLlytError = (LinearLayout) mStateView.findViewById(R.id.llyt_error);
        mIvErrorIcon = (ImageView) mLlytError.findViewById(R.id.iv_error_icon);
        mTvErrorText = (TextView) mLlytError.findViewById(R.id.tv_error_text);

        mLlytEmpty = (LinearLayout) mStateView.findViewById(R.id.ll_nodata_layer);
        mIvEmptyIcon = (ImageView) mLlytEmpty
                .findViewById(R.id.iv_empty_icon);
        mTvEmptyText = (TextView) mLlytEmpty
                .findViewById(R.id.tv_empty_text);

        mLlytLoading = (LinearLayout) mStateView.findViewById(R.id.llyt_loading);
        mIvLoadingView = (ImageView) mLlytLoading.findViewById(R.id.iv_loading_view);
        // The loading image is an animated GIF, and Glide caches its source data on disk.
        Glide.with(this).load(R.drawable.slp_loading_running_man).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoadingView);
        mLlytRightBtns.setOnSizeChangeListener(mSizeChangeListener);
        mBtnLeft.setOnSizeChangeListener(mSizeChangeListener);

        // 初始化进度条
        mProgressBarLoading = (CircleProgressBar) findViewById(R.id.progressBarLoading);
        mProgressBarLoading.setShowArrow(true);
        // The progress bar starts hidden and is shown only through showProgressBarLoading.
        dismissProgressBarLoading();

        ViewGroup contentRoot = (ViewGroup) mRootView.findViewById(R.id.rl_content_root);
        // Index 0 places the content before any children rl_content_root already has from
        // activity_base, so those children draw over it.
        contentRoot.addView(mContentView, 0);
        // 隐藏所有可能存在的按钮
        hideRightButton();
        hideRightButton2();

        // 检查当前网络是否可用
        if (NetWorkUtil.checkNetWork(false)) {
            showLoadingView();
        } else {
            showErrorView(R.string.slp_net_error, 0);
        }

        // 设置点击事件
        mIbtnLeftBack.setOnClickListener(mBaseClickListener);
        mBtnLeft.setOnClickListener(mBaseClickListener);
        mBtnRight1.setOnClickListener(mBaseClickListener);
        mBtnRight2.setOnClickListener(mBaseClickListener);
        mLlytError.findViewById(R.id.btn_reload).setOnClickListener(mBaseClickListener);
        mIvEmptyIcon.setOnClickListener(mBaseClickListener);
    }

    /**
     * Only one left control counts: the back button when visible, otherwise the left function
     * button when visible, plus the padding.
     */
    private int getTitlebarLeftUsedWidth() {
        int width = TITLEBAR_PADDING;
        if (mIbtnLeftBack.getVisibility() == View.VISIBLE) {
            width += mIbtnLeftBack.getWidth();
        } else if (mBtnLeft.getVisibility() == View.VISIBLE) {
            width += mBtnLeft.getWidth();
        }
        return width;
    }

    /**
     * Right side is the padding plus the whole right-button container, which holds both right
     * buttons.
     */
    private int getTitlebarRightUsedWidth() {
        int width = TITLEBAR_PADDING;
        if (mLlytRightBtns.getVisibility() == View.VISIBLE) {
            width += mLlytRightBtns.getWidth();
        }
        return width;
    }

    // 右按钮部分发生了宽度变化
    private void rightBtnsContainerSizeChange() {
        // 针对左右按钮宽度调整title的宽度
        int maxHolMargin = Math.max(getTitlebarLeftUsedWidth(),
                getTitlebarRightUsedWidth());
        // 如果计算出来的占用已经比最小的预留还小, 就用最小的.
        int titleHolMargin = maxHolMargin > TITLE_MIN_HOL_MARGIN ? maxHolMargin
                : TITLE_MIN_HOL_MARGIN;
        LogUtil.d(TAG, "Right btns container width is " + mLlytRightBtns.getWidth() + ", Final title hol margin size is " + titleHolMargin);
        // The wider side is reserved on both sides of the title. Example: title bar 720px, left
        // 8+96=104, right 8+160=168, minimum 56; the margin is 168, so the max width is
        // 720-2*168=384. A title bar not yet laid out has width 0 and gives a negative value.
        mTvTitle.setMaxWidth(mLlytTitlebar.getWidth() - titleHolMargin * 2);
    }

    /**
     * Uses the two-argument setVisibility of VisibleStateButton, unlike hideBizButton, which uses
     * the plain one.
     */
    private void setButtonVisibleState(VisibleStateButton button, int visible) {
        button.setVisibility(visible, true);
    }

    /**
     * 隐藏标题栏
     */
    protected void hideTitleBar() {
        mLlytTitlebar.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏
     */
    protected void showTitleBar() {
        mLlytTitlebar.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏显示的内容
     *
     * @param titleId 显示内容在资源文件中的ID
     */
    protected void setTitleText(int titleId) {
        setTitleText(getString(titleId));
    }

    /**
     * 设置标题栏显示的内容
     *
     * @param title 显示的内容
     */
    protected void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    public View getTitlebar() {
        return mLlytTitlebar;
    }

    /**
     * 显示返回按钮
     */
    protected void showBackButton() {
        // The back button and the left function button share one slot, so showing either hides the
        // other.
        hideLeftFuncButton();
        mIbtnLeftBack.setVisibility(View.VISIBLE);
    }

    /**
     * 显示左侧功能按钮
     *
     * @param text 需要显示的文字
     */
    protected void showLeftFuncButton(String text) {
        hideBackButton();
        mBtnLeft.setText(text);
        setButtonVisibleState(mBtnLeft, View.VISIBLE);
    }

    /**
     * 显示右侧功能按钮
     *
     * @param drawId 需要显示的背景图片的ID
     */
    protected void showRightImageButton(int drawId) {
        showRightImageButton(getResources().getDrawable(drawId));
    }

    protected void showRightImageButton(Drawable drawable) {
        // A null drawable keeps the button's current background, but the button is still made
        // visible.
        if (drawable != null) {
            APIDiffUtil.setBackground(mBtnRight1, drawable);
        }
        setButtonVisibleState(mBtnRight1, View.VISIBLE);
    }

    protected void showRightTextButton(String text) {
        mBtnRight1.setText(text);
        setButtonVisibleState(mBtnRight1, View.VISIBLE);
    }

    /**
     * 显示最右侧功能按钮
     *
     * @param drawId 需要显示的背景图片的ID
     */
    protected void showRightImageButton2(int drawId) {
        showRightImageButton2(getResources().getDrawable(drawId));
    }

    protected void showRightImageButton2(Drawable drawable) {
        if (drawable != null) {
            APIDiffUtil.setBackground(mBtnRight2, drawable);
        }
        setButtonVisibleState(mBtnRight2, View.VISIBLE);
    }

    protected void showRightTextButton2(String text) {
        mBtnRight2.setText(text);
        setButtonVisibleState(mBtnRight2, View.VISIBLE);
    }

    protected Button getRightButton2() {
        return mBtnRight2;
    }

    protected Button getLeftButton() {
        return mBtnLeft;
    }

    protected Button getRightButton() {
        return mBtnRight1;
    }

    /**
     * 隐藏返回按钮
     */
    protected void hideBackButton() {
        mIbtnLeftBack.setVisibility(View.GONE);
    }

    /**
     * 隐藏左侧功能按钮
     */
    protected void hideLeftFuncButton() {
        setButtonVisibleState(mBtnLeft, View.GONE);
    }

    /**
     * 隐藏右侧功能按钮
     */
    protected void hideRightButton() {
        setButtonVisibleState(mBtnRight1, View.GONE);
    }

    /**
     * 隐藏最右侧功能按钮
     */
    protected void hideRightButton2() {
        setButtonVisibleState(mBtnRight2, View.GONE);
    }

    /**
     * 当返回按钮被点击时调用
     */
    protected void onBackButtonClick() {
        // Default back action closes the activity; subclasses override it to intercept.
        finishActivity();
    }

    /**
     * 当左侧功能按钮被点击时调用
     */
    protected void onLeftFuncButtonClick() {
    }

    /**
     * 当右侧功能按钮被点击时调用
     */
    protected void onRightButtonClick() {
    }

    /**
     * 当最右侧功能按钮被点击时调用
     */
    protected void onRightButton2Click() {
    }


    /**
     * Reached from the retry listener only after the network check passes; it shows loading and
     * asks the presenter to refetch.
     */
    protected void onErrorViewClick() {
        LogUtil.d(TAG, TAG + ":onErrorViewClick");
        showLoadingView();
        if (null != mPresenter) {
            mPresenter.refreshData();
        }
    }

    /**
     * Only the three business buttons are hidden; the back button stays, so the user can still
     * leave from a loading, error or empty screen.
     */
    private void hideBizButton() {
        mBtnLeft.setVisibility(View.GONE);
        mBtnRight1.setVisibility(View.GONE);
        mBtnRight2.setVisibility(View.GONE);
    }

    private void restoreBizButton() {
        mBtnLeft.restoreVisibleState();
        mBtnRight1.restoreVisibleState();
        mBtnRight2.restoreVisibleState();
    }

    @Override
    public void showLoadingView() {
        showLoadingView(true);
    }

    /**
     * The public overload always passes true, so the content is always hidden while loading.
     */
    private void showLoadingView(boolean hideContentView) {
        hideBizButton();
        if (hideContentView) {
            // The state layer lives inside the content here, so every sibling of the layer is
            // hidden rather than the content root.
            if (isStateLayerFromContentView) {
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
        restoreBizButton();
        // With a separate state layer, only the content root needs showing, which happens below;
        // the siblings are restored only in the nested case.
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
        hideBizButton();
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        // Zero ids keep the previous text and icon, so showErrorView() reuses whatever was set
        // last or the layout's defaults.
        if (0 != textId) {
            mTvErrorText.setText(textId);
        }

        if (0 != drawableId) {
            mIvErrorIcon.setImageResource(drawableId);
        }
        mLlytError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        showEmptyView(0, 0);
    }

    /**
     * Changes every child of the view's parent except the view itself; does nothing when the view
     * is null or its parent is not a ViewGroup.
     */
    private void setSiblingViewVisibility(View view, int visibility) {
        if (view != null && view.getParent() instanceof ViewGroup) {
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

    @Override
    public void showEmptyView(int textId, int drawableId) {
        hideBizButton();
        if (isStateLayerFromContentView) {
            hideSiblingView(mStateView);
        } else {
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytError.setVisibility(View.GONE);
        // As with the error view, a zero text or icon id leaves the current one in place.
        if (0 != textId) {
            mTvEmptyText.setText(textId);
        }

        if (0 != drawableId) {
            mIvEmptyIcon.setImageResource(drawableId);
        }
        mLlytEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(int resId) {
        showDefaultDialog(resId);
    }

    @Override
    public void showLoading(String msg) {
        showDefaultDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissDefaultDialog();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        // Toasts are dropped while the error layer is visible, and also before setContentView,
        // when mLlytError is still null.
        if (null != mLlytError && mLlytError.getVisibility() != View.VISIBLE) {
            ToastManager.getInstance().showToast(this, msg);
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public String getResString(int textId) {
        return getString(textId);
    }

    public void showProgressBarLoading() {
        // The null check lets this run safely before setContentView has found the progress bar.
        if (null != mProgressBarLoading) {
            mProgressBarLoading.setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressBarLoading() {
        if (null != mProgressBarLoading) {
            mProgressBarLoading.setVisibility(View.GONE);
        }
    }
}
