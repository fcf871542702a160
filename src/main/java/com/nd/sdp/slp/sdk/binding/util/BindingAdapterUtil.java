/*
 * Data-binding adapters that connect layout XML attributes to Android views: text, colours,
 * backgrounds, Glide image loading, spinner items, pull-to-refresh state, and RecyclerView or
 * FlowLayout items built from a list. Several adapters look up a parent view model by reflection,
 * building a getter name from `transferViewModelName` on the binding that owns the container, and
 * pass it into each item binding. The search part pairs an EditText with a history-record window
 * added to the Activity's content FrameLayout. Views point at each other through tags
 * (`editText.getTag()` is the window, the window's tag is the EditText). Listeners are kept in
 * keyed tags so that binding again replaces them instead of stacking them.
 */
package com.nd.sdp.slp.sdk.binding.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BR;
import com.nd.sdp.slp.sdk.binding.adapter.SimpleRecyclerViewAdapter;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.intf.ISearchView;
import com.nd.sdp.slp.sdk.binding.view.SearchHistoryRecordFrameLayout;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.view.GlideCircleTransform;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.wefika.flowlayout.FlowLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * databinding绑定逻辑相关工具类
 */
public class BindingAdapterUtil {

    private static final String TAG = BindingAdapterUtil.class.getName();

