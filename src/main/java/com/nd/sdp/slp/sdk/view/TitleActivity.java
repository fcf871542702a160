/*
 * Base activity that wraps every screen in a frame with a header bar and a content area, then
 * routes setContentView and fragment replacement into that area. onCreate installs the frame,
 * looks up the header views and content container, and only then passes intent extras to
 * handleExtras. Subclasses can therefore use the header helpers and setContentView once
 * super.onCreate has returned. Empty and error pages are inflated on first use, given fixed ids
 * and added to the content container, then shown or hidden by id alongside the page's own views.
 * Resume and pause are reported to SlpAtlas, and the header's left icon goes back unless a custom
 * listener is set.
 */
package com.nd.sdp.slp.sdk.view;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;

/**
 * activity根Activity
 */
public class TitleActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Container that receives all page content and the empty and error pages; it is null until
     * stepTitleView runs, which is why the state-view methods check it.
     */
    private RelativeLayout layoutContent;

    private View mTitleView;

    private MarqueeTextView tvTitle;

    private TextView tvRight;

    private ImageView ivLeft;

    private ImageView ivRight;

    //左键点击监听事件
    private View.OnClickListener mLeftClickListener;

    /**
     * Bound to the empty and error pages only when they are first inflated, so set them before the
     * first showEmptyView or showErrorView call; later changes do not reach a page that already
     * exists.
     */
    private View.OnClickListener emptyClickListener;
    private View.OnClickListener errorClickListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Loads the frame through the overload below, which a subclass may override to supply
        // another frame; this must happen before extras are handled and before any setContentView
        // call.
        onCreate(savedInstanceState, R.layout.slp_layout_model);

        // Extras are offered to handleExtras only when the intent carries some; the default hook
        // does nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            handleExtras(extras);
        }
    }

    /**
     * 创建调用
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState, @LayoutRes int titleLayout) {
        // Calls the platform setContentView directly, because this class overrides it to add into
        // layoutContent, which is not looked up yet.
        super.setContentView(titleLayout);
        stepTitleView();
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

    /**
     * Unchecked cast: a wrong type parameter surfaces as a ClassCastException at the call site,
     * and an unknown id yields null.
     */
    public <T extends View> T findView(int id){
        return (T) findViewById(id);
    }

    protected void handleExtras(Bundle extras){}

    /**
     * Creates a new Gson for each call; null input returns null, and malformed JSON makes Gson
     * throw.
     */
    public <T> T parseJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the page into the content area below the header, filling it; layoutContent must
        // already be set, so this works only after super.onCreate.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutContent.addView(View.inflate(this, layoutResID, null), params);
    }

    public void setContentView(View view, RelativeLayout.LayoutParams params) {
        if(view != null) {
            layoutContent.addView(view, params);
        }
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 替换主内容的碎片
     * @param fragment
     */
    public void replaceContentFragment(Fragment fragment){
        // commitAllowingStateLoss lets the swap run even after the activity state is saved, at the
        // cost that the change may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContent, fragment).commitAllowingStateLoss();
    }

    /**
     * 替换指定ID的碎片
     * @param fragment
     */
    public void replaceFragment(int layoutId, Fragment fragment){
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment).commitAllowingStateLoss();
    }

    /**
     * 主布局点击事件
     * @param clickListener 监听器
     */
    protected void setLayoutContentClick(View.OnClickListener clickListener){
        if (layoutContent != null && clickListener != null){
            layoutContent.setOnClickListener(clickListener);
        }
    }

    //所有状态页面的相关操作
    /**
     * 隐藏状态页面
     */
    protected void hideStateViews(){
        // Makes every child of the content area visible and then hides the empty and error pages
        // again, since showing all children also revealed them.
        if (layoutContent != null) {
            this.showContentView();
            final View emptyView = layoutContent.findViewById(R.id.base_view_empty);
            if(emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            final View errorView = layoutContent.findViewById(R.id.base_view_load_error);
            if(errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏原页面元素
     */
    protected void hideContentView(){
        if (layoutContent != null) {
            // Hides every child, including any empty or error page already added; the show methods
            // then make the wanted one visible again.
            for (int i = 0; i < layoutContent.getChildCount(); i++) {
                layoutContent.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示原页面元素
     */
    protected void showContentView(){
        if (layoutContent != null) {
            for (int i = 0; i < layoutContent.getChildCount(); i++) {
                layoutContent.getChildAt(i).setVisibility(View.VISIBLE);
            }
            final View emptyView = layoutContent.findViewById(R.id.base_view_empty);
            if(emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            final View errorView = layoutContent.findViewById(R.id.base_view_load_error);
            if(errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示空数据页面
     */
    protected void showEmptyView(){
        // An empty message leaves the empty layout's own text in place.
        showEmptyView("");
    }

    protected void showEmptyView(@StringRes int emptyMessageId){
        String emptyMessage = getResources().getString(emptyMessageId);
        showEmptyView(emptyMessage);
    }

    protected void showEmptyView(String emptyMessage){
        if (layoutContent != null) {
            hideContentView();
            View emptyView = layoutContent.findViewById(R.id.base_view_empty);
            // The first call inflates the page and adds it with the fixed id so later calls can
            // find it; after that the page is only made visible again, and its message is not
            // updated.
            if (emptyView == null){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                emptyView = View.inflate(this, R.layout.slp_layout_empty, null);
                emptyView.setId(R.id.base_view_empty);
                emptyView.findViewById(R.id.slp_empty_image).setOnClickListener(emptyClickListener);
                if(!TextUtils.isEmpty(emptyMessage)) {
                    TextView messageView = (TextView)emptyView.findViewById(R.id.slp_empty_message);
                    messageView.setText(emptyMessage);
                }
                layoutContent.addView(emptyView, params);
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置空视图重新加载点击事件
     * @param clickListener
     */
    protected void setEmptyClickListener(View.OnClickListener clickListener){
        this.emptyClickListener = clickListener;
    }

    /**
     * 展示加载错误页面
     */
    protected void showErrorView(){
        showErrorView(R.string.slp_sdk_view_error_layout_error_msg);
    }

    /**
     * 展示错误页面
     * @param errorMessageId
     */
    protected void showErrorView(@StringRes int errorMessageId){
        String errorMessage = getResources().getString(errorMessageId);
        showErrorView(errorMessage);
    }

    /**
     * 展示错误页面
     * @param errorMessage
     */
    protected void showErrorView(String errorMessage){
        if (layoutContent != null) {
            hideContentView();
            View errorView = layoutContent.findViewById(R.id.base_view_load_error);
            // Unlike the empty page, the error message is always written when the page is
            // inflated, so an empty string clears the layout's text; reusing the page keeps its
            // first message.
            if (errorView == null){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                errorView = View.inflate(this, R.layout.slp_layout_error, null);
                errorView.setId(R.id.base_view_load_error);
                errorView.findViewById(R.id.slp_error_button).setOnClickListener(errorClickListener);
                TextView messageView = (TextView) errorView.findViewById(R.id.slp_error_message);
                messageView.setText(errorMessage);
                layoutContent.addView(errorView, params);
            }else{
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置加载错误重新加载点击事件
     * @param clickListener
     */
    protected void setErrorClickListener(View.OnClickListener clickListener){
        this.errorClickListener = clickListener;
    }

    ///////////////////////////////////////////

    private void stepTitleView(){
        // Looks up the frame's views by id; any frame layout passed to onCreate must contain all
        // of these ids, since the helpers below use the views without null checks.
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);

        //Head部分的View
        mTitleView = findViewById(R.id.includeHead);

        //Head部分的四大布局参数
        tvTitle = (MarqueeTextView) findViewById(R.id.tv_title);
        tvRight =(TextView) findViewById(R.id.tv_right);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);

        //左键点击事件默认关闭本界面
        ivLeft.setOnClickListener(this);
    }

    /**
     * @param listener 左键点击监听事件
     */
    protected void setLeftButtonClickListener(View.OnClickListener listener){
        this.mLeftClickListener = listener;
    }

    /**
     * @param resId 左键icon的资源ID
     */
    protected void setLeftButtonIcon(@DrawableRes int resId){
        ivLeft.setImageResource(resId);
    }

    /**
     * @param titleId 根据stringId 设置Title内容
     */
    protected void setTitleText(int titleId){
        tvTitle.setText(titleId);
    }

    /**
     * @param title 设置Title内容
     */
    protected void setTitleText(CharSequence title){
        tvTitle.setText(title);
    }

    /**
     * @param colorId 设置Title颜色
     */
    protected void setTitleTextColor(int colorId){
        // colorId is a color resource id resolved through the resources, not a color value.
        tvTitle.setTextColor(getResources().getColor(colorId));
    }

    protected TextView getTitleTextView(){
        return tvTitle;
    }

    /**
     * 隐藏Head
     */
    protected void hideHead() {
        // Only switches between VISIBLE and GONE; a header made INVISIBLE elsewhere is left
        // unchanged by both methods.
        if(mTitleView.getVisibility() == View.VISIBLE) {
            mTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示head
     */
    protected void showHead() {
        if(mTitleView.getVisibility() == View.GONE) {
            mTitleView.setVisibility(View.VISIBLE);
        }
    }

    protected View getTitleView(){
        return mTitleView;
    }

    protected void hideLeftView(){
        // INVISIBLE keeps the icon's space, so the rest of the header does not shift.
        this.ivLeft.setVisibility(View.INVISIBLE);
    }

    protected ImageView getLeftImageView(){
        return this.ivLeft;
    }

    protected ImageView getRightImageView() {
        // Getting the right icon or text also makes it visible, so call these only on pages that
        // use it.
        this.ivRight.setVisibility(View.VISIBLE);
        return this.ivRight;
    }

    protected TextView getRightTextView() {
        this.tvRight.setVisibility(View.VISIBLE);
        return this.tvRight;
    }

    @Override
    public void onClick(View v) {
        // The left icon runs the custom listener if one is set, otherwise it behaves like the back
        // key.
        if(v.getId() == R.id.iv_left){
            if(null != mLeftClickListener){
                mLeftClickListener.onClick(v);
            }else{
                onBackPressed();
            }
        }
    }


}
