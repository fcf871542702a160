/*
 * Provides data binding adapters that fill RecyclerViews and FlowLayouts from lists, load images
 * with Glide, show dictionary names, make text scrollable and hide the keyboard on an editor
 * action. For RecyclerViews, the first call sets up a layout manager and a
 * SimpleBindingRecyclerViewAdapter. It tries to give that adapter the enclosing binding's view
 * model, fetched by reflection. Later calls only swap the data. FlowLayouts are rebuilt on every
 * call: one bound view is inflated per item, and the parent view model is pushed into it through a
 * reflected setter. Both image adapters funnel into loadImage, which chooses placeholder and error
 * images.
 */
package com.nd.android.slp.teacher.databinding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.DictTypeConstant;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.databinding.SimpleBindingRecyclerViewAdapter;
import com.wefika.flowlayout.FlowLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BindingAdapterUtil {
	
	/**
	 * Passes a null layout manager, so a first call falls back to a vertical LinearLayoutManager.
	 */
	public static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId, int viewModelBRId)
	{
		setRecycleViewData(recyclerView, datas, viewItemLayoutId, viewModelBRId, null);
	}
	
	/**
	 * Only the first call, while the RecyclerView has no adapter, sets the layout manager and
	 * adapter. Later calls replace data only if the adapter is a SimpleBindingRecyclerViewAdapter;
	 * any other adapter is left as is.
	 */
	@BindingAdapter( value = { "datas", "itemLayoutId", "itemViewModelBRId", "layoutManager"} )
    public static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId, int viewModelBRId, RecyclerView.LayoutManager layoutManager){
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if( adapter == null ){
        	if (layoutManager == null)
        	{
        		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        	}
        	else
        	{
        		recyclerView.setLayoutManager(layoutManager);
        	}
        	// Finds the binding that contains the RecyclerView and calls its own getViewModel so
        	// items can reach the parent view model. If there is no binding or reflection fails,
        	// adapter stays null and the plain adapter is built below.
        	ViewDataBinding binding = DataBindingUtil.findBinding(recyclerView);
            if (binding != null)
            {
                try
                {
                    Method getMethod = binding.getClass().getDeclaredMethod("getViewModel");
                    Object viewModel = getMethod.invoke(binding);
                    adapter =
                        new SimpleBindingRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId, viewModel);
                }
                catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
        	recyclerView.setNestedScrollingEnabled(false);
        	if (adapter == null)
        	{
        		adapter = new SimpleBindingRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId);
        	}
            recyclerView.setAdapter(adapter);
        } else if( adapter != null && adapter instanceof SimpleBindingRecyclerViewAdapter ){
        	((SimpleBindingRecyclerViewAdapter)adapter).replaceData(datas);
        }
    }
	
	/**
	 * Derives the getter from the name: "viewModel" becomes "getViewModel". getDeclaredMethod sees
	 * only methods declared on the binding's concrete class. The name must be non-null and
	 * non-empty, or substring throws an unchecked exception that these catches do not handle.
	 * Returns null when there is no binding or the call fails.
	 */
	private static Object findViewModel(View view, String transferViewModelName)
    {
        ViewDataBinding binding = DataBindingUtil.findBinding(view);
        if (binding != null)
        {
            try
            {
                String getViewModelMethodName =
                    "get" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
                Method getMethod = binding.getClass().getDeclaredMethod(getViewModelMethodName);
                return getMethod.invoke(binding);
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
	
	/**
	 * getDeclaredMethod matches the parameter type exactly against viewmodel.getClass(), so a
	 * setter declared with a supertype is not found. Every failure is swallowed, and the item is
	 * then bound without the parent view model.
	 */
	private static void setParentViewModelToItem(ViewDataBinding binding, Object viewmodel, String transferViewModelName){
        if(binding == null || viewmodel == null || transferViewModelName == null || transferViewModelName.length() <= 0){
            return;
        }
        try {
            String setViewModelMethodName = "set" +
                    transferViewModelName.substring(0,1).toUpperCase() +
                    transferViewModelName.substring(1);
            Method setViewModelMethod = binding.getClass().getDeclaredMethod(setViewModelMethodName,
                    viewmodel.getClass());
            setViewModelMethod.invoke(binding, viewmodel);
        } catch (Exception e) {

        }
    }
	
	/**
	 * An itemWidth of 0 skips the margin calculation in setFlowViewItem.
	 */
	@BindingAdapter( value = { "datas", "itemLayoutId", "itemViewModelBRId", "transferViewModelName"} )
	public static void setFlowViewData(FlowLayout flowLayout, List<?> datas, int viewItemLayoutId, int itemViewModelBRId, String transferViewModelName){
		setFlowViewItem(flowLayout, datas, viewItemLayoutId, itemViewModelBRId, transferViewModelName, 0);
	}
	
	@BindingAdapter( value = { "datas", "itemLayoutId", "itemViewModelBRId", "transferViewModelName", "itemWidth"} )
	public static void setFlowViewItem(FlowLayout flowLayout, List<?> datas, int viewItemLayoutId, int itemViewModelBRId, String transferViewModelName, int itemWidth){
		// A null list leaves the current children in place; otherwise every child is removed and
		// the items are rebuilt from scratch.
		if(datas != null){
            flowLayout.removeAllViews();
            for(int i = 0; i < datas.size(); i++){
                View view = LayoutInflater.from(flowLayout.getContext()).inflate(viewItemLayoutId,flowLayout,false);
                ViewDataBinding binding =  DataBindingUtil.bind(view);
                if(itemWidth > 0){
                	// Spreads leftover screen width as left margins. For example, a 1080 px screen
                	// and itemWidth 250 give size 4 and a remainder of 80, so each item gets 80 /
                	// 5 = 16 px.
                	int pw = flowLayout.getResources().getDisplayMetrics().widthPixels;
                	int size = pw / itemWidth;
                	int marginWidth = pw % itemWidth;
                	if(view.getLayoutParams() instanceof FlowLayout.LayoutParams){
                        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams)view.getLayoutParams();
                        if(size >= 0){
                        	int itemMargin = marginWidth / (size+1);
                            lp.leftMargin = itemMargin;
                            view.setLayoutParams(lp);
                        }
                    }
                }
                // The parent view model is looked up on the FlowLayout's own binding and injected
                // under the same name for every item.
                Object parentViewModel = findViewModel(flowLayout, transferViewModelName);
                setParentViewModelToItem(binding, parentViewModel, transferViewModelName);
                // executePendingBindings applies the item variable at once, so the view is fully
                // bound before it is added.
                binding.setVariable(itemViewModelBRId, datas.get(i));
                binding.executePendingBindings();
                flowLayout.addView(binding.getRoot());
            }
        }
    }
	
	/**
	 * A null attachInfo or a failing getUrl leaves url null, so loadImage shows the generic failed
	 * image.
	 */
	@BindingAdapter("attachResourceImageUrl")
    public static void attachResourceImageUrl(ImageView view, AttachInfo attachInfo){
    	String url = null;
    	try {
	    	if(attachInfo != null){
	    		url = attachInfo.getUrl();
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	loadImage(view.getContext(), view, url, -1, false);
    }
	
    /**
     * A null or non-numeric userId leaves url null (the parse error is caught), so the default
     * small avatar is shown. A valid one loads the avatar cropped to a circle.
     */
    @BindingAdapter("attachImageUrl")
    public static void attachImageUrl(ImageView view, String userId){
    	String url = null;
    	try
        {
            if (userId != null)
            {
                url = CommonBiz.getRealAvatarUrl(Long.parseLong(userId));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        loadImage(view.getContext(), view, url, R.drawable.slp_avatar_default_small, true);
    }
    
    /**
     * An errorImageId of -1 means use the generic loading and failed drawables. A null or blank
     * url sets the error image directly and never calls Glide.
     */
    public static void loadImage(Context context, ImageView view, String url, int errorImageId, boolean isCycle){
    	int placeHolder = R.drawable.slp_resource_loading;
    	int errorImageHolder = R.drawable.slp_resource_failed;
    	if(url == null || "".equals(url.trim())){
	    	if(errorImageId == -1){
	    		view.setImageResource(errorImageHolder);
	    	}
	    	else{
	    		view.setImageResource(errorImageId);
	    	}
    	}
    	else{
    	    // The size parameter is joined with '&', so it is added to the URL's query part.
    	    url += "&size=320";
    		DrawableTypeRequest<String> dr = Glide.with(context).load(url);
    		// Circular loads crop with CropCircleTransformation; other loads decode as a bitmap.
    		// Both use errorImageId as placeholder and error image when it is given.
    		if (isCycle)
    		{
    			dr.bitmapTransform(new CropCircleTransformation(context))
    	        .placeholder(errorImageId != -1 ? errorImageId : placeHolder)
    	        .error(errorImageId == -1 ? R.drawable.slp_resource_failed : errorImageId)
    	        .into(view);
    		}
    		else
    		{
    			dr.asBitmap()
    			.placeholder(errorImageId != -1 ? errorImageId : placeHolder)
    			.error(errorImageId != -1 ? errorImageId : errorImageHolder)
    			.into(view);
    		}
    	}
    }
    
    /**
     * Hands the code, the grade dictionary type and the TextView to CommonBiz.displayCodeTypeName.
     */
    @BindingAdapter("displayGradeName")
    public static void displayGradeName(TextView view, String code){
    	CommonBiz.displayCodeTypeName(DictTypeConstant.DT_GRADE, code, view);
    }
    
    /**
     * Same as displayGradeName, but with the course dictionary type.
     */
    @BindingAdapter("displayCourseName")
    public static void displayCourseName(TextView view, String code){
    	CommonBiz.displayCodeTypeName(DictTypeConstant.DT_COURSE, code, view);
    }
    
    @BindingAdapter("textviewScroll")
    public static void textviewScroll(TextView view, String tag){
    	// A scrolling movement method lets text taller than the view be scrolled by dragging.
    	view.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    
    @BindingAdapter("closeSoftInput")
    public static void closeSoftInput(final EditText editText, final int action){
    	editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				boolean handled = false;
				// IME_NULL is also accepted, as sent for an Enter key. Returning true consumes the
				// event, so the editor's default handling for that action does not run; other
				// actions return false.
				if (i == action || i == EditorInfo.IME_NULL) {
					try {
						// 隐藏软键盘
						InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					handled = true;
				}
				return handled;
			}
		});
    }
    
    /**
     * Unlike the "datas" variant, this passes transferViewModelName so the adapter can inject the
     * parent view model into items under that name.
     */
    @BindingAdapter(value = { "items", "itemLayoutId", "itemViewModelBRId", "transferViewModelName" })
    public static void setRecycleViewItem(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId,
        int viewModelBRId, String transferViewModelName)
    {
        setRecycleViewData(recyclerView, datas, viewItemLayoutId, viewModelBRId, transferViewModelName, null);
    }

    private static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId,
        int viewModelBRId, String transferViewModelName, RecyclerView.LayoutManager layoutManager)
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null)
        {
            if (layoutManager == null)
            {
                recyclerView.setLayoutManager(
                    new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            }
            else
            {
                recyclerView.setLayoutManager(layoutManager);
            }
            ViewDataBinding binding = DataBindingUtil.findBinding(recyclerView);
            if (binding != null)
            {
                try
                {
                    // The getter name is built as in findViewModel, so transferViewModelName must
                    // be non-empty whenever the RecyclerView sits inside a binding.
                    String getViewModelMethodName =
                        "get" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
                    Method getMethod = binding.getClass().getDeclaredMethod(getViewModelMethodName);
                    Object viewModel = getMethod.invoke(binding);
                    adapter =
                        new SimpleBindingRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId, viewModel,
                            transferViewModelName);
                }
                catch (NoSuchMethodException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
            // Falls back to an adapter without a parent view model when no binding is found or
            // reflection fails.
            if (adapter == null)
            {
                adapter = new SimpleBindingRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId);
            }
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
        else if (adapter != null && adapter instanceof SimpleBindingRecyclerViewAdapter)
        {
            ((SimpleBindingRecyclerViewAdapter)adapter).replaceData(datas);
        }
    }
}
