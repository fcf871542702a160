/*
 * Binds one subscribe-time layout to a SetMasterSubscribeTimeVm: a date text, previous and next
 * arrows whose visibility follows two Boolean fields, and a FlowLayout filled from the ranges of
 * the current subscribe bean. Each observable the view model exposes has a listener slot from 0 to
 * 4. A change in one sets a matching bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears the bits and refreshes only the views whose mask they hit. Clicks on the
 * arrows go through two numbered callbacks into _internalCallbackOnClick, which forwards to the
 * view model's fragment. Instances come from the inflate and bind factories, which check the root
 * view's layout tag.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BindingAdapterUtil;

public class SlpFragmentSetMasterSubscribeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array; only swipeLayout gets an entry, at index 5,
     * while the views at indexes 0 to 4 are located without one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView previousView;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView nextView;
    @NonNull
    private final com.wefika.flowlayout.FlowLayout flowLayout;
    /**
     * Public so callers can reach the refresh layout; no binding expression updates it, and the
     * constructor leaves its tag alone.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    // variables
    @Nullable
    private SetMasterSubscribeTimeVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * mCallback26 carries callback id 1 and is attached to previousView; mCallback27 carries id 2
     * and is attached to nextView; _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passes 5 as the number of observable listener slots, matching cases 0 to 4 in onFieldChange,
     * and asks mapBindings for 6 views, indexes 0 to 5.
     */
    public SlpFragmentSetMasterSubscribeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been located, and the same is done for each view
        // that a binding expression updates.
        this.rootLayout.setTag(null);
        this.previousView = (android.widget.TextView) bindings[1];
        this.previousView.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.nextView = (android.widget.TextView) bindings[3];
        this.nextView.setTag(null);
        this.flowLayout = (com.wefika.flowlayout.FlowLayout) bindings[4];
        this.flowLayout.setTag(null);
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners must already exist at this point, because the first bind attaches them
        // under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x20 rather than OR-ing it in; every mask in executeBindings
        // includes 0x20, so all sections run, including the click-listener attachment that only
        // this bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the initial -1 value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 260 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (260 == variableId) {
            setViewModel((SetMasterSubscribeTimeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SetMasterSubscribeTimeVm ViewModel) {
        // Puts the new view model in slot 4 so its notifications reach onChangeViewModel. Bit 0x10
        // is in every refresh mask except the click-listener one, so swapping the model refreshes
        // all four view updates.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id, 260, that setVariable accepts.
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public SetMasterSubscribeTimeVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from listener slot N to the handler for that field; an unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlowItemBRId((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDisplayLeftArrow((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSubscribe((android.databinding.ObservableField<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDisplayRightArrow((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((SetMasterSubscribeTimeVm) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets its own bit: 0x1 flow item id, 0x2 left
     * arrow, 0x4 current subscribe, 0x8 right arrow, 0x10 the view model itself. Returning true
     * lets the base class schedule a rebind.
     */
    private boolean onChangeViewModelFlowItemBRId(android.databinding.ObservableField<Integer> ViewModelFlowItemBRId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisplayLeftArrow(android.databinding.ObservableField<Boolean> ViewModelIsDisplayLeftArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSubscribe(android.databinding.ObservableField<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean> ViewModelCurrentSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisplayRightArrow(android.databinding.ObservableField<Boolean> ViewModelIsDisplayRightArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SetMasterSubscribeTimeVm ViewModel, int fieldId) {
        // Any fieldId other than 0 is ignored, so such a notification refreshes nothing here.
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
        // Takes and clears the flags under the lock, so a change that arrives during the refresh
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFlowItemBRIdGet = 0;
        boolean viewModelIsDisplayRightArrowGet = false;
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean viewModelCurrentSubscribeGet = null;
        boolean viewModelIsDisplayLeftArrowGet = false;
        android.databinding.ObservableField<Boolean> viewModelIsDisplayLeftArrow = null;
        int viewModelFlowItemBRIdDp85 = 0;
        java.util.List<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range> viewModelCurrentSubscribeGetRanges = null;
        android.databinding.ObservableField<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean> viewModelCurrentSubscribe = null;
        android.databinding.ObservableField<Boolean> viewModelIsDisplayRightArrow = null;
        int viewModelIsDisplayRightArrowViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<Integer> viewModelFlowItemBRId = null;
        java.lang.String viewModelCurrentSubscribeGetDateStr = null;
        java.lang.Boolean viewModelIsDisplayLeftArrowGet1 = null;
        com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm viewModel = mViewModel;
        int viewModelIsDisplayLeftArrowViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelIsDisplayRightArrowGet1 = null;
        java.lang.Integer viewModelFlowItemBRIdGet1 = null;

        // 0x3f covers all six bits. For example, after only isDisplayLeftArrow changes, dirtyFlags
        // is 0x2: the 0x35 and 0x38 masks miss, 0x32 hits, and only previousView's visibility is
        // reapplied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 = 0x20|0x10|0x4|0x1: the flow item id and the current subscribe are read
            // together because both feed the FlowLayout call.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flowItemBRId
                        viewModelFlowItemBRId = viewModel.flowItemBRId;
                        // read viewModel.dp(85)
                        viewModelFlowItemBRIdDp85 = viewModel.dp(85);
                        // read viewModel.currentSubscribe
                        viewModelCurrentSubscribe = viewModel.currentSubscribe;
                    }
                // Points slots 0 and 2 at the fields the model holds now; with a null model both
                // get null, and the values below fall back to 0 and null.
                updateRegistration(0, viewModelFlowItemBRId);
                updateRegistration(2, viewModelCurrentSubscribe);


                if (viewModelFlowItemBRId != null) {
                    // read viewModel.flowItemBRId.get()
                    viewModelFlowItemBRIdGet1 = viewModelFlowItemBRId.get();
                }
                if (viewModelCurrentSubscribe != null) {
                    // read viewModel.currentSubscribe.get()
                    viewModelCurrentSubscribeGet = viewModelCurrentSubscribe.get();
                }


                // read android.databinding.DynamicUtil.safeUnbox(viewModel.flowItemBRId.get())
                viewModelFlowItemBRIdGet = android.databinding.DynamicUtil.safeUnbox(viewModelFlowItemBRIdGet1);


                // A null bean leaves ranges null, and that null list is still passed to
                // setFlowViewItem.
                if (viewModelCurrentSubscribeGet != null) {
                    // read viewModel.currentSubscribe.get().getRanges()
                    viewModelCurrentSubscribeGetRanges = viewModelCurrentSubscribeGet.getRanges();
                }


                // The date text depends only on currentSubscribe, so a change in the flow item id
                // alone (0x1) skips this read.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelCurrentSubscribeGet != null) {
                            // read viewModel.currentSubscribe.get().getDateStr()
                            viewModelCurrentSubscribeGetDateStr = viewModelCurrentSubscribeGet.getDateStr();
                        }
                }
            }
            // 0x32 = 0x20|0x10|0x2; safeUnbox turns a null Boolean into false, so a missing value
            // hides the left arrow.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisplayLeftArrow
                        viewModelIsDisplayLeftArrow = viewModel.isDisplayLeftArrow;
                    }
                updateRegistration(1, viewModelIsDisplayLeftArrow);


                if (viewModelIsDisplayLeftArrow != null) {
                    // read viewModel.isDisplayLeftArrow.get()
                    viewModelIsDisplayLeftArrowGet1 = viewModelIsDisplayLeftArrow.get();
                }


                // read android.databinding.DynamicUtil.safeUnbox(viewModel.isDisplayLeftArrow.get())
                viewModelIsDisplayLeftArrowGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsDisplayLeftArrowGet1);
                // Records the chosen branch in the local copy only; mDirtyFlags was already
                // cleared and is not touched.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsDisplayLeftArrowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isDisplayLeftArrow.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsDisplayLeftArrowViewVISIBLEViewINVISIBLE = ((viewModelIsDisplayLeftArrowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Same steps for the right arrow under 0x38 = 0x20|0x10|0x8, with the branch recorded
            // in bits 0x80 and 0x40.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisplayRightArrow
                        viewModelIsDisplayRightArrow = viewModel.isDisplayRightArrow;
                    }
                updateRegistration(3, viewModelIsDisplayRightArrow);


                if (viewModelIsDisplayRightArrow != null) {
                    // read viewModel.isDisplayRightArrow.get()
                    viewModelIsDisplayRightArrowGet1 = viewModelIsDisplayRightArrow.get();
                }


                // read android.databinding.DynamicUtil.safeUnbox(viewModel.isDisplayRightArrow.get())
                viewModelIsDisplayRightArrowGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsDisplayRightArrowGet1);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsDisplayRightArrowGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isDisplayRightArrow.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsDisplayRightArrowViewVISIBLEViewINVISIBLE = ((viewModelIsDisplayRightArrowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // INVISIBLE rather than GONE keeps the arrow's space in the layout when it is hidden.
            this.previousView.setVisibility(viewModelIsDisplayLeftArrowViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only when 0x20 is set, which happens after invalidateAll. A later
        // model swap keeps the same listeners, and they read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.previousView.setOnClickListener(mCallback26);
            this.nextView.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This also runs with a null date string, when the bean or the model is absent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelCurrentSubscribeGetDateStr);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.nextView.setVisibility(viewModelIsDisplayRightArrowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Rebuilds the FlowLayout from the ranges with the item layout, the flow item id, the
            // name "viewModel" and the value of viewModel.dp(85); with a null model the id and the
            // last argument are 0.
            BindingAdapterUtil.setFlowViewItem(this.flowLayout, viewModelCurrentSubscribeGetRanges, R.layout.slp_flowview_item_master_subscribe_set, viewModelFlowItemBRIdGet, "viewModel", viewModelFlowItemBRIdDp85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Id 1 (previous) calls setCurrentPage(true, curentPos) and id 2 (next) calls it with
        // false; both do nothing when the model or its fragment is null. curentPos is read when
        // the click happens, not when binding runs.
        switch(sourceId) {
            case 1: {
                boolean viewModelIsNotNull = false;
                com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm viewModel = mViewModel;

                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    boolean viewModelGetViewIsNotNull = false;
                    com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeFragment viewModelGetView = viewModel.getView();

                    viewModelGetViewIsNotNull = (viewModelGetView) != (null);
                    if (viewModelGetViewIsNotNull) {



                        // read viewModel.curentPos
                        int viewModelCurentPos = viewModel.curentPos;
                        viewModelGetView.setCurrentPage(true, viewModelCurentPos);
                    }
                }
                break;
            }
            case 2: {
                boolean viewModelIsNotNull = false;
                com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm viewModel = mViewModel;

                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {
                    boolean viewModelGetViewIsNotNull = false;
                    com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeFragment viewModelGetView = viewModel.getView();

                    viewModelGetViewIsNotNull = (viewModelGetView) != (null);
                    if (viewModelGetViewIsNotNull) {



                        // read viewModel.curentPos
                        int viewModelCurentPos = viewModel.curentPos;
                        viewModelGetView.setCurrentPage(false, viewModelCurentPos);
                    }
                }
                break;
            }
        }
    }
    // Inflate
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; root and attachToRoot are
        // handled as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding)DataBindingUtil.<SlpFragmentSetMasterSubscribeBinding>inflate(inflater, R.layout.slp_fragment_set_master_subscribe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.slp_fragment_set_master_subscribe, null, false), bindingComponent);
    }
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a view inflated from a
        // different layout, with a RuntimeException that names the tag found.
        if (!"layout/slp_fragment_set_master_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding(bindingComponent, view);
    }
}
