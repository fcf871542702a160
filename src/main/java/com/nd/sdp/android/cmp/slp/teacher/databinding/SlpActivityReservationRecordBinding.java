package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;

/**
 * Binds the reservation record screen: a status label that also toggles the filter (mboundView1),
 * the record list, the pull-to-refresh layout and a state layer stub that is inflated later. Dirty
 * bits: 0x1 currentStatusCode, 0x2 allRecords, 0x4 isExpandFilter, 0x8 the view model itself, 0x10
 * full invalidation.
 */
public class SlpActivityReservationRecordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by layout tag. Each value is the view's
        // slot in the bindings array, so a change here must keep the indices cast in the
        // constructor in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 3);
        sViewsWithIds.put(R.id.stub_common_state_layer, 4);
    }
    // views
    public final RecyclerViewExt recycleViewExt;
    public final ViewStubProxy stubCommonStateLayer;
    public final SwipeRefreshLayout swipeLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm mViewModel;
    // listeners
    private final View.OnClickListener mCallback19;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with the single
     * full-invalidation bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public SlpActivityReservationRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots (0 to 3) used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        // 5 views are indexed (0 to 4). Slots 0 to 2 come from layout tags, and slots 3 and 4 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the view, so it is cleared once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recycleViewExt = (RecyclerViewExt) bindings[2];
        this.recycleViewExt.setTag(null);
        this.stubCommonStateLayer = new ViewStubProxy((ViewStub) bindings[4]);
        // Ties the stub's own binding, once it is inflated, to this one. executeBindings then
        // forwards pending work to it.
        this.stubCommonStateLayer.setContainingBinding(this);
        this.swipeLayout = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask tested in executeBindings includes it. One pass
                // therefore rebinds everything, including the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (260 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm ViewModel) {
        // Slot 3 is re-pointed before the field is assigned. Whole-object notifications from the
        // new view model then set 0x8, and the previous one is no longer observed.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself, then requestRebind schedules executeBindings.
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStatusCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAllRecords((android.databinding.ObservableList<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory>) object, fieldId);
            case 2 :
                return onChangeViewModelIsExpandFilter((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeViewModelCurrentStatusCode(android.databinding.ObservableField<java.lang.String> ViewModelCurrentStatusCode, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the bit. Notifications for other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllRecords(android.databinding.ObservableList<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory> ViewModelAllRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpandFilter(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpandFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes that arrive while views are
            // being updated then mark bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemBRId = 0;
        java.lang.String viewModelGetStatusStrCurrentStatusCode = null;
        boolean isExpandFilterGet = false;
        android.databinding.ObservableList<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory> viewModelAllRecords = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentStatusCode = null;
        android.graphics.drawable.Drawable mboundView1DrawableRightIsExpandFilterDrawableMbo = null;
        com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm viewModel = mViewModel;
        int colorColor = 0;
        java.lang.Boolean isExpandFilterGet1 = null;
        java.lang.String viewModelCurrentStatusCodeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> isExpandFilter = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a full pass, a view model change or a status code change. Example: a new
            // currentStatusCode value sets only 0x1, which passes this mask but not 0x1a or 0x1c,
            // so only the status text is recomputed and set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentStatusCode
                        viewModelCurrentStatusCode = viewModel.currentStatusCode;
                    }
                    // This runs even when viewModel is null. A null field replaces the old
                    // registration, so the old field stops triggering rebinds.
                    updateRegistration(0, viewModelCurrentStatusCode);


                    if (viewModelCurrentStatusCode != null) {
                        // read viewModel.currentStatusCode.get()
                        viewModelCurrentStatusCodeGet = viewModelCurrentStatusCode.get();
                    }


                    // getStatusStr also receives a null code when the field or its value is
                    // missing. With no view model, the label text is set to null.
                    if (viewModel != null) {
                        // read viewModel.getStatusStr(viewModelCurrentStatusCodeGet)
                        viewModelGetStatusStrCurrentStatusCode = viewModel.getStatusStr(viewModelCurrentStatusCodeGet);
                    }
            }
            // 0x1a means a full pass, a view model change or a record list change. The list and
            // itemBRId are read together, so the list setter always gets a matching pair.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBRId
                        viewModelItemBRId = viewModel.itemBRId;
                        // read viewModel.allRecords
                        viewModelAllRecords = viewModel.allRecords;
                    }
                    updateRegistration(1, viewModelAllRecords);
            }
            // 0x1c means a full pass, a view model change or a filter flag change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpandFilter
                        isExpandFilter = viewModel.isExpandFilter;
                    }
                    updateRegistration(2, isExpandFilter);


                    // A missing field or a null value unboxes to false. That shows the "down" icon
                    // and the second color.
                    if (isExpandFilter != null) {
                        // read viewModel.isExpandFilter.get()
                        isExpandFilterGet1 = isExpandFilter.get();
                    }
                    // read viewModel.isExpandFilter.get()
                    isExpandFilterGet = android.databinding.DynamicUtil.safeUnbox(isExpandFilterGet1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isExpandFilterGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }



                    // read isExpandFilter.get() ? @drawable/slp_teacher_select_icon_up : @drawable/slp_teacher_select_icon_down
                    mboundView1DrawableRightIsExpandFilterDrawableMbo = ((isExpandFilterGet) ? (getDrawableFromResource(mboundView1, R.drawable.slp_teacher_select_icon_up)) : (getDrawableFromResource(mboundView1, R.drawable.slp_teacher_select_icon_down)));
                    // read isExpandFilter.get() ? 0xFF3FD1AD : 0xFF666666
                    colorColor = ((isExpandFilterGet) ? (0xFF3FD1AD) : (0xFF666666));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetStatusStrCurrentStatusCode);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, colorColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView1, mboundView1DrawableRightIsExpandFilterDrawableMbo);
        }
        // 0x10 is set only by invalidateAll. The listener is therefore attached on full passes
        // only, not when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each item uses slp_item_master_subscribe_record and receives its record under the
            // variable id from itemBRId. Without a view model, a null list and id 0 are passed.
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.setRecycleViewItem(this.recycleViewExt, viewModelAllRecords, R.layout.slp_item_master_subscribe_record, viewModelItemBRId, "viewModel");
        }
        // The stub binding exists only after the stub has been inflated. Until then there is
        // nothing to forward.
        if (stubCommonStateLayer.getBinding() != null) {
            executeBindingsOn(stubCommonStateLayer.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel
        com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getView()
        com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity viewModelView = null;
        // viewModel.getView() != null
        boolean viewModelViewJavaLangObjectNull = false;



        // Clicks are ignored when no view model is set or its view is null. Otherwise the clicked
        // view is passed to onFilterExpand.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelView = viewModel.getView();

            viewModelViewJavaLangObjectNull = (viewModelView) != (null);
            if (viewModelViewJavaLangObjectNull) {




                viewModelView.onFilterExpand(callbackArg_0);
            }
        }
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @return The Binding object for the given View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The Binding object for the given View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the layout parameters declared on the layout's root are not applied.
        return bind(inflater.inflate(R.layout.slp_activity_reservation_record, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param root The ViewGroup that a View will be returned from.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @return The Binding object for the given View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param root The ViewGroup that a View will be returned from.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The Binding object for the given View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpActivityReservationRecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_activity_reservation_record, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the given root View to an Binding.
     * @param view The root View matched to an Binding. 
     * @return The Binding class for the root View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root View to an Binding.
     * @param view The root View matched to an Binding. 
     * @param bindingComponent The DataBindingComponent to use with this 
     *                         binding.
     * @return The Binding class for the root View.
     */
    @NonNull
    public static SlpActivityReservationRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!"layout/slp_activity_reservation_record_0".equals(view.getTag())) {
            // Thrown when the view was not inflated from slp_activity_reservation_record, because
            // the view indices would not match.
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityReservationRecordBinding(bindingComponent, view);
    }
}
