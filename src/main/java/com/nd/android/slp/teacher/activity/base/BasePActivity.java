/*
 * A base activity that wraps each subclass layout in a shared shell. The shell has a title bar, a
 * state layer with loading, error and empty panels, and a circular progress indicator. It also
 * binds a presenter to the activity lifecycle. onCreate creates the presenter and attaches this
 * activity as its view. setContentView then builds the shell, locates the state layer, wires
 * clicks and starts in the loading or the network-error state. The show*View methods switch
 * between content and the state panels, and width changes of the title-bar buttons feed back into
 * the title's maximum width. setContentView must run before any show, hide or title method,
 * because those read fields it assigns.
 */
package com.nd.android.slp.teacher.activity.base;

import android.app.Activity;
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
import com.nd.android.slp.teacher.intf.OnPartRepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.intf.OnSizeChangeListener;
import com.nd.android.slp.teacher.presenter.BasePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;
import com.nd.android.slp.teacher.utils.APIDiffUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.sdp.slp.sdk.teacer.widget.SizeListenerLinearLayout;
import com.nd.sdp.slp.sdk.teacer.widget.VisibleStateButton;
import com.nd.sdp.slp.sdk.teacer.thirdpart.progress.CircleProgressBar;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;

/**
 * V is the view interface handed to the presenter; onCreate casts this to V, so a subclass must
 * actually implement the V it declares.
 */
public abstract class BasePActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseFragmentActivity implements IBaseView {

    protected View mContentView;
    protected T mPresenter;
    private ViewGroup mStateView;
    private ViewGroup mRootView;
    private View mLlytTitlebar;
    private TextView mTvTitle;
    private SizeListenerLinearLayout mLlytRightBtns;
    private ImageButton mIbtnLeftBack;
    private VisibleStateButton mBtnLeft;
    private VisibleStateButton mBtnRight1;
    private VisibleStateButton mBtnRight2;
    private LinearLayout mLlytError, mLlytEmpty, mLlytLoading;
    private ImageView mIvErrorIcon, mIvEmptyIcon, mIvLoadingView;
    private TextView mTvErrorText, mTvEmptyText;
    private CircleProgressBar mProgressBarLoading; // 将这个转圈按钮且有进度值的自定义View作为加载操作的具体实现
    /**
     * Derived in onCreate as one title-bar button width plus TITLEBAR_PADDING, and used as the
     * floor for the title's side margin.
     */
    private int TITLE_MIN_HOL_MARGIN; // 标题横向最小margins
    private int TITLEBAR_PADDING; // 标题栏的padding

