/*
 * Hosts a reusable search box. initView inflates the common_search_stub layout and binds it to a
 * CommonSearchModel and to a listener reached through a dynamic proxy, so the real listener can be
 * swapped later without rebinding. The model's bizType is set from the simple class name of the
 * enclosing Activity, found by unwrapping ContextWrapper layers. The public setters only forward
 * to the model and are ignored while it is null. The perform methods, alertForClearRecord and
 * hideSoftInput carry out ISearchView actions by clicking views of the inflated layout, showing a
 * confirm dialog or closing the keyboard.
 */
package com.nd.sdp.slp.sdk.binding.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BR;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.intf.ISearchView;
import com.nd.sdp.slp.sdk.binding.proxy.SearchProxyHandler;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.lang.reflect.Proxy;

/**
 * slp公用搜索框View
 */
public class SlpSearchView extends RelativeLayout implements ISearchView {
    private static final String TAG = SlpSearchView.class.getSimpleName();
    /**
     * Assigned only inside initView and only when a binding was made; every setter below checks it
     * for null.
     */
    private CommonSearchModel mViewModel;
    /**
     * The proxy object bound to the layout's handler variable; it is made once and kept across
     * later initView calls, so the binding keeps the same object.
     */
    private IHandlerSearchStub mHandlerListener;
    /**
     * Built lazily by showHistoryRecordPopWindow and reused on each later show.
     */
    private PopupWindow mHistoryWindow;
    /**
     * Invocation handler behind mHandlerListener; setNewTarget on it redirects the proxy's calls
     * to another listener.
     */
    private SearchProxyHandler mProxyHandler;
    private ViewDataBinding mBinding;

    public SlpSearchView(Context context) {
        super(context);
        // Each constructor builds the content at once with a default model and the default
        // listener; calling initView again with a real model and listener replaces that content.
        initView(null, null);
    }

