/*
 * Binds a fragment layout made of a frame root, a text view, a RecyclerViewExt inside a swipe
 * layout and a view stub to a MasterSubscribeHomeVm. Setting the view model starts observing it
 * along with its itemBRId field and allSubscribes list. Each change sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings reads and clears those bits, then feeds the list and item id
 * to BindingAdapterUtil.setRecycleViewItem. Clicks on the text view go through mCallback204 to
 * _internalCallbackOnClick, which calls onSetClick on the view model's fragment.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BindingAdapterUtil;

public class SlpFragmentMasterSubscribeHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    // views
    @NonNull
    public final RecyclerViewExt recycleViewExt;
    @Nullable
    public final View nosupportView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    /**
     * The binding inside this stub exists only after the stub is inflated, and executeBindings
     * refreshes it at the end of each pass.
     */
    @NonNull
    public final ViewStubProxy stubCommonStateLayer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private MasterSubscribeHomeVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback204;

    public SlpFragmentMasterSubscribeHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; slots 0, 1 and 2 are the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Indexes 0 to 2 are views found through layout tags; indexes 3 to 5 are views found by id
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nosupportView = (View) bindings[3];
        this.recycleViewExt = (RecyclerViewExt) bindings[2];
        this.recycleViewExt.setTag(null);
        this.stubCommonStateLayer = new ViewStubProxy((ViewStub) bindings[5]);
        // Links the stub's binding, once inflated, back to this binding.
        this.stubCommonStateLayer.setContainingBinding(this);
        this.swipeLayout = (SwipeRefreshLayout) bindings[4];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback204 = new OnClickListener(this, 1);
        // Marks flag 3 so the first pass attaches the click listener and reads all view model
        // data.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x8. That is enough,
                // because executeBindings rereads all data whenever any bit in 0xf is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the stub's binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 260 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        switch(variableId) {
            case 260 :
                setViewModel((MasterSubscribeHomeVm) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no expressions to their indexes in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nosupport_view, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.stub_common_state_layer, 5);
    }

    public void setViewModel(@Nullable MasterSubscribeHomeVm ViewModel) {
        // Slot 2 drops the listener on the previous view model and registers one on the new one;
        // passing null just drops it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        // Schedules executeBindings instead of running it now, so several setters in a row lead to
        // a single pass.
        super.requestRebind();
    }
    @Nullable
    public MasterSubscribeHomeVm getViewModel() {
        return mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the caller
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemBRId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAllSubscribes((ObservableList<MasterSubscribeRangeBean>) object, fieldId);
            case 2 :
                return onChangeViewModel((MasterSubscribeHomeVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemBRId(ObservableField<Integer> ViewModelItemBRId, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; any other property id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAllSubscribes(ObservableList<MasterSubscribeRangeBean> ViewModelAllSubscribes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A view model notification counts only with fieldId 0; notifications for a specific property
     * id leave the flags unchanged.
     */
    private boolean onChangeViewModel(MasterSubscribeHomeVm ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change that arrives
            // while binding sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelItemBRId = null;
        android.databinding.ObservableList<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean> viewModelAllSubscribes = null;
        com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm viewModel = mViewModel;
        java.lang.Integer viewModelItemBRIdJavaLangObjectNullViewModelItemBRIdGet = null;
        int androidDatabindingDynamicUtilSafeUnboxViewModelItemBRIdJavaLangObjectNull = 0;

        // Any of the four bits makes the pass reread both the field and the list from the current
        // view model.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model both locals stay null, and the registrations below then
                // stop observing the old objects.
                if (viewModel != null) {
                    // read viewModel.itemBRId
                    viewModelItemBRId = viewModel.itemBRId;
                    // read viewModel.allSubscribes
                    viewModelAllSubscribes = viewModel.allSubscribes;
                }
                // Registration is redone on each pass because the view model may now hold a
                // different field or list object.
                updateRegistration(0, viewModelItemBRId);
                updateRegistration(1, viewModelAllSubscribes);


                // A null field or a null value ends up as 0 through safeUnbox. For example, with
                // no view model set, the item id passed on is 0 and the list is null.
                if (viewModelItemBRId != null) {
                    // read viewModel.itemBRId.get()
                    viewModelItemBRIdJavaLangObjectNullViewModelItemBRIdGet = viewModelItemBRId.get();
                }


                // read DynamicUtil.safeUnbox(viewModel.itemBRId.get())
                androidDatabindingDynamicUtilSafeUnboxViewModelItemBRIdJavaLangObjectNull = DynamicUtil.safeUnbox(viewModelItemBRIdJavaLangObjectNullViewModelItemBRIdGet);
        }
        // The listener object never changes, so it is attached only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback204);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the list, the item layout, the unboxed item id and the name "viewModel" to
            // the adapter helper on every data change.
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.setRecycleViewItem(this.recycleViewExt, viewModelAllSubscribes, R.layout.slp_item_master_subscribe_home, androidDatabindingDynamicUtilSafeUnboxViewModelItemBRIdJavaLangObjectNull, "viewModel");
        }
        // Runs the inflated stub's pending bindings in the same pass; nothing happens while the
        // stub is still uninflated.
        if (this.stubCommonStateLayer.getBinding() != null) {
            executeBindingsOn(this.stubCommonStateLayer.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that comes before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // view.onSetClick()
            boolean viewModelGetViewJavaLangObjectNull = false;
            // viewModel.getView()
            MasterSubscribeHomeFragment viewModelGetView = viewModel.getView();

            // A view model without a fragment also ignores the click.
            viewModelGetViewJavaLangObjectNull = (viewModelGetView) != (null);
            if (viewModelGetViewJavaLangObjectNull) {


                viewModelGetView.onSetClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemBRId
        flag 1 (0x2L): viewModel.allSubscribes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates this class for this layout id.
        return (SlpFragmentMasterSubscribeHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_master_subscribe_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.slp_fragment_master_subscribe_home, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentMasterSubscribeHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the layout's tag string; otherwise a RuntimeException reports
        // the tag actually found.
        if (!"layout/slp_fragment_master_subscribe_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentMasterSubscribeHomeBinding(bindingComponent, view);
    }
}
