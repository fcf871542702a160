/*
 * Binds one favorites list row to a BaseFavoriteResponse model and a FavoritesViewModel: the root
 * RelativeLayout holds an ImageView select icon, a FlowLayout that shows the item and a
 * FrameLayout overlay. Setters and observable changes each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and recomputes only the values whose
 * inputs changed. The view model is observed together with its selectItems list and isEditMode
 * field, so selecting an item or toggling edit mode refreshes the icon without the model being set
 * again. Clicks and long clicks arrive through four numbered listeners and are passed to the
 * current view model with the current model.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;
import com.nd.slp.favorites.vm.FavoritesViewModel;

import java.util.List;

/**
 * Implements both listener callbacks so the four listener objects made in the constructor can
 * route every event back here by source id.
 */
public class RecycelviewItemSlpFavoritesCommonBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending changes: 0x1 selectItems list, 0x2 isEditMode field, 0x4 view model, 0x8
     * model, 0x10 full rebind. It starts at -1 until the constructor's invalidateAll replaces it
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private FavoritesViewModel mViewModel;
    /**
     * Source id 1, a click on the select icon, which ends in selectItem.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Source id 3, a long click on the flow layout, which ends in onItemLongClick.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback130;
    @Nullable
    private BaseFavoriteResponse mModel;
    /**
     * Source id 2, a click on the flow layout, which ends in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Source id 4, a long click on the overlay, which also ends in onItemLongClick.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback131;

    public RecycelviewItemSlpFavoritesCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching the local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the four views of the layout by index; both lookup tables are null, so there
        // are no includes or extra id'd views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its tag cleared, and setRootTag then gives the root this
        // binding's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.wefika.flowlayout.FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 1);
        mCallback129 = new OnClickListener(this, 2);
        mCallback130 = new OnLongClickListener(this, 3);
        mCallback131 = new OnLongClickListener(this, 4);
        // Schedules the first full bind, which attaches the listeners and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits can be dropped because 0x10 alone matches
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 139 and 260 are the ids that setModel and setViewModel announce through
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable is
        // not part of this layout.
        if (139 == variableId) {
            setModel((BaseFavoriteResponse) variable);
        }
        else if (260 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is not registered for observation; only calling this setter marks bit 0x8.
     */
    public void setModel(@Nullable BaseFavoriteResponse Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public BaseFavoriteResponse getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        // Registers the new view model as local field 2 before storing it, so its own change
        // events later set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FavoritesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered observable fired; each handler marks its bit only
        // when fieldId is 0 and returns false for any other property id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectItems((ObservableList<BaseFavoriteResponse>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditMode((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((FavoritesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectItems(ObservableList<BaseFavoriteResponse> ViewModelSelectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(ObservableField<Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FavoritesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock, so changes arriving during this pass
        // set fresh bits and cause another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIndex = 0;
        BaseFavoriteResponse model = mModel;
        // UI 是否置顶
        boolean isTop = false;
        // 选择按钮图标
        android.graphics.drawable.Drawable modelSelectDrawableIcJavaLangObjectSelectIc = null;
        // Item 背景图标
        android.graphics.drawable.Drawable boolean1DrawableSlpFavoriteItemTopSelectorDrawableSlpFavoriteItemSelector = null;
        // 无效 Item 遮罩
        int isValid0ViewVISIBLEViewGONE = 0;
        // model is valid
        boolean modelIsValid = false;
        FavoritesViewModel viewModel = mViewModel;
        // 是否是选择状态
        boolean itemSelectVO = false;
        List viewModelItemJavaUtilCollectionsSingletonModel = null;
        int viewModelFavoritesItemLayoutId = 0;
        int viewModelEditModeVisibility = 0;
        int viewModelItemBRId = 0;
        android.databinding.ObservableList<BaseFavoriteResponse> viewModelSelectItems = null;
        String viewModelTransferViewModelName = null;
        android.databinding.ObservableField<Boolean> viewModelIsEditMode = null;
        Boolean viewModelIsEditModeGet = null;


        // 0x1f covers all five input bits; if none is set, nothing in this block is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Flow content depends on the view model, the model and a full rebind (mask 0x1c);
                // for example, a new model with dirtyFlags 0x8 rebuilds the list from
                // wrapItemToList.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBRId
                            viewModelItemBRId = viewModel.itemBRId;
                            // read viewModel.wrapItemToList(model)
                            viewModelItemJavaUtilCollectionsSingletonModel = viewModel.wrapItemToList(model);
                            // read viewModel.getFavoritesItemLayoutId()
                            viewModelFavoritesItemLayoutId = viewModel.getFavoritesItemLayoutId();
                            // read viewModel.getTransferViewModelName()
                            viewModelTransferViewModelName = viewModel.getTransferViewModelName();
                        }
                }


                // The selection state needs the list, the view model and the model (mask 0x1d,
                // e.g. 0x1 when the list changes).
                if ((dirtyFlags & 0x1dL) != 0) {


                        if ((dirtyFlags & 0x1dL) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.selectItems
                                    viewModelSelectItems = viewModel.selectItems;
                                }
                            // selectItems is registered again as field 0 on each pass, so a
                            // replaced list object is the one observed.
                            updateRegistration(0, viewModelSelectItems);

                                // With no view model, itemSelectVO stays false and the normal,
                                // unselected icon is shown.
                                if (viewModel != null) {
                                    // read viewModel.isSelect(viewModelSelectItems, model)
                                    itemSelectVO = viewModel.isSelect(viewModelSelectItems, model);
                                }
                            if((dirtyFlags & 0x1dL) != 0) {
                                if(itemSelectVO) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }


                                // read viewModel.isSelect(viewModelSelectItems, model) ? @drawable/slp_favorite_ic_btn_selected : @drawable/slp_favorite_ic_btn_select_normal
                                modelSelectDrawableIcJavaLangObjectSelectIc = itemSelectVO ? getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_selected) : getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_select_normal);
                        }
                }
                // Edit mode is recomputed for the field, the view model or a full rebind (mask
                // 0x16).
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEditMode
                            viewModelIsEditMode = viewModel.isEditMode;
                        }
                    // Registers the current isEditMode field as local field 1 so its changes set
                    // bit 0x2.
                    updateRegistration(1, viewModelIsEditMode);


                        if (viewModelIsEditMode != null) {
                            // read viewModel.isEditMode.get()
                            viewModelIsEditModeGet = viewModelIsEditMode.get();
                        }
                    // read DynamicUtil.safeUnbox(viewModel.isEditMode.get())
                    viewModelIsEditModeGet = DynamicUtil.safeUnbox(viewModelIsEditModeGet);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelIsEditModeGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read DynamicUtil.safeUnbox(viewModel.isEditMode.get()) ? View.VISIBLE : View.GONE
                    viewModelEditModeVisibility = viewModelIsEditModeGet ? View.VISIBLE : View.GONE;
                }
        }
        // Values that depend on the model alone, recomputed for bit 0x8 or 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                // A null model leaves isTop and modelIsValid false, giving the normal background
                // and a visible overlay.
                if (model != null) {
                    // read model.isTop()
                    isTop = model.isTop();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(isTop) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read model.isTop() ? @drawable/slp_favorite_item_top_selector : @drawable/slp_favorite_item_selector
                boolean1DrawableSlpFavoriteItemTopSelectorDrawableSlpFavoriteItemSelector = isTop ? getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_top_selector) : getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_selector);



                if (model != null) {
                    // read model.isIs_valid()
                    modelIsValid = model.isIs_valid();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(!modelIsValid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !model.isIs_valid() ? View.VISIBLE : View.GONE
                isValid0ViewVISIBLEViewGONE = !modelIsValid ? View.VISIBLE : View.GONE;
        }
        // Each result is applied under the same mask it was computed under, so views whose inputs
        // did not change are left untouched.
        if ((dirtyFlags & 0x1dL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelSelectDrawableIcJavaLangObjectSelectIc);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setVisibility(viewModelEditModeVisibility);
        }
        // Listeners are attached only on a full rebind; they read mModel and mViewModel when
        // fired, so swapping either needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback128);
            this.mboundView2.setOnClickListener(mCallback129);
            this.mboundView2.setOnLongClickListener(mCallback130);
            this.mboundView3.setOnLongClickListener(mCallback131);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, boolean1DrawableSlpFavoriteItemTopSelectorDrawableSlpFavoriteItemSelector);
            this.mboundView3.setVisibility(isValid0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // modelIndex stays 0 in this class; the list, layout id, variable id and name all come
            // from the view model and are null or 0 without one.
            BindingAdapterUtil.setFlowViewItem(this.mboundView2, viewModelItemJavaUtilCollectionsSingletonModel, viewModelFavoritesItemLayoutId, viewModelItemBRId, viewModelTransferViewModelName, modelIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseFavoriteResponse model = mModel;
        FavoritesViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Source 1 goes to selectItem and source 2 to onItemClick; any other id is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectItem(model);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(model);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FavoritesViewModel viewModel = mViewModel;
        BaseFavoriteResponse model = mModel;
        boolean modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel = false;
        boolean modelJavaLangObjectNull = false;
        boolean viewModelItemLongClickModel = false;
        boolean viewModelItemClickModel = false;



        // Long-click sources 3 and 4 both return the result of onItemLongClick, which tells the
        // view whether the event was consumed; with no view model, or any other id, the result is
        // false.
        switch(sourceId) {
            case 3: {
                modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel = false;
                // Fields are read again here, so the view model and model used are the ones
                // current when the event is dispatched.
                viewModel = mViewModel;
                model = mModel;
                // viewModel != null
                modelJavaLangObjectNull = (viewModel) != (null);




                if (modelJavaLangObjectNull) {


                    // viewModel.onItemLongClick(model)
                    viewModelItemLongClickModel = viewModel.onItemLongClick(model);
                    modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel = viewModelItemLongClickModel;
                }
                return modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel;
            }
            case 4: {
                modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel = false;
                viewModel = mViewModel;
                model = mModel;
                // viewModel != null
                modelJavaLangObjectNull = (viewModel) != (null);




                if (modelJavaLangObjectNull) {


                    // viewModel.onItemLongClick(model)
                    viewModelItemClickModel = viewModel.onItemLongClick(model);
                    modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel = viewModelItemClickModel;
                }
                return modelJavaLangObjectNullViewModelItemSelectJavaLangObjectModel;
            }
            default: {
                return false;
            }
        }
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this row's layout into the optional parent and lets DataBindingUtil create the
        // binding.
        return (RecycelviewItemSlpFavoritesCommonBinding)DataBindingUtil.<RecycelviewItemSlpFavoritesCommonBinding>inflate(inflater, R.layout.recycelview_item_slp_favorites_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.recycelview_item_slp_favorites_common, null, false), bindingComponent);
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecycelviewItemSlpFavoritesCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws RuntimeException before any field is set.
        if (!"layout/recycelview_item_slp_favorites_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecycelviewItemSlpFavoritesCommonBinding(bindingComponent, view);
    }
}
