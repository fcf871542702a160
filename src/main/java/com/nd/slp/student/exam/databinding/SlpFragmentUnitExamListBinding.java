/*
 * Binds a screen of three filter spinners, an image toggle, a swipe-refresh container, a list and
 * a lazily inflated state view to four variables: a code model that supplies the spinner lists, a
 * loading state, a per-screen model with an assignment flag, and the fragment that receives user
 * events. Setters and observable change callbacks OR bits into one shared dirty-flag word under
 * the instance lock and request a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose inputs changed. Spinner selections and image clicks arrive
 * through one callback per kind and are dispatched by source id to the fragment.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.slp.student.exam.R;

/**
 * Implementing both listener interfaces lets this binding itself receive every spinner selection
 * and image click, so the fragment can be swapped at any time without re-attaching listeners.
 */
public class SlpFragmentUnitExamListBinding extends ViewDataBinding implements
    android.databinding.generated.callback.OnItemSelected.Listener,
    android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their fixed slots in the bindings
     * array: the recycler at 6 and the view stub at 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myRecyclerView, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView1;
    @NonNull
    private final android.widget.Spinner mboundView2;
    @NonNull
    private final android.widget.Spinner mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt myRecyclerView;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel mCommonCodeModel;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState mLoadingState;
    @Nullable
    private com.nd.slp.student.exam.fragment.UnitExamListFrag.Model mModel;
    @Nullable
    private com.nd.slp.student.exam.fragment.UnitExamListFrag mFragment;
    /**
     * Bit layout: 0x1 code model, 0x2 loading state, 0x4 model, 0x8 fragment, 0x10 courses, 0x20
     * grades, 0x40 exam status, 0x80 is_assign, 0x100 everything. Starting at -1 keeps the binding
     * marked pending until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallbackGrade;
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallbackStatus;
    @Nullable
    private final android.view.View.OnClickListener mCallbackImage;
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallbackCourse;

    public SlpFragmentUnitExamListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed up is the number of observable registration slots; updateRegistration uses
        // slots 0 to 2, which onFieldChange maps back to each variable.
        super(bindingComponent, root, 3);
        // Eight slots: indices 0 to 5 come from tagged views in the layout, 6 and 7 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used to locate bound views leaves them free for other code once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.myRecyclerView = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[6];
        // Wrapping the stub lets executeBindings reach the binding of whatever layout it later
        // inflates.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackGrade = new android.databinding.generated.callback.OnItemSelected(this, 2);
        // The ids given here (course 1, grade 2, status 3, image 4) are what the callback methods
        // receive as sourceId to decide which fragment method to call.
        mCallbackStatus = new android.databinding.generated.callback.OnItemSelected(this, 3);
        mCallbackImage = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallbackCourse = new android.databinding.generated.callback.OnItemSelected(this, 1);
        // Called last so every view and listener field is assigned before the first full bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because every mask in executeBindings
                // includes 0x100, so this one bit refreshes all views and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags; the state stub's inner binding is not
            // consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not accepted; the ids match those later passed to notifyPropertyChanged.
        boolean variableSet = true;
        // commonCodeModel
        if (19 == variableId) {
            setCommonCodeModel((com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel) variable);
        }
        // loadingState
        else if (77 == variableId) {
            setLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) variable);
        }
        // model
        else if (85 == variableId) {
            setModel((com.nd.slp.student.exam.fragment.UnitExamListFrag.Model) variable);
        }
        // fragment
        else if (53 == variableId) {
            setFragment((com.nd.slp.student.exam.fragment.UnitExamListFrag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonCodeModel(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel commonCodeModel) {
        // Moves observation in slot 0 to the new object, so later property changes on it reach
        // onChangeCommonCodeModel. Bit 0x1 is in the masks of all three spinners, so a new model
        // refills each of them.
        updateRegistration(0, commonCodeModel);
        this.mCommonCodeModel = commonCodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }
    public void setLoadingState(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState) {
        // Slot 1 observes the loading state; bit 0x2 drives only the refresh layout.
        updateRegistration(1, loadingState);
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setModel(@Nullable com.nd.slp.student.exam.fragment.UnitExamListFrag.Model model) {
        // Slot 2 observes the model; bit 0x4 drives only the image drawable.
        updateRegistration(2, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.fragment.UnitExamListFrag.Model getModel() {
        return mModel;
    }
    public void setFragment(@Nullable com.nd.slp.student.exam.fragment.UnitExamListFrag fragment) {
        // The fragment is not observed, and bit 0x8 appears in no mask in executeBindings, so a
        // new fragment changes no view; it only changes who receives later events.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.fragment.UnitExamListFrag getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true tells the base class a rebind is
        // needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) object, fieldId);
            case 2 :
                return onChangeModel((com.nd.slp.student.exam.fragment.UnitExamListFrag.Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonCodeModel(com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel CommonCodeModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // availableCourses
        if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // grades4Period
        if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // allUnitExamStatus
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to other properties of the code model are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeLoadingState(com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState CommonLoadingState, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Only whole-object notifications on the loading state trigger a rebind; individual
        // property changes do not.
        return false;
    }
    private boolean onChangeModel(com.nd.slp.student.exam.fragment.UnitExamListFrag.Model Model, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // is_assign
        if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving mid-bind sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelGrades4Period = null;;
        boolean modelIsAssign = false;;
        com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel commonCodeModel = mCommonCodeModel;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelAllUnitExamStatus = null;;
        com.nd.slp.student.exam.fragment.UnitExamListFrag.Model model = mModel;
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelAvailableCourses = null;;
        android.graphics.drawable.Drawable modelIsAssignDrawable = null;;

        // Each mask is the full-refresh bit, the variable's own bit and the property's bit: 0x121
        // is 0x100, 0x20 and 0x1. With a null code model the list stays null and the spinner
        // receives null.
        if ((dirtyFlags & 0x121L) != 0) {
                    if (commonCodeModel != null) {
                        // read commonCodeModel.grades4Period
                        commonCodeModelGrades4Period = commonCodeModel.getGrades4Period();
                    }
        }
        if ((dirtyFlags & 0x141L) != 0) {
                    if (commonCodeModel != null) {
                        // read commonCodeModel.allUnitExamStatus
                        commonCodeModelAllUnitExamStatus = commonCodeModel.getAllUnitExamStatus();
                    }
        }
        if ((dirtyFlags & 0x111L) != 0) {
                    if (commonCodeModel != null) {
                        // read commonCodeModel.availableCourses
                        commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
                    }
        }
        if ((dirtyFlags & 0x102L) != 0) {
                    if (loadingState != null) {
                        // read loadingState.state
                        loadingStateState = loadingState.getState();
                    }
        }
        // With a null model modelIsAssign stays false, so the normal drawable is chosen.
        if ((dirtyFlags & 0x184L) != 0) {
                    if (model != null) {
                        // read model.is_assign
                        modelIsAssign = model.isIs_assign();
                    }
                // The chosen branch is recorded in the local flag copy only; mDirtyFlags is not
                // affected.
                if((dirtyFlags & 0x184L) != 0) {
                    if(modelIsAssign) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read model.is_assign ? @drawable/slp_exam_btn_selected : @drawable/slp_exam_btn_select_normal
                    modelIsAssignDrawable = modelIsAssign ? getDrawableFromResource(mboundView4, R.drawable.slp_exam_btn_selected) : getDrawableFromResource(mboundView4, R.drawable.slp_exam_btn_select_normal);
        }

        if ((dirtyFlags & 0x111L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setCommonCodeSpinner(this.mboundView1, commonCodeModelAvailableCourses);
        }
        // The callback objects are final and never replaced, so listeners are attached only on a
        // full refresh; no callback for nothing selected and no inverse binding listener are used.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, mCallbackCourse, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, mCallbackGrade, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, mCallbackStatus, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener) null);
            this.mboundView4.setOnClickListener(mCallbackImage);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setCommonCodeSpinner(this.mboundView2, commonCodeModelGrades4Period);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setCommonCodeSpinner(this.mboundView3, commonCodeModelAllUnitExamStatus);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, modelIsAssignDrawable);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // A null loading state passes a null state through to the refresh layout helper.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // Before the stub is inflated its binding is null and this is skipped; afterwards the
        // inner binding is brought up to date on every pass.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.nd.slp.student.exam.fragment.UnitExamListFrag fragment = mFragment;



        // mFragment is read when the event fires, not when the listener was attached. A null
        // fragment drops the event, and the row id in callbackArg_3 is never forwarded.
        switch(sourceId) {
            case 1: {
                // fragment.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2)
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                // fragment.onGradeSelected(callbackArg_0, callbackArg_1, callbackArg_2)
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onGradeSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 3: {
                // fragment.onStatusSelected(callbackArg_0, callbackArg_1, callbackArg_2)
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onStatusSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.nd.slp.student.exam.fragment.UnitExamListFrag.Model model = mModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.nd.slp.student.exam.fragment.UnitExamListFrag fragment = mFragment;


        // fragment.onImageItemClick(callbackArg_0, model)
        fragmentJavaLangObjectNull = (fragment) != (null);
        // Only one click callback exists (source id 4), so sourceId is not checked; the current
        // model is passed along, possibly null.
        if (fragmentJavaLangObjectNull) {
            fragment.onImageItemClick(callbackArg_0, model);
        }
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
       return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_fragment_unit_exam_list, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding inflate(@NonNull android.view.LayoutInflater inflater,@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource is taken from the com.nd.app.factory.slp.teacher R class rather than
        // this module's R.
        return (SlpFragmentUnitExamListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_fragment_unit_exam_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentUnitExamListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view whose tag matches this layout's root tag can be bound; any other view,
        // including one with no tag, throws.
        if (!"layout/slp_fragment_unit_exam_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentUnitExamListBinding(bindingComponent, view);
    }
}
