/*
 * Supplies static Android data-binding adapters for teacher-side views: a status Spinner,
 * RecyclerViews of questions, answers and pictures, a FlowLayout of knowledge tags, avatar and
 * attachment images, and grade and course names. The list adapters all go through the
 * five-argument setRecycleViewData. That method builds a SimpleBindingRecyclerViewAdapter on the
 * first bind that brings data, and afterwards only swaps the data. Both image adapters turn their
 * input into a url and pass it to loadImage. loadImage sets a drawable directly when the url is
 * empty, and otherwise loads through Glide with placeholder and error drawables.
 */
package com.nd.slp.faq.teacher;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.sdk.teacer.databinding.SimpleBindingRecyclerViewAdapter;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.sdp.slp.sdk.view.SlpArrayAdapter;
import com.nd.slp.faq.BR;
import com.nd.slp.faq.teacher.biz.CommonBiz;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel;
import com.nd.smartcan.commons.util.language.CollectionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Every adapter method is static, so the binding framework calls it without an instance of this
 * class.
 */
public class BindingAdapterUtil {

    public BindingAdapterUtil() {
    }

    /**
     * 设置提问状态列表
     * @param spinner
     * @param model
     */
    @BindingAdapter("teacher_setFaqQuestionStatusSpinner")
    public static void setFaqQuestionStatusSpinner(Spinner spinner, FaqQuestionFilterModel model) {
        // A new adapter is built on every bind, so the selection is reset each time from the
        // model. A null model or null status names gives an empty list and position 0.
        SlpArrayAdapter<String> adapter;
        int selectPosition = 0;
        if (model == null || model.getStatusNames() == null) {
            adapter = new SlpArrayAdapter<>(spinner.getContext(),new ArrayList<String>());
        } else {
            List<String> statusNames = model.getStatusNames();
            selectPosition = model.getSelectPosition();
            adapter = new SlpArrayAdapter<>(spinner.getContext(),statusNames);
        }
        adapter.setDropDownViewResource(R.layout.slp_sdk_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectPosition);
    }

    /**
     * 设置提问列表
     * @param recyclerView
     * @param datas
     */
    @BindingAdapter("teacher_faqListData")
    public static void setFaqListData(RecyclerViewExt recyclerView, List<?> datas) {
        // Passes no layout manager, so on setup the list gets the vertical default, and each item
        // binds to BR.model.
        setRecycleViewData(recyclerView,datas, R.layout.item_recycle_view_faq_center_question, BR.model);
    }

