/*
 * Binds a filter panel (back button, title text, a RecyclerView and two clickable text views) to a
 * FaqCenterViewModel. Changes reported by the view model and its observable fields set bits in a
 * shared dirty mask. requestRebind leads to executeBindings, which takes and clears that mask
 * under the lock and refreshes only the views whose bits are set. Click wrappers built in the
 * constructor call back into _internalCallbackOnClick with source ids 1 to 3. Instances come from
 * the inflate or bind factories, and setViewModel supplies the data.
 */
package com.nd.slp.faq.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.vm.FaqCenterViewModel;

/**
 * Implements the click Listener interface so each OnClickListener wrapper created in the
 * constructor can forward its click, tagged with a source id, back into this object.
 */
public class SlpLayoutFaqCenterFilterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because this layout has no included layouts and no views found only by
     * id, so mapBindings fills its slots only from tagged views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibtnBack;
    /**
     * The root, list and two action text views stay private; only ibtnBack and tvTitle are exposed
     * to callers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private FaqCenterViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SlpLayoutFaqCenterFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, local field ids 0 to 4, are used by updateRegistration and routed
        // through onFieldChange.
        super(bindingComponent, root, 5);
        // Six views map into bindings[0..5]. Index 1 is the back button, 2 the title, 3 the list,
        // and 4 and 5 the action text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibtnBack = (android.widget.ImageButton) bindings[1];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.ibtnBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback229 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback228 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback230 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The first pass must attach listeners and read every value, so the whole binding is
        // marked dirty here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x20 rather than OR-ing. That bit is inside every mask tested by
                // executeBindings (0x3f, 0x36, 0x39, 0x20), so it alone forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending; executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 260 is the id this binding uses for its viewModel variable. Any other id returns false,
        // so the caller learns the variable is not held here.
        if (260 == variableId) {
            setViewModel((FaqCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FaqCenterViewModel viewModel) {
        // Slot 4 watches the view model object itself, so changes it reports reach
        // onChangeViewModel.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 lies in both 0x36 and 0x39, so a new view model refreshes both the list and
            // the title. Bit 0x20 is not set, so listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. A true result means a dirty
        // bit was set. Each handler reacts only when fieldId is 0 and ignores other property ids.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinalFiler((android.databinding.ObservableField<com.nd.slp.faq.teacher.vm.FaqCenterFilter>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterItems((android.databinding.ObservableList<com.nd.slp.faq.teacher.vm.FaqCenterFilter>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterItemBRId((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFinalFilerGet((com.nd.slp.faq.teacher.vm.FaqCenterFilter) object, fieldId);
            case 4 :
                return onChangeViewModel((FaqCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFinalFiler(android.databinding.ObservableField<com.nd.slp.faq.teacher.vm.FaqCenterFilter> ViewModelFinalFiler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterItems(android.databinding.ObservableList<com.nd.slp.faq.teacher.vm.FaqCenterFilter> ViewModelFilterItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterItemBRId(android.databinding.ObservableField<java.lang.Integer> ViewModelFilterItemBRId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the FaqCenterFilter currently inside finalFiler. Changes to it set 0x8, which
     * only the title section tests.
     */
    private boolean onChangeViewModelFinalFilerGet(com.nd.slp.faq.teacher.vm.FaqCenterFilter ViewModelFinalFilerGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared atomically, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.slp.faq.teacher.vm.FaqCenterFilter viewModelFinalFilerGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelFilterItemBRId = null;
        java.lang.Integer viewModelFilterItemBRIdGet = null;
        java.lang.String viewModelFinalFilerFilterName = null;
        android.databinding.ObservableField<com.nd.slp.faq.teacher.vm.FaqCenterFilter> viewModelFinalFiler = null;
        android.databinding.ObservableList<com.nd.slp.faq.teacher.vm.FaqCenterFilter> viewModelFilterItems = null;
        int viewModelFilterItemBRIdJavaLangObjectNullViewModelFilterItemBRIdInt0 = 0;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelGetFilterLayoutMananger = null;
        FaqCenterViewModel viewModel = mViewModel;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The list depends on filterItems (0x2), filterItemBRId (0x4), the view model (0x10)
            // and full invalidation (0x20).
            if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFilterLayoutMananger()
                        viewModelGetFilterLayoutMananger = viewModel.getFilterLayoutMananger();
                        // read viewModel.filterItems
                        viewModelFilterItems = viewModel.filterItems;
                        // read viewModel.filterItemBRId
                        viewModelFilterItemBRId = viewModel.filterItemBRId;
                    }
                // Re-registers slots 1 and 2 against the fields now held by the view model, so
                // listening moves with a new view model. When viewModel is null, both are
                // registered with null.
                updateRegistration(1, viewModelFilterItems);
                updateRegistration(2, viewModelFilterItemBRId);


                // Repeats the test just passed, so it always holds here.
                if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModelFilterItemBRId != null) {
                        // read viewModel.filterItemBRId.get()
                        viewModelFilterItemBRIdGet = viewModelFilterItemBRId.get();
                    }

                    // unbox viewModel.filterItemBRId.get(), 0 when null
                    viewModelFilterItemBRIdJavaLangObjectNullViewModelFilterItemBRIdInt0 = android.databinding.DynamicUtil.safeUnbox(viewModelFilterItemBRIdGet);
                }
            }
            // The title depends on finalFiler (0x1), the filter it holds (0x8), the view model
            // (0x10) and full invalidation (0x20). For example, a change with only 0x1 fails the
            // 0x36 test, so the list is left alone while the title is updated.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finalFiler
                        viewModelFinalFiler = viewModel.finalFiler;
                    }
                updateRegistration(0, viewModelFinalFiler);


                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModelFinalFiler != null) {
                        // read viewModel.finalFiler.get()
                        viewModelFinalFilerGet = viewModelFinalFiler.get();
                    }
                    // Listening moves to whichever filter finalFiler now holds, so a later change
                    // reported by that filter re-runs this section.
                    updateRegistration(3, viewModelFinalFilerGet);


                            // filterName stays null when the view model, finalFiler or its current
                            // value is null, and the title is then set from null.
                            if (viewModelFinalFilerGet != null) {
                                // read viewModel.finalFiler.get().filterName
                                viewModelFinalFilerFilterName = viewModelFinalFilerGet.filterName;
                            }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelFinalFilerFilterName);
        }
        // Listeners are attached only when bit 0x20 is set, as it is on the first pass after
        // invalidateAll, not on a view model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ibtnBack.setOnClickListener(mCallback228);
            this.mboundView4.setOnClickListener(mCallback229);
            this.mboundView5.setOnClickListener(mCallback230);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Hands the list, the item layout, the item variable id and the view model's layout
            // manager to the shared adapter helper whenever any list input changes.
            com.nd.slp.faq.teacher.BindingAdapterUtil.setRecycleViewData(this.mboundView3, viewModelFilterItems, R.layout.slp_item_recycleview_faq_center_filter, viewModelFilterItemBRIdJavaLangObjectNullViewModelFilterItemBRIdInt0, viewModelGetFilterLayoutMananger);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.getView()
        com.nd.slp.faq.teacher.FaqCenterActivity viewModelGetView = null;
        // viewModel
        FaqCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getView() != null
        boolean viewModelGetViewJavaLangObjectNull = false;



        // mViewModel is read once above, so a setViewModel racing with the click cannot swap the
        // model partway through.
        switch(sourceId) {
            // Back button: asks the view model's FaqCenterActivity to close the filter. Nothing
            // happens when the view model or its view is null.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getView()
                    viewModelGetView = viewModel.getView();
                    // viewModel.getView() != null
                    viewModelGetViewJavaLangObjectNull = (viewModelGetView) != (null);
                    if (viewModelGetViewJavaLangObjectNull) {


                        viewModelGetView.closeFilter();
                    }
                }
                break;
            }
            // mboundView4: calls filterReset on the view model, if one is set.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.filterReset();
                }
                break;
            }
            // mboundView5: calls filterOk on the view model, if one is set.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.filterOk();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the filter layout and returns its binding. With attachToRoot
        // true, the views are added to root.
        return (SlpLayoutFaqCenterFilterBinding)android.databinding.DataBindingUtil.<SlpLayoutFaqCenterFilterBinding>inflate(inflater, R.layout.slp_layout_faq_center_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(R.layout.slp_layout_faq_center_filter, null, false), bindingComponent);
    }
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpLayoutFaqCenterFilterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view inflated from another layout is
        // rejected with a RuntimeException that reports the tag it found.
        if (!"layout/slp_layout_faq_center_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpLayoutFaqCenterFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.finalFiler
        flag 1 (0x2L): viewModel.filterItems
        flag 2 (0x4L): viewModel.filterItemBRId
        flag 3 (0x8L): viewModel.finalFiler.get()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