    /**
     * Dispatches title-bar and state-panel clicks by view id to the overridable handlers; ids not
     * listed here are ignored.
     */
    private OnPartRepeatClickListener mBaseClickListener = new OnPartRepeatClickListener() {

        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.ibtn_back) {
                onBackButtonClick();
            } else if (v.getId() == R.id.btn_func1) {
                onRightButtonClick();
            } else if (v.getId() == R.id.btn_func2) {
                onRightButton2Click();
            } else if (v.getId() == R.id.btn_reload || v.getId() == R.id.iv_empty_icon) {
                // Reload is only attempted with a connection; otherwise the error panel is shown
                // again with the network text, and passing 0 keeps the current error icon.
                if (NetWorkUtil.checkNetWork(false)) {
                    onErrorViewClick();
                } else {
                    showErrorView(R.string.slp_net_error, 0);
                }
            } else if (v.getId() == R.id.btn_left_func) {
                onLeftFuncButtonClick();
            }
        }
    };
    /**
     * Set in setContentView; when true, state switches hide the state layer's siblings instead of
     * the whole content view, because the layer sits inside the content layout.
     */
    private boolean isStateLayerFromContentView; //StateView是否来自内容View
    /**
     * Registered on both the right button container and the left function button, so a width
     * change on either side recomputes the title width.
     */
    private OnSizeChangeListener mSizeChangeListener = new OnSizeChangeListener() {
        @Override
        public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
            LogUtil.d(TAG, "onSizeChanged newW=" + w + ", oldW=" + oldw);
            rightBtnsContainerSizeChange();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(BasePActivity.class.getSimpleName(), TAG);
        // createPresenter may return null; every later use of mPresenter in this class checks for
        // null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        //标题栏的横向padding
        TITLEBAR_PADDING = getResources().getDimensionPixelOffset(R.dimen.slp_titlebar_layout_padding);
        //标题横向最小margins
        TITLE_MIN_HOL_MARGIN = getResources().getDimensionPixelOffset(R.dimen.slp_titlebar_button_width) + TITLEBAR_PADDING;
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
        // Detaching here pairs with the attachView in onCreate.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout is not installed directly; the shell is installed first, and the
        // subclass layout is inflated below and inserted into it.
        super.setContentView(R.layout.activity_base); //基础View
        mRootView = (ViewGroup) findViewById(R.id.llyt_root);
        // attachToRoot is false, so mRootView only supplies layout params; the view is added to
        // rl_content_root later.
        mContentView = LayoutInflater.from(this).inflate(layoutResID, mRootView, false);
        // The state layer is looked up first in the subclass layout, either as an uninflated
        // ViewStub or as a ViewGroup already carrying that id.
        View stateViewStub = mContentView.findViewById(R.id.stub_common_state_layer);
        if (stateViewStub != null && stateViewStub instanceof ViewStub) { //如果在ContentView中
            mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate();
            isStateLayerFromContentView = true;
        } else if (stateViewStub != null && stateViewStub instanceof ViewGroup) { //如果ViewStub在ContentView中已经加载了
            mStateView = (ViewGroup) stateViewStub;
            isStateLayerFromContentView = true;
        }
        // Falls back to the shell; findViewById searches the window, which at this point holds
        // only the shell, because mContentView is not added until later.
        if (stateViewStub == null || mStateView == null) {
            stateViewStub = findViewById(R.id.stub_common_state_layer);
            if (stateViewStub != null && stateViewStub instanceof ViewStub) { //如果是未加载的ViewStub
                mStateView = (ViewGroup) ((ViewStub) stateViewStub).inflate(); //创建StateView，获取其View
                isStateLayerFromContentView = false;
            } else if (stateViewStub != null && stateViewStub instanceof ViewGroup) { //如果ViewStub已经加载了
                mStateView = (ViewGroup) stateViewStub;
                isStateLayerFromContentView = false;
            }
        }

        mLlytTitlebar = mRootView.findViewById(R.id.layout_titlebar);
        mTvTitle = (TextView) mLlytTitlebar.findViewById(R.id.tv_title);
        mLlytRightBtns = (SizeListenerLinearLayout) mLlytTitlebar.findViewById(R.id.llyt_right_btns);
        mIbtnLeftBack = (ImageButton) mLlytTitlebar.findViewById(R.id.ibtn_back);
        mBtnLeft = (VisibleStateButton) mLlytTitlebar.findViewById(R.id.btn_left_func);
        mBtnRight1 = (VisibleStateButton) mLlytRightBtns.findViewById(R.id.btn_func1);
        mBtnRight2 = (VisibleStateButton) mLlytRightBtns.findViewById(R.id.btn_func2);

        // One of the two layouts must have supplied mStateView, and it must contain the error,
        // empty and loading panels with these ids.
        mLlytError = (LinearLayout) mStateView.findViewById(R.id.llyt_error);
        mIvErrorIcon = (ImageView) mLlytError.findViewById(R.id.iv_error_icon);
        mTvErrorText = (TextView) mLlytError.findViewById(R.id.tv_error_text);

        mLlytEmpty = (LinearLayout) mStateView.findViewById(R.id.ll_nodata_layer);
        mIvEmptyIcon = (ImageView) mLlytEmpty.findViewById(R.id.iv_empty_icon);
        mTvEmptyText = (TextView) mLlytEmpty.findViewById(R.id.tv_empty_text);

        mLlytLoading = (LinearLayout) mStateView.findViewById(R.id.llyt_loading);
        mIvLoadingView = (ImageView) mLlytLoading.findViewById(R.id.iv_loading_view);
        Glide.with(this).
                load(R.drawable.slp_loading_running_man).
                asGif().
                diskCacheStrategy(DiskCacheStrategy.SOURCE).//缓存原图
                into(mIvLoadingView);

        // Title-width recalculation happens only through these size callbacks, not at the time
        // buttons are shown or hidden.
        mLlytRightBtns.setOnSizeChangeListener(mSizeChangeListener);
        mBtnLeft.setOnSizeChangeListener(mSizeChangeListener);

        // Looked up in the whole window and hidden at once; only showProgressBarLoading makes it
        // visible.
        mProgressBarLoading = (CircleProgressBar) findViewById(R.id.progressBarLoading);
        mProgressBarLoading.setShowArrow(true);//显示箭头
        dismissProgressBarLoading();

        ViewGroup contentRoot = (ViewGroup) mRootView.findViewById(R.id.rl_content_root);
        // Index 0 makes the content the first child, so the shell's other children of
        // rl_content_root draw above it.
        contentRoot.addView(mContentView, 0);
        // 设置默认属性
        hideRightButton();
        hideRightButton2();

        // The first visible state is loading when online, or the network error when offline;
        // something must later call showContentView to reveal the content.
        if (NetWorkUtil.checkNetWork(false)) {
            showLoadingView();
        } else { //没网络则显示错误界面
            showErrorView(R.string.slp_net_error, 0);
        }
        // Listeners are attached last, after every view they reference has been found.
        mIbtnLeftBack.setOnClickListener(mBaseClickListener);
        mBtnLeft.setOnClickListener(mBaseClickListener);
        mBtnRight1.setOnClickListener(mBaseClickListener);
        mBtnRight2.setOnClickListener(mBaseClickListener);
        mLlytError.findViewById(R.id.btn_reload).setOnClickListener(mBaseClickListener);
        mIvEmptyIcon.setOnClickListener(mBaseClickListener);
    }

    /**
     * Called from onCreate before the subclass normally calls setContentView, so it must not touch
     * views; null means no presenter.
     */
    protected abstract T createPresenter();

    /**
     * 获取标题栏左边区域占用的宽度
     *
     * @return
     */
    private int getTitlebarLeftUsedWidth() {
        // The back button takes precedence over the left function button; showBackButton and
        // showLeftFuncButton each hide the other, so at most one should be visible. A width is 0
        // before layout.
        int width = TITLEBAR_PADDING;
        if (mIbtnLeftBack.getVisibility() == View.VISIBLE) {
            width = width + mIbtnLeftBack.getWidth();
        } else if (mBtnLeft.getVisibility() == View.VISIBLE) {
            width = width + mBtnLeft.getWidth();
        }
        return width;
    }

    /**
     * 获取标题栏右边区域占用的宽度
     *
     * @return
     */
    private int getTitlebarRightUsedWidth() {
        int width = TITLEBAR_PADDING;
        // The whole container counts, so two visible right buttons add both of their widths.
        if (mLlytRightBtns.getVisibility() == View.VISIBLE) {
            width = width + mLlytRightBtns.getWidth();
        }
        return width;
    }

    /**
     * 设置标题栏按钮大小改变后的响应
     */
    private void rightBtnsContainerSizeChange() {
        // Example: title bar 720, padding 16, button 96 gives a minimum of 112. Back button 96
        // gives left 112; right container 200 gives right 216. The margin is 216, and max width is
        // 720 - 2*216 = 288.
        int maxHolMargin = Math.max(getTitlebarLeftUsedWidth(), getTitlebarRightUsedWidth());
        int titleHolMargin = (maxHolMargin > TITLE_MIN_HOL_MARGIN) ? maxHolMargin : TITLE_MIN_HOL_MARGIN;
        LogUtil.d(TAG, "Right btns container width is " + mLlytRightBtns.getWidth() + ", Final title hol margin size is " + titleHolMargin);
        // The margin is applied on both sides, so the title never extends under the wider side's
        // buttons.
        mTvTitle.setMaxWidth(mLlytTitlebar.getWidth() - titleHolMargin * 2);
    }

    /**
     * Public show and hide helpers use the two-argument setVisibility, while the state switches
     * use the plain form followed by restoreVisibleState; keep the two paths separate when
     * editing.
     */
    private void setButtonVisibleState(VisibleStateButton button, int visible) {
        button.setVisibility(visible, true);
    }

    /**
     * 设置隐藏标题栏
     */
    protected void hideTitleBar() {
        mLlytTitlebar.setVisibility(View.GONE);
    }

    /**
     * 设置显示标题栏
     */
    protected void showTitleBar() {
        mLlytTitlebar.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏文字
     *
     * @param titleId 文字ID
     */
    protected void setTitleText(int titleId) {
        setTitleText(getString(titleId));
    }

    /**
     * 设置标题栏文字
     *
     * @param title 文字内容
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
     * Hides the left function button first, which keeps the left-width calculation to a single
     * button.
     */
    protected void showBackButton() {
        hideLeftFuncButton();
        mIbtnLeftBack.setVisibility(View.VISIBLE);
    }

    protected void showLeftFuncButton(String text) {
        hideBackButton();
        mBtnLeft.setText(text);
        setButtonVisibleState(mBtnLeft, View.VISIBLE);
    }

    /**
     * 显示标题栏右边按钮，并且设置图标
     *
     * @param drawId 图标的资源ID
     */
    protected void showRightImageButton(int drawId) {
        // Resources.getDrawable(int) is deprecated, hence the suppression on the Drawable overload
        // it forwards to.
        showRightImageButton(getResources().getDrawable(drawId));
    }

    /**
     * 显示标题栏右边按钮，并且设置图标
     *
     * @param drawable 图标的对象
     */
    @SuppressWarnings("deprecation")
    protected void showRightImageButton(Drawable drawable) {
        // A null drawable keeps the current background but still shows the button.
        if (drawable != null) {
            APIDiffUtil.setBackground(mBtnRight1, drawable);
        }
        setButtonVisibleState(mBtnRight1, View.VISIBLE);
    }

    /**
     * 显示标题栏右边按钮，并且设置按钮文字
     *
     * @param text
     */
    protected void showRightTextButton(String text) {
        mBtnRight1.setText(text);
        setButtonVisibleState(mBtnRight1, View.VISIBLE);
    }

    /**
     * 显示标题栏右边第二个按钮，并且设置图标
     *
     * @param drawId 图标资源ID
     */
    protected void showRightImageButton2(int drawId) {
        showRightImageButton2(getResources().getDrawable(drawId));
    }

    /**
     * 显示标题栏右边第二个按钮，并且设置图标
     *
     * @param drawable 图标对象
     */
    @SuppressWarnings("deprecation")
    protected void showRightImageButton2(Drawable drawable) {
        if (drawable != null) {
            APIDiffUtil.setBackground(mBtnRight2, drawable);
        }
        setButtonVisibleState(mBtnRight2, View.VISIBLE);
    }

    /**
     * 显示标题栏右边第二个按钮，并且设置按钮文字
     *
     * @param text 按钮文字
     */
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

    protected void hideLeftFuncButton() {
        setButtonVisibleState(mBtnLeft, View.GONE);
    }

    /**
     * 隐藏标题栏右边按钮
     */
    protected void hideRightButton() {
        setButtonVisibleState(mBtnRight1, View.GONE);
    }

    /**
     * 隐藏标题栏右边按钮2
     */
    protected void hideRightButton2() {
        setButtonVisibleState(mBtnRight2, View.GONE);
    }

    /**
     * 返回按钮的处理函数
     */
    protected void onBackButtonClick() {
        // By default back simply finishes the activity; override to intercept.
        finishActivity();
    }


    /**
     * Left功能按钮的处理函数
     */
    protected void onLeftFuncButtonClick() {
    }

    /**
     * 标题栏右边按钮的处理函数
     */
    protected void onRightButtonClick() {
    }

    /**
     * 标题栏右边按钮2的处理函数
     */
    protected void onRightButton2Click() {
    }

    /**
     * 错误界面的处理函数
     */
    protected void onErrorViewClick() {
        // Reached only after a passing network check; it switches to loading and asks the
        // presenter to refresh, and loading stays visible until another show method is called.
        LogUtil.d(TAG, TAG + ":onErrorViewClick");
        showLoadingView();
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }

    /**
     * 隐藏业务操作按钮
     */
    private void hideBizButton() {
        // Uses the one-argument setVisibility so it does not disturb what restoreBizButton brings
        // back.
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
     * The only caller passes true; false would leave the content visible beneath the loading
     * panel.
     */
    private void showLoadingView(boolean hideContentView) {
        hideBizButton();
        if(hideContentView){
            // Hiding mContentView here would also hide the state layer nested inside it, so only
            // the layer's siblings are hidden.
            if(isStateLayerFromContentView){
                hideSiblingView(mStateView);
            }else{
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
        if(isStateLayerFromContentView){
            // Every sibling of the state layer becomes VISIBLE, including any that the subclass
            // layout had set to GONE.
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
        if(isStateLayerFromContentView){
            hideSiblingView(mStateView);
        }else{
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytEmpty.setVisibility(View.GONE);
        // Passing 0 keeps the previous text, so showErrorView() shows whatever text was set last,
        // for example the network message.
        if (textId != 0) {
            mTvErrorText.setText(textId);
        }
        if (drawableId != 0) {
            mIvErrorIcon.setImageResource(drawableId);
        }
        mLlytError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        showEmptyView(0, 0);
    }

    /**
     * Only direct children of the view's parent are affected; a view without a ViewGroup parent,
     * or a null view, is left alone.
     */
    private void setSiblingViewVisibility(View view,int visibility){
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
        setSiblingViewVisibility(view,View.GONE);
    }

    private void showSiblingView(View view){
        setSiblingViewVisibility(view,View.VISIBLE);
    }

    @Override
    public void showEmptyView(int textId, int drawableId) {
        hideBizButton();
        if(isStateLayerFromContentView){
            hideSiblingView(mStateView);
        }else{
            mContentView.setVisibility(View.GONE);
        }
        mLlytLoading.setVisibility(View.GONE);
        mLlytError.setVisibility(View.GONE);
        // As with the error panel, 0 for either argument keeps the previous text or icon.
        if (textId != 0) {
            mTvEmptyText.setText(textId);
        }
        if (drawableId != 0) {
            mIvEmptyIcon.setImageResource(drawableId);
        }
        mLlytEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(int resId) {
        // Loading dialogs come from the base activity's default dialog and are independent of the
        // loading panel.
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
        // Toasts are dropped while the error panel is visible, and also before setContentView,
        // when mLlytError is still null.
        if (mLlytError != null && mLlytError.getVisibility() != View.VISIBLE) {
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

    /**
     * 显示正在加载操作
     */
    public void showProgressBarLoading() {
        // The null check allows calls before setContentView has assigned the bar.
        if (mProgressBarLoading != null) {
            mProgressBarLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载完成做隐藏操作
     */
    public void dismissProgressBarLoading() {
        if (mProgressBarLoading != null) {
            mProgressBarLoading.setVisibility(View.GONE);
        }
    }
}