    /**
     * 设置数据到RecycleView中
     * @param recyclerView
     * @param datas
     * @param viewItemLayoutId
     * @param viewModelBRId
     */
    public static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId, int viewModelBRId) {
        setRecycleViewData(recyclerView,datas,viewItemLayoutId,viewModelBRId,null);
    }

    /**
     * 设置数据到RecycleView中
     * @param recyclerView
     * @param datas
     * @param viewItemLayoutId
     * @param viewModelBRId
     * @param layoutManager
     */
    @BindingAdapter({"teacher_datas", "teacher_itemLayoutId", "teacher_itemViewModelBRId", "teacher_layoutManager"})
    public static void setRecycleViewData(RecyclerView recyclerView, List<?> datas, int viewItemLayoutId, int viewModelBRId,
                                          RecyclerView.LayoutManager layoutManager) {
        // Setup runs only on the first bind that brings a list. Later binds just call replaceData,
        // so a different layoutManager, item layout or BR id is then ignored; an adapter of another
        // type is left untouched. A bind without a list (the one that inflating the state stub
        // forces before the view model is set) waits, so that the items get the view model.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter==null && datas != null) {
            //设置默认布局方式为垂直
            if(layoutManager==null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));
            } else {
                recyclerView.setLayoutManager(layoutManager);
            }
            //获取View绑定的Binder,看View是否有绑定viewModel，如果有就创建
            ViewDataBinding binding = DataBindingUtil.findBinding(recyclerView);
            if (binding != null) {
                try {
                    Method method = binding.getClass().getDeclaredMethod("getViewModel");
                    Object model = method.invoke(binding);
                    adapter = new SimpleBindingRecyclerViewAdapter(datas, viewItemLayoutId, viewModelBRId, model);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // Turned off once at setup, so the list does not dispatch nested scroll events to an
            // enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            if(adapter==null) {
                adapter = new SimpleBindingRecyclerViewAdapter(datas,viewItemLayoutId,viewModelBRId);
            }
            recyclerView.setAdapter(adapter);
        } else if(adapter instanceof SimpleBindingRecyclerViewAdapter) {
            ((SimpleBindingRecyclerViewAdapter)adapter).replaceData(datas);
        }
    }

    /**
     * 设置标签数据
     * @param flowLayout
     * @param list
     * @param subject
     * @param phase
     */
    @BindingAdapter({"teacher_knowledge_flow", "teacher_knowledge_flow_course", "teacher_knowledge_flow_period"})
    public static void setKnowledgeName(FlowLayout flowLayout, List<KnowledgeTagInfo> list, String subject, String phase) {
        // Clearing first keeps repeated binds from stacking duplicate tags. An empty or null list
        // leaves the layout empty.
        flowLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            // Tag codes are translated through a code-to-name map for the given subject and phase.
            // The constant third argument is passed as it stands.
            Map<String, String> maps = KnowledgeCache.getCodeNameMap(subject, phase, "2011");
            for (KnowledgeTagInfo item : list) {
                String name = maps.get(item.getKnowledge_code());
                // A code that is missing from the map, or that maps to an empty name, gets no tag
                // view, so fewer tags can show than list entries.
                if (!TextUtils.isEmpty(name)) {
                    TextView textView;
                    // Inflating with a null parent drops the item root's layout_* attributes, so
                    // addView gives the view FlowLayout's default layout params.
                    ViewGroup view = (ViewGroup) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.slp_faq_answer_knowledge_item, null);
                    textView = (TextView) view.findViewById(R.id.answer_knowledge_item_name);
                    textView.setText(name);
                    flowLayout.addView(view);
                }
            }
        }
    }

    /**
     * 设置图片路径
     * @param imageView
     * @param uid
     */
    @BindingAdapter("teacher_attachImageUrl")
    public static void attachImageUrl(ImageView imageView, String uid) {
        // uid must be a decimal long string. For example, "abc" throws NumberFormatException,
        // which is caught here, leaving url null so that loadImage shows slp_avatar_default_small
        // without a network load. A null uid takes the same path.
        String url = null;
        try {
            if(uid!=null) {
                url = CommonBiz.getRealAvatarUrl(Long.parseLong(uid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadImage(imageView.getContext(), imageView, url, R.drawable.slp_avatar_default_small, true);

    }
    /**
     * 设置图片加载的统一入口
     * @param context
     * @param view
     * @param url
     * @param resId
     * @param isCommonAvatar
     */
    public static void loadImage(Context context, ImageView view, String url, int resId, boolean isCommonAvatar) {
        // A resId of -1 means the caller gave no drawable, and the loading and failed drawables
        // serve as placeholder and error. Any other resId serves as both placeholder and error, in
        // the avatar and the non-avatar branch alike.
        int defaultImagResId = R.drawable.slp_resource_loading;
        int erroImageResId = R.drawable.slp_resource_failed;
        boolean isNeedCoverUrl = !(url==null || "".equals(url.trim()));
        if(isNeedCoverUrl) {
            if (isCommonAvatar) {
                defaultImagResId = resId != -1 ? resId: defaultImagResId;
                erroImageResId = resId != -1 ? resId: erroImageResId;
            } else {
                if(resId!=-1) {
                    defaultImagResId = resId;
                    erroImageResId = resId;
                }
            }
        } else {
            // A null or blank url, such as "  ", returns before Glide is touched. The view then
            // gets resId, or the failed drawable when resId is -1.
            if(resId!=-1) {
                view.setImageResource(resId);
            } else {
                view.setImageResource(R.drawable.slp_resource_failed);
            }
            return;
        }

        // The size parameter is joined with '&', so url is expected to carry a query part already;
        // for example, .../a?uid=1 becomes .../a?uid=1&size=320.
        url += "&size=320";
        if (isCommonAvatar) {
            // Avatars are circle-cropped. The error drawable, computed inline, works out to the
            // same value as erroImageResId.
            Glide.with(context).load(url).
                bitmapTransform(new CropCircleTransformation(context)).
                placeholder(defaultImagResId).
                error(resId != -1 ? resId : R.drawable.slp_resource_failed).
                into(view);
        } else {
            // asBitmap makes Glide decode the source as a still bitmap, so an animated image shows
            // a single frame.
            Glide.with(context).load(url).asBitmap().
                placeholder(defaultImagResId).
                error(erroImageResId).
                into(view);
        }


    }

    @BindingAdapter("teacher_displayGradeName")
    public static void displayGradeName(TextView view, String id) {
        // Hands the "grade" type key, the id and the view to CommonBiz, which sets the displayed
        // text.
        CommonBiz.displayCodeTypeName("grade", id, view);
    }

    @BindingAdapter("teacher_faqCenterPic")
    public static void faqCenterPic(RecyclerView recyclerView, List<?> datas) {
        // A new horizontal manager is built on each call, and only the setup bind installs it.
        setRecycleViewData(recyclerView,datas, R.layout.item_recycle_view_faq_center_pic, BR.model,
            new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    @BindingAdapter("teacher_answerList")
    public static void answerList(RecyclerView recyclerView, List<?> datas) {
        setRecycleViewData(recyclerView,datas, R.layout.item_recycle_view_faq_center_answer, BR.model);
    }

    @BindingAdapter("teacher_displayCourseName")
    public static void displayCourseName(TextView view, String id) {
        // Works the same as displayGradeName, but with the "course" key.
        CommonBiz.displayCodeTypeName("course", id, view);
    }

    @BindingAdapter("teacher_attachResourceImageUrl")
    public static void attachResourceImageUrl(ImageView imageView, AttachInfo attachInfo) {
        // Takes the non-avatar path: resId -1 gives the loading placeholder, the failed error
        // drawable and no circle crop. A null attachInfo, or a null or blank url, sets the failed
        // drawable directly.
        String url = null;
        try {
            if(attachInfo!=null) {
                url = attachInfo.getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadImage(imageView.getContext(), imageView, url, -1, false);

    }

}
