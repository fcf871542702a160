/*
 * Binds the slp_fragment_faq_favorite layout to three variables: a loading state, a FAQ favorites
 * model and a fragment that receives click events. The setters and observable change callbacks
 * record what changed as bits in a shared dirty-flag mask, then ask for a rebind. executeBindings
 * later takes a snapshot of that mask and recomputes only the view values whose bits are set. It
 * then pushes those values into the cached views and the two view-stub bindings. Clicks on four
 * views go through numbered callbacks to handler methods on whichever fragment is set at click
 * time.
 */
package com.nd.slp.favorites.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

/**
 * The generated listener interface lets each OnClickListener built in the constructor report its
 * numeric source id back to _internalCallbackOnClick.
 */
public class SlpFragmentFaqFavoriteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so the include table stays null when passed to
     * mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views that have ids but no bindings to their slots in the bindings
     * array (11, 12 and 13). mapBindings can then place them beside the tag-located views in slots
     * 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.search_view_stub, 11);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.myRecyclerViewExt, 12);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.state_view_stub, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The numbered mboundView fields are bound views with no id, located through their layout
     * tags. The number is their index in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Exposed for the fragment to configure directly. No expression in this binding writes to it.
     */
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt myRecyclerViewExt;
    /**
     * Proxies that wrap the ViewStubs. Their inner bindings exist only after inflation, which is
     * why executeBindings checks them for null.
     */
    @NonNull
    public final android.databinding.ViewStubProxy searchViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    /**
     * Its refresh state is driven by the loading state's state value in executeBindings.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState mLoadingState;
    /**
     * Observed under local field id 1, so property changes on it arrive in onChangeModel.
     */
    @Nullable
    private com.nd.slp.favorites.vm.FaqFavoriteModel mModel;
    /**
     * Not observed. Its value only matters when a click callback reads it.
     */
    @Nullable
    private com.nd.slp.favorites.fragment.FAQFavoriteFragment mFragment;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * The mCallback fields are built once in the constructor with source ids 1 to 4 and attached
     * to views on the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SlpFragmentFaqFavoriteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the loading state and 1 for the model.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and fills 14 slots. Tagged views land at their tag index,
        // and views with ids land at the indexes given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag after lookup keeps the binding's internal layout tags from staying on
        // views the app may tag for its own use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myRecyclerViewExt = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[12];
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[11]);
        // Linking each stub to this binding lets the stub's binding be created against this
        // binding's component when it inflates.
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[13]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass so every view gets its initial value and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is enough on its own because every mask tested in
                // executeBindings includes bit 0x400, so one full pass rewrites everything.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits for variables with no bound expression such as the
            // fragment bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (130 == variableId) {
            setLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((com.nd.slp.favorites.vm.FaqFavoriteModel) variable);
        }
        else if (97 == variableId) {
            setFragment((com.nd.slp.favorites.fragment.FAQFavoriteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState LoadingState) {
        // Moves the change listener from the previous loading state to the new one on slot 0.
        // Passing null just unregisters.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        // Schedules executeBindings instead of running it, so several setter calls in a row merge
        // into one pass over the combined flags.
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setModel(@Nullable com.nd.slp.favorites.vm.FaqFavoriteModel Model) {
        // Same registration step as the loading state, on slot 1. Later property changes on this
        // model call onFieldChange with localFieldId 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.vm.FaqFavoriteModel getModel() {
        return mModel;
    }
    public void setFragment(@Nullable com.nd.slp.favorites.fragment.FAQFavoriteFragment Fragment) {
        // No registration happens here, and bit 0x4 is not in any mask in executeBindings.
        // Swapping the fragment updates no view, and only changes which object later clicks reach.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.fragment.FAQFavoriteFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((com.nd.slp.favorites.vm.FaqFavoriteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 is the library's whole-object change id. It reuses the variable's bit 0x1,
        // which makes the swipe refresh state recompute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.nd.slp.favorites.vm.FaqFavoriteModel Model, int fieldId) {
        // Each property id sets the bit listed for it in the flag mapping. For example, id 192
        // sets 0x200 (selectedCount). A whole-object change (id 0) sets 0x2, which is part of
        // every model mask, so all model-derived views recompute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other model property id is ignored and does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults when the model or loading state is null. With a null
        // model, editMode is false, selectedCount is 0 and emptyResult is false, so the views fall
        // back to those branches.
        int viewGoneMboundView1AndroidColorSlpDefText = 0;
        int viewGoneMboundView3AndroidColorSdkNormalText = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateGetState = null;
        boolean modelSelectedCountAndroidIntegerZero = false;
        android.graphics.drawable.Drawable viewGoneModelSelectedAllAndroidDrawableSlpFaqIcBtnSelectedViewGoneModelSelectedAl = null;
        java.lang.String modelCourseLabel = null;
        boolean modelEditMode = false;
        int viewGoneModelEditModeViewGONEViewVISIBLE = 0;
        java.lang.String modelTotalLabel = null;
        boolean viewGoneModelEmptyResultAndroidBooleanTrueViewVISIBLEViewGONE = false;
        android.text.Spanned modelSelectedCountLabel = null;
        boolean modelEmptyResult = false;
        int modelSelectedCount = 0;
        int viewGoneModelEditModeViewGONEViewVISIBLE1 = 0;
        boolean modelSelectedCountAndroidIntegerZero1 = false;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        boolean modelSelectedAll = false;
        com.nd.slp.favorites.vm.FaqFavoriteModel model = mModel;

        // 0x401 covers the loading state bit and the full-refresh bit.
        if ((dirtyFlags & 0x401L) != 0) {



                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateGetState = loadingState.getState();
                }
        }
        // 0x7fa is the union of every model-derived mask below, so all model reads are skipped
        // when no model bit is dirty.
        if ((dirtyFlags & 0x7faL) != 0) {
            if ((dirtyFlags & 0x40aL) != 0) {


                    if (model != null) {
                        // read model.courseLabel
                        modelCourseLabel = model.getCourseLabel();
                    }
            }
            // Example: selectedCount changes, so id 192 sets 0x200. That bit matches 0x602 here
            // but not 0x502, so only the enabled state of mboundView10 is recomputed and its label
            // is left alone.
            if ((dirtyFlags & 0x602L) != 0) {


                    if (model != null) {
                        // read model.selectedCount
                        modelSelectedCount = model.getSelectedCount();
                    }


                // read model.selectedCount == 0
                modelSelectedCountAndroidIntegerZero = (modelSelectedCount) == (0);
                if((dirtyFlags & 0x602L) != 0) {
                    if(modelSelectedCountAndroidIntegerZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read model.selectedCount == 0 ? false : true
                modelSelectedCountAndroidIntegerZero1 = ((modelSelectedCountAndroidIntegerZero) ? (false) : (true));
            }
            if ((dirtyFlags & 0x442L) != 0) {


                    if (model != null) {
                        // read model.editMode
                        modelEditMode = model.isEditMode();
                    }
                if((dirtyFlags & 0x442L) != 0) {
                    if(modelEditMode) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read model.editMode ? View.GONE : View.VISIBLE
                viewGoneModelEditModeViewGONEViewVISIBLE = ((modelEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.editMode ? View.VISIBLE : View.GONE
                viewGoneModelEditModeViewGONEViewVISIBLE1 = ((modelEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x482L) != 0) {


                    if (model != null) {
                        // read model.selectedAll
                        modelSelectedAll = model.isSelectedAll();
                    }
                if((dirtyFlags & 0x482L) != 0) {
                    if(modelSelectedAll) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read model.selectedAll ? @drawable/slp_faq_ic_btn_selected : @drawable/slp_faq_ic_btn_select_normal
                viewGoneModelSelectedAllAndroidDrawableSlpFaqIcBtnSelectedViewGoneModelSelectedAl = ((modelSelectedAll) ? (getDrawableFromResource(mboundView8, R.drawable.slp_faq_ic_btn_selected)) : (getDrawableFromResource(mboundView8, R.drawable.slp_faq_ic_btn_select_normal)));
            }
            if ((dirtyFlags & 0x502L) != 0) {


                    if (model != null) {
                        // read model.selectedCountLabel
                        modelSelectedCountLabel = model.getSelectedCountLabel();
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {


                    if (model != null) {
                        // read model.totalLabel
                        modelTotalLabel = model.getTotalLabel();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {


                    if (model != null) {
                        // read model.emptyResult
                        modelEmptyResult = model.isEmptyResult();
                    }
                if((dirtyFlags & 0x412L) != 0) {
                    if(modelEmptyResult) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read model.emptyResult ? false : true
                viewGoneModelEmptyResultAndroidBooleanTrueViewVISIBLEViewGONE = ((modelEmptyResult) ? (false) : (true));
                // read model.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                viewGoneMboundView3AndroidColorSdkNormalText = ((modelEmptyResult) ? (getColorFromResource(mboundView3, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView3, R.color.slp_def_text)));
                // read model.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                viewGoneMboundView1AndroidColorSlpDefText = ((modelEmptyResult) ? (getColorFromResource(mboundView1, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView1, R.color.slp_def_text)));
            }
        }



        // The apply phase uses the same masks as the compute phase, so each view is written only
        // when the value it depends on may have changed.
        if ((dirtyFlags & 0x412L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, viewGoneMboundView1AndroidColorSlpDefText);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView3, viewGoneMboundView3AndroidColorSdkNormalText);
            // Attaches the edit-mode callback to mboundView3 and also sets its clickable state to
            // the computed boolean. An empty result therefore leaves the listener attached but
            // disables clicking.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback22, viewGoneModelEmptyResultAndroidBooleanTrueViewVISIBLEViewGONE);
        }
        // These listeners never change, so they are attached only on a full pass (bit 0x400).
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback24);
            this.mboundView10.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The batch delete callback (id 4) sits on this view, so a zero selection count
            // disables deletion.
            this.mboundView10.setEnabled(modelSelectedCountAndroidIntegerZero1);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCourseLabel);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTotalLabel);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            this.mboundView3.setVisibility(viewGoneModelEditModeViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewGoneModelEditModeViewGONEViewVISIBLE1);
            // mboundView6 shares mboundView4's visibility, so both are shown together only in edit
            // mode.
            this.mboundView6.setVisibility(viewGoneModelEditModeViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewGoneModelSelectedAllAndroidDrawableSlpFaqIcBtnSelectedViewGoneModelSelectedAl);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelSelectedCountLabel);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // A null loading state passes a null state to the adapter.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateGetState);
        }
        // A stub's binding exists only after the stub has inflated. Before that there is nothing
        // to execute, and the check avoids a null dereference.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // fragment
                com.nd.slp.favorites.fragment.FAQFavoriteFragment callFragment = mFragment;
                // fragment != null
                boolean callFragmentJavaLangObjectNull = (callFragment) != (null);
                // With no fragment set, the click is silently dropped.
                if (callFragmentJavaLangObjectNull) {
                    callFragment.onClickEditComplete(callbackArg_0);
                }
                break;
            }
            // Comes from mboundView7 through mCallback24.
            case 3: {
                // fragment
                com.nd.slp.favorites.fragment.FAQFavoriteFragment callFragment = mFragment;
                // fragment != null
                boolean callFragmentJavaLangObjectNull = (callFragment) != (null);
                if (callFragmentJavaLangObjectNull) {
                    callFragment.onClickSelectAll(callbackArg_0);
                }
                break;
            }
            // Comes from mboundView3 through mCallback22, which is attached only with clickability
            // tied to a non-empty result.
            case 1: {
                // fragment
                com.nd.slp.favorites.fragment.FAQFavoriteFragment callFragment = mFragment;
                // fragment != null
                boolean callFragmentJavaLangObjectNull = (callFragment) != (null);
                if (callFragmentJavaLangObjectNull) {
                    callFragment.onClickEditMode(callbackArg_0);
                }
                break;
            }
            // Comes from mboundView10, which is enabled only while at least one item is selected.
            case 4: {
                // fragment
                com.nd.slp.favorites.fragment.FAQFavoriteFragment callFragment = mFragment;
                // fragment != null
                boolean callFragmentJavaLangObjectNull = (callFragment) != (null);
                if (callFragmentJavaLangObjectNull) {
                    callFragment.onClickBatchDelete(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and build the binding
        // through the library's mapping for this layout.
        return (com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding)android.databinding.DataBindingUtil.<com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_fragment_faq_favorite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The parentless overloads inflate detached and then bind directly.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then tag-checks the root in bind.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_fragment_faq_favorite, null, false), bindingComponent);
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view was inflated from. A view from any other
        // layout fails here before any cast in the constructor can go wrong.
        if (!"layout/slp_fragment_faq_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and runs invalidateAll, so the returned binding already
        // has a full pass queued.
        return new com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding(bindingComponent, view);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): model
        flag 2 (0x4L): fragment
        flag 3 (0x8L): model.courseLabel
        flag 4 (0x10L): model.emptyResult
        flag 5 (0x20L): model.totalLabel
        flag 6 (0x40L): model.editMode
        flag 7 (0x80L): model.selectedAll
        flag 8 (0x100L): model.selectedCountLabel
        flag 9 (0x200L): model.selectedCount
        flag 10 (0x400L): null
    flag mapping end*/
}
