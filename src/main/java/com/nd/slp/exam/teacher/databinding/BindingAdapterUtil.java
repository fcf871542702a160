/*
 * Data binding adapters let layout XML attributes fill RecyclerViews and FlowLayouts from lists,
 * load images through Glide, show grade and course names, make text scroll and hide the soft
 * keyboard. The list adapters find the enclosing layout's binding with DataBindingUtil and call
 * its generated getter by reflection, so a view model from the parent layout can be passed down to
 * each item. When that lookup fails, items are bound without the parent model. All methods are
 * static and keep no state beyond the views and adapters they configure.
 */
package com.nd.slp.exam.teacher.databinding;

import com.nd.sdp.slp.sdk.teacer.databinding.SimpleBindingRecyclerViewAdapter;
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
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.wefika.flowlayout.FlowLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 注意1：
 *
 * 1.BindingAdapter参数   "datas"  对应xml文件里面的RecycleView   bind:datas="@{viewModel.packageQuestions}"
 *
 * 2.为什么方法要用@BindingAdapter注解
 *
 * 答:当标记之后，系统在会自动调用它,前提是：在xml文件的控件有对应的bind属性，即上面说的注意1
 */

public class BindingAdapterUtil {
    public BindingAdapterUtil() {
    }

     //最简单的操作绑定
    @BindingAdapter({"datas","itemLayoutId","itemViewModelBRId","layoutManager"})
    public static void setRecycleViewData(RecyclerView recycleView, List<?> datas,
                                        int viewItemLayoutId, int viewModelBRId,
                                        RecyclerView.LayoutManager layoutManager){
        // The existing adapter acts as the set-up marker. The first call, with no adapter, sets
        // the layout manager and creates the adapter. Every later call only swaps the data, so
        // changing itemLayoutId, itemViewModelBRId or layoutManager after the first binding has no
        // effect.
        RecyclerView.Adapter mAdapter = recycleView.getAdapter();
        if(mAdapter==null){
            // A null layoutManager attribute falls back to a vertical, non-reversed
            // LinearLayoutManager.
            if(layoutManager==null){
                recycleView.setLayoutManager(new LinearLayoutManager(
                        recycleView.getContext(), LinearLayoutManager.VERTICAL,false));
            }else{
                recycleView.setLayoutManager(layoutManager);
            }

            //通过反射取得所在布局绑定对象的viewModel，交给adapter
            ViewDataBinding binding=DataBindingUtil.findBinding(recycleView);
            if (binding!=null){
                try {
                    // getDeclaredMethod sees only methods declared on the binding's own runtime
                    // class, and the getter name is fixed to getViewModel. The enclosing layout
                    // therefore needs a variable named viewModel. Otherwise the exception is
                    // printed and the adapter is built below without a parent view model.
                    Method method=binding.getClass().getDeclaredMethod("getViewModel");
                    Object object=method.invoke(binding);
                    mAdapter=new SimpleBindingRecyclerViewAdapter(
                            datas,viewItemLayoutId,viewModelBRId,object);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            recycleView.setNestedScrollingEnabled(false);

            // Reached when the RecyclerView has no enclosing binding or the reflective lookup
            // failed.
            if (mAdapter==null){
                mAdapter=new SimpleBindingRecyclerViewAdapter(datas,viewItemLayoutId,viewModelBRId);
            }

            recycleView.setAdapter(mAdapter);
        }else{
            // An adapter of any other type is left untouched, so new data never reaches it.
            if(mAdapter!=null && mAdapter instanceof SimpleBindingRecyclerViewAdapter){
                ((SimpleBindingRecyclerViewAdapter)mAdapter).replaceData(datas);
            }
        }
    }

    //使用默认的纵向布局
    public static void setRecycleViewData(RecyclerView recycleView, List<?> datas,
                                          int viewItemLayoutId, int viewModelBRId){
        // This overload has no annotation, so it serves only direct calls from code. It passes a
        // null layout manager to get the vertical default.
        setRecycleViewData(recycleView,datas,viewItemLayoutId,viewModelBRId,null);
    }

    /**
     * 通过反射调用view所在绑定对象的get方法，取得名为transferViewModelName的变量
     */
    private static Object findViewModel(View view,String transferViewModelName){
        // With no enclosing binding the method returns null without ever reading the name.
        ViewDataBinding binding=DataBindingUtil.findBinding(view);
        if (binding!=null){
            try {
                // The getter name is built by capitalising the first letter, so viewModel becomes
                // getViewModel. The name must be non-null and non-empty here, because substring
                // would throw and only the three reflection exceptions are caught. Any caught
                // failure returns null.
                String metodName = "get"+transferViewModelName.substring(0, 1).toUpperCase()
                        + transferViewModelName.substring(1);
                Method method=binding.getClass().getDeclaredMethod(metodName);
                return method.invoke(binding);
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
    //通过反射调用子布局绑定对象的set方法，把父布局的viewModel传给子布局
    //子布局xml中须有名为transferViewModelName的变量，否则忽略
    private static void setParentViewModelToItem(ViewDataBinding binding
            ,Object viewmodel,String transferViewModelName) {
        // Skips quietly on a null argument or an empty name. getDeclaredMethod matches the
        // setter's parameter exactly against viewmodel.getClass(), so a setter declared with a
        // supertype or interface is not found. That failure, like every other exception, is
        // swallowed and the item goes without the parent model.
        if(binding!=null && viewmodel!=null && transferViewModelName!=null && transferViewModelName.length()>0){
            Method methodItem = null;
            try {
                String metodNameItem = "set"+transferViewModelName.substring(0, 1).toUpperCase()
                        + transferViewModelName.substring(1);

                methodItem = binding.getClass().getDeclaredMethod(metodNameItem,
                        viewmodel.getClass());
                methodItem.invoke(binding,viewmodel);
            } catch (Exception e) {
            }
        }
    }

    @BindingAdapter({"datas","itemLayoutId","itemViewModelBRId","transferViewModelName"})
    public static void setFlowViewData(FlowLayout flowLayout , List<?> datas,
                                       int viewItemLayoutId, int itemViewModelBRId,
                                       String transferViewModelName){
        // Passes an itemWidth of 0, so no left margins are computed.
        setFlowViewItem(flowLayout,datas,viewItemLayoutId,itemViewModelBRId,transferViewModelName,0);
    }

    //为datas中的每个数据创建一个viewItemLayoutId布局并加入flowLayout
    //itemWidth大于0时，按屏宽均分剩余空间作为每个item的左边距
    @BindingAdapter({"datas","itemLayoutId","itemViewModelBRId","transferViewModelName","itemWidth"})
    public static void setFlowViewItem(FlowLayout flowLayout , List<?> datas,
                                       int viewItemLayoutId, int itemViewModelBRId,
                                       String transferViewModelName,
                                       int itemWidth){
        // A null list leaves the current children in place. Any non-null list, even an empty one,
        // clears the layout and rebuilds one child per element, so every update re-inflates all
        // items.
        if(datas!=null){
            flowLayout.removeAllViews();
            for (int i = 0;i<datas.size();i++){
                //加载每个子布局
                View view = LayoutInflater.from(flowLayout.getContext())
                        .inflate(viewItemLayoutId,flowLayout,false);

                // The item layout must be a data binding layout, since the binding is used below
                // without a null check.
                ViewDataBinding binding=DataBindingUtil.bind(view);

                if(itemWidth>0){
                    //拿到屏宽
                    int screenWidth=flowLayout.getResources().getDisplayMetrics().widthPixels;
                    //一行可放下的item个数
                    int itemsCount = screenWidth/itemWidth;
                    //均分后空余部分，屏宽-实际宽度总和
                    int mini = screenWidth%itemWidth;
                    if(view.getLayoutParams() instanceof  FlowLayout.LayoutParams){
                        //每个item的左边距
                        FlowLayout.LayoutParams mLayoutParams = (FlowLayout.LayoutParams)view.getLayoutParams();
                        // For positive widths itemsCount is never negative, so the divisor
                        // itemsCount + 1 is at least 1 and cannot be zero.
                        if(itemsCount>=0){
                            //空余部分分成itemsCount+1份
                            int itemItemLeftMar=mini/(itemsCount+1);
                            mLayoutParams.leftMargin = itemItemLeftMar;
                            view.setLayoutParams(mLayoutParams);
                        }
                    }
                }
                //第一步：取得父布局的viewModel
                Object viewmodel = findViewModel(flowLayout,transferViewModelName);
                //第二步：把父布局的viewModel设置给子布局
                setParentViewModelToItem(binding,viewmodel,transferViewModelName);
                //第三步：把datas[i]绑定到子布局
                binding.setVariable(itemViewModelBRId,datas.get(i));
                //第四步：立即执行绑定
                binding.executePendingBindings();
                flowLayout.addView(binding.getRoot());
            }
        }
    }
    //加载附件图片
    @BindingAdapter("attachResourceImageUrl")
    public static void attachResourceImageUrl(ImageView view, AttachInfo attachInfo) {
        // A null attachInfo, or any exception while reading its URL, leaves the URL null, so
        // loadImage shows the failed-resource image.
        String imageUrl=null;
        try {
            if(attachInfo!=null){
                imageUrl=attachInfo.getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadImage(view.getContext(),view,imageUrl,-1,false);
    }
    //2个功能，根据uid，拿到一个我们可以访问的后台地址，然后把图片加载上去
    @BindingAdapter("attachImageUrl")
    public static void attachImageUrl(ImageView view, String uid) {
        String imageUrl=null;
        try {
            if(uid!=null){
                // A uid that is not a number throws NumberFormatException, which the catch below
                // handles. The URL then stays null and the default small avatar is shown.
                imageUrl= CommonBiz.getRealAvatarUrl(Long.parseLong(uid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Avatars are cropped into a circle and use the default avatar as both placeholder and
        // error image.
        loadImage(view.getContext(),view,imageUrl, R.drawable.slp_te_avatar_default_small,true);
    }

    public static void loadImage(Context context,ImageView view,String url,int defaultImage,boolean cycleMode){
        // A null or blank URL starts no Glide request and sets the fallback image directly. That
        // is the failed-resource image when defaultImage is -1, and defaultImage otherwise.
        if(url!=null && !"".equals(url.trim())){
            // The size parameter is joined with an ampersand, not a question mark.
            url = url + "&size=320";
            DrawableTypeRequest<String> request = Glide.with(context).load(url);
            // A defaultImage of -1 selects the shared loading and failed drawables as placeholder
            // and error. Any other value is used for both. Circle mode crops the image into a
            // circle, while the other path decodes a plain bitmap.
            if(cycleMode){
                request.bitmapTransform(new CropCircleTransformation(context)).
                        placeholder(defaultImage==-1?R.drawable.slp_te_resource_loading : defaultImage).
                        error(defaultImage==-1?R.drawable.slp_te_resource_failed:defaultImage).
                        into(view);
            } else{
                request.asBitmap().
                        placeholder(defaultImage==-1?R.drawable.slp_te_resource_loading : defaultImage).
                        error(defaultImage==-1?R.drawable.slp_te_resource_failed:defaultImage).
                        into(view);
            }
        } else{
            if(defaultImage==-1){
                view.setImageResource(R.drawable.slp_te_resource_failed);
            } else{
                view.setImageResource(defaultImage);
            }
        }
    }


    @BindingAdapter("displayGradeName")
    public static void displayGradeName(TextView view,String gradeCode){
        // Passes the code to CommonBiz together with the grade code type and the view that should
        // show the result.
        CommonBiz.displayCodeTypeName("grade",gradeCode,view);
    }

    @BindingAdapter("displayCourseName")
    public static void displayCourseName(TextView view,String courseCode){
        // Same as displayGradeName, but with the course code type.
        CommonBiz.displayCodeTypeName("course",courseCode,view);
    }

    /**
     * The tag value is unused. Setting the attribute at all makes the TextView scroll its text
     * within its own bounds.
     */
    @BindingAdapter("textviewScroll")
    public static void textviewScroll(TextView view, String tag) {
        //方法名 scroll bind:textviewScroll
        view.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    /**
     * 按下指定的输入法动作时隐藏软键盘
     */
    @BindingAdapter("closeSoftInput")
    public static void closeSoftInput(final EditText editText, final int action) {
        // Replaces any editor-action listener the EditText already had.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            {
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //IME_NULL 为硬件回车键触发，同样处理
                if (actionId == action || actionId == EditorInfo.IME_NULL) {
                    try {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);//拿到键盘
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returning true consumes the action, so the default handling does not run.
                    // Other actions return false and keep it.
                    return true;

                }

                return false;
            }
        });
    }

    /**
     * Bound through the items attribute instead of datas. It also hands transferViewModelName to
     * the adapter together with the parent view model.
     */
    @BindingAdapter({"items","itemLayoutId","itemViewModelBRId","transferViewModelName"})
    public static void setRecycleViewItem(RecyclerView recycleView, List<?> datas,
                                          int viewItemLayoutId, int viewModelBRId,
                                          String transferViewModelName){
        setRecycleViewData(recycleView,datas,viewItemLayoutId,viewModelBRId,transferViewModelName,null);
    }

    private static void setRecycleViewData(RecyclerView recycleView, List<?> datas,
                                           int viewItemLayoutId, int viewModelBRId,
                                           String transferViewModelName,RecyclerView.LayoutManager layoutManager){
        // Same first-call set-up and later data swap as the public setRecycleViewData, except that
        // the getter name is built from transferViewModelName instead of being fixed to
        // getViewModel.
        RecyclerView.Adapter mAdapter = recycleView.getAdapter();
        if(mAdapter==null){
            if(layoutManager==null){
                recycleView.setLayoutManager(new LinearLayoutManager(
                        recycleView.getContext(), LinearLayoutManager.VERTICAL,false));
            }else{
                recycleView.setLayoutManager(layoutManager);
            }

            //通过反射取得所在布局绑定对象中名为transferViewModelName的变量，交给adapter
            ViewDataBinding binding=DataBindingUtil.findBinding(recycleView);
            if (binding!=null){
                try {
                    // A null or empty transferViewModelName throws here, and that exception is not
                    // among those caught. The attribute must therefore name a variable whenever
                    // the list sits inside a binding layout.
                    String metodName = "get"+transferViewModelName.substring(0, 1).toUpperCase()
                            + transferViewModelName.substring(1);
                    Method method=binding.getClass().getDeclaredMethod(metodName);
                    Object object=method.invoke(binding);

                    mAdapter=new SimpleBindingRecyclerViewAdapter(datas,viewItemLayoutId,
                            viewModelBRId,object,transferViewModelName);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            if (mAdapter==null){
                mAdapter=new SimpleBindingRecyclerViewAdapter(datas,viewItemLayoutId,viewModelBRId);
            }
            recycleView.setNestedScrollingEnabled(false);
            recycleView.setAdapter(mAdapter);
        }else{
            if(mAdapter!=null && mAdapter instanceof SimpleBindingRecyclerViewAdapter){
                    ((SimpleBindingRecyclerViewAdapter)mAdapter).replaceData(datas);
            }
        }
    }
}