    /**
     * The int is first treated as a colour resource id; a raw ARGB value such as 0xFF000000 is not
     * a valid id, so `getColor` throws NotFoundException and the catch applies the value directly
     * as a colour.
     */
    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView view, int color) {
        try {
            // `getColor(int)` is used below API 23; the two-argument form with a null theme is
            // used from API 23 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                view.setTextColor(view.getResources().getColor(color));
            } else {
                view.setTextColor(view.getResources().getColor(color, null));
            }
        } catch (Resources.NotFoundException e) {
            view.setTextColor(color);
        }
    }

    /**
     * An id that does not resolve leaves the view with empty text instead of propagating the
     * exception.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, @StringRes int resId) {
        try {
            view.setText(view.getResources().getText(resId));
        } catch (Resources.NotFoundException e) {
            view.setText("");
        }
    }

    @BindingAdapter("android:text")
    public static void setText(TextView view, SpannableStringBuilder str) {
        try {
            view.setText(str);
        } catch (Resources.NotFoundException e) {
            view.setText("");
        }
    }

    /**
     * Id 0 passed to `setImageResource` shows no image.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, Bitmap bmp) {
        view.setImageBitmap(bmp);
    }

    /**
     * An empty or null URL never reaches Glide; the placeholder resource is shown at once.
     * Otherwise the image is centre-cropped and the placeholder is shown while it loads.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "errorHolder"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeHolder, @DrawableRes int errorHolder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeHolder);
        } else {
            DrawableRequestBuilder<String> builder = Glide.with(imageView.getContext()).load(url)
                    .centerCrop()
                    .placeholder(placeHolder);
            boolean hasError = false;
            // The error drawable is used only if the resource can be loaded. With id 0, which the
            // three-argument overload passes, `getDrawable` throws NotFoundException, only the log
            // line runs, and the request has no error image.
            try {
                Drawable drawable;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    drawable = imageView.getResources().getDrawable(errorHolder);
                } else {
                    drawable = imageView.getResources().getDrawable(errorHolder, null);
                }
                if (drawable != null) {
                    builder = builder.error(errorHolder);
                }
            } catch (Resources.NotFoundException e) {
                Log.i(TAG, "no errorHolder");
            } finally {
                if (hasError) {
                    builder = builder.error(errorHolder);
                }
            }
            builder.into(imageView);
        }
    }

    /**
     * Delegates with errorHolder 0, so the lookup above fails and no error image is set.
     */
    @BindingAdapter({"imageUrl", "placeHolder"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeHolder) {
        loadImage(imageView, url, placeHolder, 0);
    }

    /**
     * Same as the resource-id version, but the drawables come from the binding expression; a null
     * errorHolder simply skips `error()`.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "errorHolder"})
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder, Drawable errorHolder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeHolder);
        } else {
            DrawableRequestBuilder<String> builder = Glide.with(imageView.getContext()).load(url)
                    .centerCrop()
                    .placeholder(placeHolder);
            if (errorHolder != null) {
                builder = builder.error(errorHolder);
            }
            builder.into(imageView);
        }
    }

    @BindingAdapter({"imageUrl", "placeHolder"})
    public static void loadImage(ImageView imageView, String url, Drawable placeHolder) {
        loadImage(imageView, url, placeHolder, null);
    }

    /**
     * Unlike the String overloads, a null model or empty URL returns without touching the view, so
     * any image already shown stays in place.
     */
    @BindingAdapter({"imageUrl", "placeHolder", "errorHolder"})
    public static void loadImage(ImageView imageView, AttachmentModel url, Drawable placeHolder, Drawable errorHolder) {
        if (url == null || TextUtils.isEmpty(url.getUrl())) {
            return;
        }
        loadImage(imageView, url.getUrl(), placeHolder, errorHolder);
    }

    /**
     * Empty URL shows the placeholder; otherwise the image is cropped to a circle by
     * GlideCircleTransform, with no centreCrop step.
     */
    @BindingAdapter({"imageUrlCircle", "placeHolder"})
    public static void loadCircleImage(ImageView imageView, String url, Drawable placeHolder) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeHolder);
        } else {
            Glide.with(imageView.getContext()).load(url)
                    .placeholder(placeHolder)
                    .bitmapTransform(new GlideCircleTransform(imageView.getContext()))
                    .into(imageView);
        }
    }


    /**
     * 设置下拉刷新的界面状态
     */
    @BindingAdapter(value = {"layoutIsRefresh"})
    public static void setRefreshLayoutState(SwipyRefreshLayout refreshLayout, CommonLoadingState.State state) {
        // This only stops the spinner and never starts it. The spinner is cleared once the state
        // is anything other than LOADING or PENDING, for example SUCCESS or an error state. A null
        // state also counts as finished, because `equals(null)` is false.
        if (refreshLayout.isRefreshing()) {
            if (!CommonLoadingState.State.LOADING.equals(state)
                    && !CommonLoadingState.State.PENDING.equals(state)) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 设置下拉刷新的界面状态
     */
    @BindingAdapter(value = {"layoutIsRefresh"})
    public static void setRefreshLayoutState(SwipeRefreshLayout refreshLayout, CommonLoadingState.State state) {
        // Same rule as the SwipyRefreshLayout overload, applied to the support SwipeRefreshLayout.
        if (refreshLayout.isRefreshing()) {
            if (!CommonLoadingState.State.LOADING.equals(state)
                    && !CommonLoadingState.State.PENDING.equals(state)) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Each binding builds a new adapter from the item names. A null list gives an empty spinner,
     * and a null name is added as-is.
     */
    @BindingAdapter(value = {"commonCodeItems"})
    public static void setCommonCodeSpinner(Spinner spinner, List<CommonCodeItemBean> itemBeanList) {
        List<String> stringList = new ArrayList<>();
        if (itemBeanList != null) {
            for (CommonCodeItemBean itemBean : itemBeanList) {
                stringList.add(itemBean.getName());
            }
        }

        SlpArrayAdapter<String> courseAdapter = new SlpArrayAdapter<>(spinner.getContext(), stringList);
        courseAdapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        spinner.setAdapter(courseAdapter);
    }

    /**
     * Null list falls back to an empty list; the same dropdown item layout as `commonCodeItems` is
     * used.
     */
    @BindingAdapter(value = {"slpCommonSpinner"})
    public static void setSlpCommonSpinner(Spinner spinner, List<String> stringList) {
        SlpArrayAdapter<String> courseAdapter;
        if (stringList != null) {
            courseAdapter = new SlpArrayAdapter<>(spinner.getContext(), stringList);
        } else {
            courseAdapter = new SlpArrayAdapter<>(spinner.getContext(), new ArrayList<String>());
        }
        courseAdapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        spinner.setAdapter(courseAdapter);
    }

    /**
     * Any lookup failure, including id 0, leaves `drawable` null, so the background is cleared
     * instead of kept.
     */
    @BindingAdapter({"android:background"})
    public static void setBackground(ViewGroup viewGroup, @DrawableRes int resId) {
        Drawable drawable = null;
        try {
            drawable = viewGroup.getResources().getDrawable(resId);
        } catch (Exception e) {
            // do nothing
        }
        // `setBackground` exists from API 16; older devices use the deprecated
        // `setBackgroundDrawable`.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewGroup.setBackgroundDrawable(drawable);
        } else {
            viewGroup.setBackground(drawable);
        }
    }

    /**
     * `asGif()` keeps the animation. SOURCE caches the original downloaded bytes on disk, not
     * resized frames.
     */
    @BindingAdapter({"gifFile"})
    public static void setGifAnimation(ImageView gifImageView, String gifFile) {
        Glide.with(gifImageView.getContext())
                .load(gifFile)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(gifImageView);
    }

    /**
     * Public entry point; passes a null layout manager, so a vertical LinearLayoutManager is used
     * on first bind.
     */
    @BindingAdapter({"datas", "itemLayoutId", "itemViewModelBRId", "transferViewModelName"})
    public static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId, int viewModelBRId, String transferViewModelName) {
        setRecycleViewData(recyclerView, datas, viewItemLayoutId, viewModelBRId, transferViewModelName, null);
    }

    /**
     * On the first non-null list, with no adapter yet, this installs the layout manager and
     * adapter. On later lists it only calls `replaceData`, and only if the existing adapter is a
     * SimpleRecyclerViewAdapter. A null list changes nothing, so the old items stay.
     */
    private static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId,
                                           int viewModelBRId, String transferViewModelName, RecyclerView.LayoutManager layoutManager) {
        if (datas != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                if (layoutManager == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                } else {
                    recyclerView.setLayoutManager(layoutManager);
                }
                // The binding that owns the RecyclerView supplies the parent view model. If no
                // binding is found or reflection fails, the adapter is built without it below.
                ViewDataBinding viewDataBinding = DataBindingUtil.findBinding(recyclerView);
                if (viewDataBinding != null) {
                    try {
                        // Example: "viewModel" becomes "getViewModel". The name must be non-empty,
                        // because `substring(0, 1)` runs before any check. `getDeclaredMethod`
                        // only sees methods declared on the generated binding class itself.
                        String getMethodName = "get" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
                        Method method = viewDataBinding.getClass().getDeclaredMethod(getMethodName);
                        Object object = method.invoke(viewDataBinding);
                        adapter = new SimpleRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId, object, transferViewModelName);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Reached when there was no binding or the reflective call threw; items then get
                // only their own item variable.
                if (adapter == null) {
                    adapter = new SimpleRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId);
                }
                // Nested scrolling is turned off so the list scrolls with an enclosing scroll
                // container instead of on its own.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            } else if (adapter != null && adapter instanceof SimpleRecyclerViewAdapter) {
                ((SimpleRecyclerViewAdapter) adapter).replaceData(datas);
            }
        }
    }

    /**
     * 设置flowlayout布局
     *
     * @param itemWidthForMargin    子item宽度，用于计算子item的左间距
     */
    @BindingAdapter({"datas", "itemLayoutId", "itemViewModelBRId", "transferViewModelName", "itemWidthForMargin"})
    public static void setFlowViewItem(FlowLayout flowLayout, List<?> datas, int viewItemLayoutId, int itemViewModelBRId,
                                       String transferViewModelName, int itemWidthForMargin) {
        // Every non-null list rebuilds all children from scratch; a null list leaves the current
        // children in place.
        if (datas != null) {
            flowLayout.removeAllViews();
            for (int i = 0; i < datas.size(); i++) {
                View view = LayoutInflater.from(flowLayout.getContext()).inflate(viewItemLayoutId, flowLayout, false);
                ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
                // Leftover screen width is spread as an equal left margin on every item. Example:
                // width 1080 px and item width 300 gives n = 3 columns, m = 180 px spare, and a
                // margin of 180 / (3 + 1) = 45 px. The screen width is used, not the FlowLayout's
                // own width.
                if (itemWidthForMargin > 0) {
                    int pw = flowLayout.getResources().getDisplayMetrics().widthPixels;
                    int n = pw / itemWidthForMargin;
                    int m = pw % itemWidthForMargin;
                    if (view.getLayoutParams() instanceof FlowLayout.LayoutParams) {
                        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) view.getLayoutParams();
                        if (n >= 0) {
                            // 剩余宽度平均分配到每列左侧
                            int l = m / (n + 1);
                            lp.leftMargin = l;
                            view.setLayoutParams(lp);
                        }
                    }
                }
                // The parent view model is looked up again for each item, through the FlowLayout's
                // own binding.
                Object viewModelObj = findViewModel(flowLayout, transferViewModelName);
                setParentViewModelToItem(viewDataBinding, viewModelObj, transferViewModelName);
                // The item must be set before `executePendingBindings`, so that the view already
                // shows its data when it is added.
                viewDataBinding.setVariable(itemViewModelBRId, datas.get(i));
                viewDataBinding.executePendingBindings();
                flowLayout.addView(viewDataBinding.getRoot());
            }
        }
    }

    /**
     * Same reflective getter lookup as in `setRecycleViewData`. Returns null when there is no
     * binding or the getter is missing or throws.
     */
    private static Object findViewModel(View view, String transferViewModelName) {
        ViewDataBinding viewDataBinding = DataBindingUtil.findBinding(view);
        if (viewDataBinding != null) {
            try {
                String getMethodName = "get" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
                Method method = viewDataBinding.getClass().getDeclaredMethod(getMethodName);
                return method.invoke(viewDataBinding);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Looks up the setter using the exact runtime class of the view model as its parameter type. A
     * setter that takes a supertype or interface is not found, and the exception is swallowed, so
     * the item simply gets no parent model.
     */
    private static void setParentViewModelToItem(ViewDataBinding viewDataBinding, Object viewModelObject, String transferViewModelName) {
        if (viewDataBinding != null && viewModelObject != null
                && transferViewModelName != null && transferViewModelName.length() > 0) {
            try {
                String setMethodName = "set" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
                Method method = viewDataBinding.getClass().getDeclaredMethod(setMethodName, viewModelObject.getClass());
                method.invoke(viewDataBinding, viewModelObject);
            } catch (Exception e) {
                // ignore this exception
            }
        }
    }

    /**
     * Unwraps a chain of ContextWrappers until an Activity appears. If `context` is itself an
     * Activity, its base context is not an Activity, so the loop ends and the original Activity is
     * returned. A wrapper chain with no Activity also returns the original context.
     */
    private static final Context getActivity(Context context) {
        Context base = context;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
            if (base instanceof Activity) {
                return base;
            }
        }
        return context;
    }

    /**
     * 设置SlpSearchView的搜索配置和搜索监听回调
     */
    @BindingAdapter(value = {"searchVM", "handler"})
    public static void setSlpSearchCfg(SlpSearchView serachView, CommonSearchModel commonSearchModel, IHandlerSearchStub handlerSearchStub) {
        // Delegates all setup to SlpSearchView; a null view is skipped.
        if (serachView != null) {
            serachView.initView(commonSearchModel, handlerSearchStub);
        }
    }

    /**
     * 设置历史搜索记录的显示
     *
     * @param editText          搜索编辑框
     * @param commonSearchModel 公共搜索逻辑映射类CommonSearchModel的显示入口服务
     */
    @BindingAdapter(value = {"search"})
    public static void bindHistroyRecord(final EditText editText, final CommonSearchModel commonSearchModel) {
        // The search container is looked up from the EditText's grandparent, so the layout must
        // nest the EditText two levels below a view that holds `ll_search_container`. `tv_search`
        // and `faq_search_temp` must also exist inside that container.
        if (editText != null) {
            View searchContainerView = null;
            ViewParent et_view_parent = editText.getParent();
            if (et_view_parent != null && et_view_parent.getParent() != null) {

                searchContainerView = ((View) et_view_parent.getParent()).findViewById(R.id.ll_search_container);
            }
            if (null != searchContainerView) {
                final View anchorView = searchContainerView;
                // The history window is added to the Activity's content FrameLayout, so a context
                // that does not resolve to an Activity ends the setup.
                final Context context = getActivity(editText.getContext());
                if (!(context instanceof Activity) || null == anchorView) {
                    return;
                }
                final FrameLayout rootView = (FrameLayout) ((Activity) context).findViewById(android.R.id.content);
                View searchWindow = null;
                searchWindow = rootView.findViewById(R.id.window_search_history_record);
                // Binding again for an EditText already paired with the window only syncs
                // `isDisplayHistoryRecord` with the window's visibility. This keeps the callbacks
                // and listeners below from being attached a second time.
                if (null != searchWindow && searchWindow == editText.getTag()) {
                    if (searchWindow.getVisibility() == View.VISIBLE) {
                        commonSearchModel.isDisplayHistoryRecord.set(true);
                    } else {
                        commonSearchModel.isDisplayHistoryRecord.set(false);
                    }
                    return;
                }
                // Gives the model view actions. A search triggers a click on `tv_search` in the
                // container, and instant search triggers a click on `faq_search_temp`.
                commonSearchModel.attachView(new ISearchView() {

                    @Override
                    public void performSearchBtnClick() {
                        anchorView.findViewById(R.id.tv_search).performClick();
                        editText.clearFocus();
                    }

                    @Override
                    public void alertForClearRecord(CallBack callBack) {
                        confirmClearHistory(context, callBack);
                    }

                    @Override
                    public void performInstantSearch() {
                        anchorView.findViewById(R.id.faq_search_temp).performClick();
                    }

                    @Override
                    public void hideSoftInput() {
                        InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != mInputManager) {
                            mInputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                    }
                });
                // Without an explicit bizType, records are keyed by the Activity's simple class
                // name, so different screens keep separate histories.
                if (TextUtils.isEmpty(commonSearchModel.bizType.get())) {
                    commonSearchModel.bizType.set(((Activity) context).getClass().getSimpleName());
                }
                // The previous pending layout listener is stored in the anchor's tag under
                // `ll_search_container`. It is removed first so that only one listener ever builds
                // the window.
                Object oldLayoutListener = anchorView.getTag(R.id.ll_search_container);
                if (oldLayoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                    anchorView.getViewTreeObserver().removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
                }
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                    // One-shot: the listener removes itself before building the window, after
                    // layout, once the anchor's on-screen position is known.
                    @Override
                    public void onGlobalLayout() {
                        anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        initSearchHistoryView(rootView, anchorView, editText, context, commonSearchModel);
                    }
                };
                anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                anchorView.setTag(R.id.ll_search_container, layoutListener);

                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // IME_NULL covers the Enter key on hardware or IMEs without a search
                        // action, so both start the search with the model's current text.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                                (actionId == EditorInfo.IME_NULL)) {
                            commonSearchModel.onSearch(commonSearchModel.getSearchText());
                            return true;
                        }
                        return false;
                    }
                });
                editText.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Back on key-up closes a visible history window and consumes the event.
                        // If the window is not visible, the event goes on as usual.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            View searchWindow = rootView.findViewById(R.id.window_search_history_record);
                            if (null != searchWindow && searchWindow.getVisibility() == View.VISIBLE) {
                                searchWindow.setVisibility(View.GONE);
                                commonSearchModel.isDisplayHistoryRecord.set(false);
                                return true;
                            }
                        }
                        return false;
                    }

                });
                editText.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // On touch-down, history is offered when instant search is not supported,
                        // not currently showing, or the box is empty. Returning false keeps normal
                        // focus and cursor handling.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (!commonSearchModel.isSupportInstantSearch() || !commonSearchModel.isDisplayInstantSearch.get()
                                    || TextUtils.isEmpty(editText.getText().toString().trim())) {
                                View searchWindow = rootView.findViewById(R.id.window_search_history_record);
                                // An existing window with a paired EditText is only repositioned;
                                // otherwise it is rebuilt, which also re-pairs the tags.
                                if (null != searchWindow && editText.getTag() != null) {
                                    relocateSearchHistoryView(rootView, anchorView, searchWindow);
                                } else {
                                    initSearchHistoryView(rootView, anchorView, editText,context, commonSearchModel);
                                }
                                searchWindow = rootView.findViewById(R.id.window_search_history_record);
                                // Records are reloaded before the check. With no records the
                                // window is not shown, and `isDisplayHistoryRecord` is cleared.
                                commonSearchModel.updateRecord();
                                if (commonSearchModel.searchRecords.size() == 0) {
                                    commonSearchModel.isDisplayHistoryRecord.set(false);
                                } else if (null != searchWindow && searchWindow.getVisibility() == View.GONE) {
                                    searchWindow.setVisibility(View.VISIBLE);
                                    commonSearchModel.isDisplayHistoryRecord.set(true);
                                }
                            }
                        }
                        return false;
                    }
                });
                // The previous watcher is kept in the EditText's tag under the window id, so
                // binding again swaps it instead of adding a second one.
                Object oldWatcher = editText.getTag(R.id.window_search_history_record);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                    editText.setTag(R.id.window_search_history_record, null);
                }
                if (commonSearchModel.isSupportInstantSearch()) {
                    TextWatcher textWatcher = new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only edits made while the box has focus act, so text set by code
                            // from elsewhere does not open or close the window.
                            if (editText.hasFocus()) {
                                View searchWindow = rootView.findViewById(R.id.window_search_history_record);
                                // Non-blank text hides history and shows instant results. Blank
                                // text, including only spaces, brings history back when records
                                // exist. `instantSearch` runs in both cases.
                                if (!TextUtils.isEmpty(s.toString().trim())) {
                                    if (null != searchWindow && searchWindow.getVisibility() == View.VISIBLE) {
                                        searchWindow.setVisibility(View.GONE);
                                        commonSearchModel.isDisplayHistoryRecord.set(false);
                                    }
                                    commonSearchModel.isDisplayInstantSearch.set(true);
                                } else {
                                    if (null != searchWindow && commonSearchModel.searchRecords.size() > 0) {
                                        searchWindow.setVisibility(View.VISIBLE);
                                        commonSearchModel.isDisplayHistoryRecord.set(true);
                                    }
                                    commonSearchModel.isDisplayInstantSearch.set(false);
                                }
                                commonSearchModel.instantSearch();
                            }
                        }
                    };
                    editText.addTextChangedListener(textWatcher);
                    editText.setTag(R.id.window_search_history_record, textWatcher);
                }
            }
        }
    }

    /**
     * Confirm runs `callBack.onConfirm()` when a callback was given. Cancel does nothing beyond
     * closing the dialog.
     */
    private static void confirmClearHistory(Context context, final ISearchView.CallBack callBack) {
        com.nd.sdp.slp.sdk.view.SlpAlertDialog.Builder builder = new com.nd.sdp.slp.sdk.view.SlpAlertDialog.Builder(context);
        builder.setTitle(R.string.slp_sdk_search_clear_history_dialog_title);
        builder.setMessage(R.string.slp_sdk_search_clear_history_dialog_tip);
        builder.setPositiveButton(R.string.slp_sdk_search_clear_history_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        builder.setNegativeButton(R.string.slp_sdk_search_clear_history_dialog_cnacel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setAutoDismiss(true).create().show();

    }

    /**
     * Removes any earlier window and clears the tag on its paired view, then inflates a new window
     * bound to the model. An earlier window is expected to carry its partner view as its tag, as
     * set below.
     */
    private static void initSearchHistoryView(final ViewGroup rootView, final View anchorView, final EditText editText, final Context context,
                                              final CommonSearchModel commonSearchModel) {
        View searchWindow = rootView.findViewById(R.id.window_search_history_record);
        if (null != searchWindow) {
            ((View) (searchWindow.getTag())).setTag(null);
            searchWindow.setVisibility(View.GONE);
            rootView.removeView(searchWindow);
        }
        searchWindow = LayoutInflater.from(context).inflate(R.layout.slp_popwin_search_history, null, false);
        ViewDataBinding binding = DataBindingUtil.bind(searchWindow);
        binding.setVariable(BR.viewModel, commonSearchModel);
        boolean isFindSearchHistoryRecordFrameLayout = false;
        // At most one SearchHistoryRecordFrameLayout is added as a full-size layer under the
        // content root, however many times this runs.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i) instanceof SearchHistoryRecordFrameLayout) {
                isFindSearchHistoryRecordFrameLayout = true;
            }
        }
        if (!isFindSearchHistoryRecordFrameLayout) {
            SearchHistoryRecordFrameLayout searchHistoryRecordFrameLayout = new SearchHistoryRecordFrameLayout(context);
            searchHistoryRecordFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            rootView.addView(searchHistoryRecordFrameLayout);
        }

        // The window is added after the layer, so it is drawn above it. Because it was inflated
        // with no parent, `addView` gives it default FrameLayout params, which makes the cast
        // below valid.
        rootView.addView(searchWindow);
        // Mutual tags pair the EditText and the window; the rebind check and the touch handler
        // rely on this pairing.
        editText.setTag(searchWindow);
        searchWindow.setTag(editText);
        Rect parentBound = new Rect();
        rootView.getGlobalVisibleRect(parentBound);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) searchWindow.getLayoutParams();
        Rect outRect = new Rect();
        anchorView.getGlobalVisibleRect(outRect);
        // The window starts just below the anchor. Example: content root top at 75 px on screen
        // and anchor bottom at 243 px give a topMargin of 168. The left margin equals the anchor's
        // left edge.
        int offsetY = outRect.bottom - parentBound.top;
        int offsetBottom = parentBound.bottom - outRect.bottom;
        Log.d(TAG, "top:" + outRect.top
                + ",bottom:" + outRect.bottom
                + ",left:" + outRect.left
                + ",right:" + outRect.right);
        lp.topMargin = offsetY;
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.leftMargin = outRect.left;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        searchWindow.setLayoutParams(lp);
        // The window is built but not yet marked as shown; the touch handler makes it visible when
        // records exist.
        commonSearchModel.isDisplayHistoryRecord.set(false);
    }

    /**
     * Repeats the positioning from `initSearchHistoryView` without rebuilding the window, so it
     * follows the anchor if the anchor has moved. Visibility is left unchanged.
     */
    private static void relocateSearchHistoryView(final ViewGroup rootView, final View anchorView, View searchWindow) {
        Rect parentBound = new Rect();
        rootView.getGlobalVisibleRect(parentBound);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) searchWindow.getLayoutParams();
        Rect outRect = new Rect();
        anchorView.getGlobalVisibleRect(outRect);
        int offsetY = outRect.bottom - parentBound.top;
        int offsetBottom = parentBound.bottom - outRect.bottom;
        Log.d(TAG, "top:" + outRect.top
                + ",bottom:" + outRect.bottom
                + ",left:" + outRect.left
                + ",right:" + outRect.right);
        lp.topMargin = offsetY;
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.leftMargin = outRect.left;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        searchWindow.setLayoutParams(lp);
    }

}