    public SlpSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(null, null);
    }

    public SlpSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(null, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlpSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(null, null);
    }

    /**
     * 初始化过程
     *
     * @param viewModel      搜索框数据
     * @param handleListener 搜索框事件监听
     */
    public synchronized void initView(CommonSearchModel viewModel, IHandlerSearchStub handleListener) {
        //有这个stub就移除,防止重复加载多次添加view
        for (int i = 0; i < getChildCount(); i++) {
            // The inflated content is tagged with this view, so a matching tag finds the copy from
            // an earlier initView call. Removing it before inflating again keeps only one content
            // child.
            if (getChildAt(i).getTag() == this) {
                removeViewAt(i);
                break;
            }
        }

        // Inflated with attachToRoot false so it can be bound and tagged before addView attaches
        // it.
        View mContent = LayoutInflater.from(getContext()).inflate(R.layout.common_search_stub, this, false);

        mBinding = DataBindingUtil.bind(mContent);

        // Without a binding the content is still added, but no model or listener is set on it.
        if (mBinding != null) {
            mViewModel = (viewModel == null ? new CommonSearchModel() : viewModel);
            Context activityContext = getActivity(getContext());
            Activity activity = activityContext instanceof Activity ? (Activity) activityContext : null;
            if (activity != null) {
                // The Activity's class name becomes bizType, which CommonSearchModel uses as the
                // key for stored search records; it stays unset when no Activity is found.
                mViewModel.bizType.set(activity.getClass().getSimpleName());
            }
            mBinding.setVariable(BR.search, mViewModel);

            // The default listener ignores text changes and only empties the search text when the
            // clear button is clicked.
            if (handleListener == null) {
                handleListener = new IHandlerSearchStub() {

                    @Override
                    public void onSearchTextChanged(@NonNull Editable str) {

                    }

                    @Override
                    public void onAfterSearchTextChanged(@NonNull Editable str) {

                    }

                    @Override
                    public void onClickSearchClear(@NonNull View view) {
                        if (mViewModel != null) {
                            mViewModel.setSearchText("");
                        }
                    }
                };
            }

            // On a repeat call the existing proxy is kept and only its target changes. On the
            // first call a new handler and proxy are made, implementing the interfaces declared
            // directly by the listener's class.
            if (mProxyHandler != null && mHandlerListener != null) {
                mProxyHandler.setNewTarget(handleListener);
            } else {
                mProxyHandler = new SearchProxyHandler(handleListener);
                mHandlerListener = (IHandlerSearchStub) Proxy.newProxyInstance(mProxyHandler.getClass().getClassLoader(), handleListener.getClass().getInterfaces(), mProxyHandler);
            }
            mBinding.setVariable(BR.handler, mHandlerListener);
        }
        // This tag is what the removal loop at the top of initView looks for.
        mContent.setTag(this);
        addView(mContent);
    }

    /**
     * Walks down getBaseContext links until it meets an Activity, or else returns the context it
     * was given. For example, a theme wrapper around an Activity yields that Activity on the first
     * step. An Activity passed in unwraps to a non-wrapper base, so the loop ends and the same
     * Activity is returned.
     */
    private static final Context getActivity(Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
            if (ctx instanceof Activity) {
                return ctx;
            }
        }
        return context;
    }

    /**
     * 支持动态设置handleListener
     *
     * @param handleListener
     */
    public void setHandleListener(IHandlerSearchStub handleListener) {
        // Only retargets the existing proxy, so the listener already bound to the layout starts
        // forwarding to the new one; the call is ignored if no proxy was made.
        if (mProxyHandler != null) {
            mProxyHandler.setNewTarget(handleListener);
        }
    }

    public CommonSearchModel getViewModel() {
        return mViewModel;
    }

    public void setBizType(String bizType) {
        if (mViewModel != null) {
            mViewModel.bizType.set(bizType);
        }
    }

    /**
     * 设置搜索框提示词
     *
     * @param hintString
     */
    public void setHintText(@StringRes int hintString) {
        if (mViewModel != null) {
            mViewModel.setHintString(hintString);
        }
    }

    /**
     * 直接设置搜索的关键字
     *
     * @param text
     */
    public void setSearchText(String text) {
        if (mViewModel != null) {
            mViewModel.setSearchText(text);
        }
    }

    public String getCurrentSearchText() {
        // Returns null, not an empty string, when there is no model.
        return mViewModel != null ? mViewModel.getSearchText() : null;
    }

    public void setMaxHistoryRecordLimit(int maxLimit) {
        if (mViewModel != null) {
            // The limit is passed to SearchRecordDao.add each time a record is stored.
            mViewModel.maxHistoryRecordLimit.set(maxLimit);
        }
    }

    /**
     * 显示历史记录
     */
    public void showHistoryRecord() {
        if (mViewModel != null) {
            // Only flips the flag that the bound layout observes; it does not open the popup
            // window itself.
            mViewModel.isDisplayHistoryRecord.set(true);
        }
    }

    public void hideHistoryRecord() {
        if (mViewModel != null) {
            mViewModel.isDisplayHistoryRecord.set(false);
        }
    }

    private void showHistoryRecordPopWindow() {
        if (mHistoryWindow == null) {
            View popMenu = LayoutInflater.from(getContext()).inflate(R.layout.slp_popwin_search_history, null, false);
            ViewDataBinding binding = DataBindingUtil.bind(popMenu);
            // The popup is bound to the same model as the search box, so both read one set of
            // records.
            binding.setVariable(BR.viewModel, mViewModel);
            mHistoryWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHistoryWindow.setBackgroundDrawable(new ColorDrawable(0));
            mHistoryWindow.setOutsideTouchable(true);
            mHistoryWindow.setTouchInterceptor(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // An outside touch is consumed while the window is not focusable, so it does
                    // not reach the window's default handling.
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE && !mHistoryWindow.isFocusable();
                }
            });
            //如果这个属性不设置为 INPUT_METHOD_NEEDED，在键盘显示时，就无法点击这个popUpWindow
            mHistoryWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mHistoryWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Applies any changed window settings before the window is shown again.
        mHistoryWindow.update();
        View anchor= findViewById(R.id.ll_search_container);
        if(anchor != null){
            // From Android N on, the window is placed at the anchor's y position in its window
            // plus its height. For example, top 200 px and height 48 px give y 248. Before N it
            // drops down below the anchor with a 1 dp gap.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                //Android7.0以上由于API变化，需要重新计算下坐标
                int[] loc = new int[2];
                anchor.getLocationInWindow(loc);
                mHistoryWindow.showAtLocation(anchor.getRootView(),
                        Gravity.TOP,
                        0,
                        loc[1] + anchor.getHeight());
            }else{
                mHistoryWindow.showAsDropDown(anchor, 0, dp2px(getContext(), 1));
            }
        }
    }

    /**
     * Prefers the application context from AppContextUtils and falls back to the given one. Adding
     * 0.5 before truncating rounds to the nearest pixel, so 1 dp at density 2.75 gives 3.25 and
     * then 3.
     */
    private static int dp2px(@NonNull Context context, float dpValue) {
        Context mContext = AppContextUtils.getContext();
        if (mContext == null) {
            mContext = context;
        }
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * {@link ISearchView}
     * 执行搜索按钮的事件
     */
    public void performSearchBtnClick(){
        // Clicking the layout's tv_search view makes a programmatic search take the same bound
        // click path as a tap.
        findViewById(R.id.tv_search).performClick();
    }

    /**
     * {@link ISearchView}
     * @param callBack
     */
    public void alertForClearRecord(CallBack callBack) {
        // The positive button forwards to callBack.onConfirm when one is given; the negative
        // button has no action of its own.
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getContext());
        builder.setTitle(R.string.slp_sdk_search_clear_history_dialog_title);
        builder.setMessage(R.string.slp_sdk_search_clear_history_dialog_tip);
        builder.setPositiveButton(R.string.slp_sdk_search_clear_history_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        builder.setNegativeButton(R.string.slp_sdk_search_clear_history_dialog_cnacel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setAutoDismiss(true);
        builder.create().show();
    }

    /**
     * {@link ISearchView}
     * 执行即时搜索按钮的事件
     */
    public void performInstantSearch(){
        // Clicks the layout's faq_search_temp view, so instant search runs through whatever click
        // handler the layout binds to it.
        findViewById(R.id.faq_search_temp).performClick();
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(){
        // Uses this view's window token; nothing happens when no input method manager is returned.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(),0);
        }
    }
}
