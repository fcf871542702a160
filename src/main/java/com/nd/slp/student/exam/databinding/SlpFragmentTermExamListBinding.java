/*
 * Binds a term exam list layout. Three spinners (course, grade, status) are filled from a
 * CommonCodeModel, a swipe refresh layout follows a CommonLoadingState, and a TermExamListFrag
 * decides whether the grade spinner shows and receives spinner selections. Setters and observable
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and pushes only the affected values into the views. The model and the loading
 * state are observed through registration slots 0 and 1, while the fragment is held as a plain
 * reference. Instances come from the static inflate and bind methods, which require the root view
 * to carry this layout's tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.fragment.TermExamListFrag;

/**
 * Also serves as the single listener for the three spinner callbacks; each callback carries a
 * source id (1 course, 2 grade, 3 status) that _internalCallbackOnItemSelected switches on.
 */
public class SlpFragmentTermExamListBinding extends ViewDataBinding implements OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and given fixed slots in the bindings
     * array: the recycler view at 6 and the view stub at 7, after the tagged views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mFilterLayout;
    @NonNull
    private final android.widget.Spinner mCourseSpinner;
    @NonNull
    private final android.widget.Spinner mGradeSpinner;
    @NonNull
    private final android.view.View mDivider;
    @NonNull
    private final android.widget.Spinner mStatusSpinner;
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt recyclerView;
    /**
     * Wrapped in a ViewStubProxy; once the stub is inflated, executeBindings also runs the inner
     * layout's binding.
     */
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private TermExamListFrag mFragment;
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCourseSelectedCallback;
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mGradeSelectedCallback;
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mStatusSelectedCallback;

    public SlpFragmentTermExamListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding uses, matching
        // updateRegistration(0, ...) for the code model and updateRegistration(1, ...) for the
        // loading state.
        super(bindingComponent, root, 2);
        // Walks the view tree into an 8-slot array; slots 0 to 5 are views found by their binding
        // tags, and 6 and 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each tagged view's tag is cleared once the view has been captured into its field.
        this.mFilterLayout = (android.widget.LinearLayout) bindings[0];
        this.mFilterLayout.setTag(null);
        this.mCourseSpinner = (android.widget.Spinner) bindings[1];
        this.mCourseSpinner.setTag(null);
        this.mGradeSpinner = (android.widget.Spinner) bindings[2];
        this.mGradeSpinner.setTag(null);
        this.mDivider = (android.view.View) bindings[3];
        this.mDivider.setTag(null);
        this.mStatusSpinner = (android.widget.Spinner) bindings[4];
        this.mStatusSpinner.setTag(null);
        this.recyclerView = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[6];
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCourseSelectedCallback = new OnItemSelected(this, 1);
        // The callbacks hold only this binding and a source id, so they stay valid when the
        // fragment is replaced later.
        mGradeSelectedCallback = new OnItemSelected(this, 2);
        mStatusSelectedCallback = new OnItemSelected(this, 3);
        // Marks everything dirty so the first executeBindings fills the spinners, sets visibility
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is the full refresh bit, and every mask tested in
                // executeBindings includes it, so all branches run on the next pass.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 full refresh bit, means executeBindings still has
            // views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for callers that know only variable ids: 43, 130 and 97 route to the code
     * model, loading state and fragment setters; any other id returns false, telling the caller
     * this layout has no such variable. A value of the wrong type throws ClassCastException from
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setCommonCodeModel((CommonCodeModel) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (97 == variableId) {
            setFragment((TermExamListFrag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonCodeModel(@Nullable CommonCodeModel CommonCodeModel) {
        // Moves observation in slot 0 to the new model before storing it, so later property
        // changes on it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, CommonCodeModel);
        this.mCommonCodeModel = CommonCodeModel;
        synchronized(this) {
            // Bit 0x1 is part of all three spinner masks (0x49, 0x51, 0x61), so a new model
            // refreshes the course, grade and status lists together.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves observation in slot 1 to the new state, so its changes arrive in onFieldChange
        // with localFieldId 1.
        updateRegistration(1, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x42 mask, which reads getState and updates the swipe refresh
            // layout.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setFragment(@Nullable TermExamListFrag Fragment) {
        // The fragment is not registered for observation; a change inside it is noticed only when
        // the fragment is set again or everything is invalidated.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 drives the 0x44 branches, which recompute isDailyExamType and the grade
            // spinner and divider visibility. Selection callbacks read mFragment when they fire
            // and need no bit.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public TermExamListFrag getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0 sets 0x1 and refreshes every spinner, 33 sets 0x8,
     * 102 sets 0x10 and 12 sets 0x20. For example, fieldId 102 gives 0x10, which matches only the
     * 0x79 and 0x51 masks, so only getGrades4Period is read and only the grade spinner is reset.
     * Returning true asks for a rebind.
     */
    private boolean onChangeCommonCodeModel(CommonCodeModel CommonCodeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the whole-object notification (fieldId 0) is watched; any other property change returns
     * false and causes no rebind.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits used: 0x1 model replaced or wholly changed, 0x2 loading state, 0x4 fragment, 0x8, 0x10
     * and 0x20 the course, grade and status lists, 0x40 full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelAllTermExamStatus = null;
        com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel commonCodeModel = mCommonCodeModel;
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelGrades4Period = null;
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelAvailableCourses = null;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        int fragmentIsDailyExamTypeViewGONEViewVISIBLE = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;
        boolean fragmentIsDailyExamType = false;
        com.nd.slp.student.exam.fragment.TermExamListFrag fragment = mFragment;

        // 0x79 is the union of the three list masks, so the model is read only when at least one
        // list is stale. A null model leaves the lists null, and null is what reaches
        // setCommonCodeSpinner.
        if ((dirtyFlags & 0x79l) != 0) {
            if ((dirtyFlags & 0x51l) != 0) {
                if (commonCodeModel != null) {
                    commonCodeModelGrades4Period = commonCodeModel.getGrades4Period();
                }
            }
            if ((dirtyFlags & 0x61l) != 0) {
                if (commonCodeModel != null) {
                    commonCodeModelAllTermExamStatus = commonCodeModel.getAllTermExamStatus();
                }
            }
            if ((dirtyFlags & 0x49l) != 0) {
                if (commonCodeModel != null) {
                    commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
                }
            }
        }

        // A null loading state leaves the State null for setRefreshLayoutState.
        if ((dirtyFlags & 0x42l) != 0) {
            if (loadingState != null) {
                loadingStateState = loadingState.getState();
            }
        }

        // A null fragment counts as not daily, which makes the grade spinner and divider VISIBLE;
        // a daily exam type gives GONE.
        if ((dirtyFlags & 0x44l) != 0) {

                if (fragment != null) {
                    // read fragment.isDailyExamType
                    fragmentIsDailyExamType = fragment.isDailyExamType();
                }
            if((dirtyFlags & 0x44l) != 0) {
                if(fragmentIsDailyExamType) {
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x80l;
                }
            }
                // read fragment.isDailyExamType() ? View.GONE : View.VISIBLE
                fragmentIsDailyExamTypeViewGONEViewVISIBLE = ((fragmentIsDailyExamType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x49l) != 0) {

            BindingAdapterUtil.setCommonCodeSpinner(this.mCourseSpinner, commonCodeModelAvailableCourses);
        }
        // Listeners are attached only on the 0x40 pass. Because the callbacks look up mFragment
        // when they fire, a new fragment needs no re-attachment. The nothing-selected and inverse
        // listeners are passed as null.
        if ((dirtyFlags & 0x40l) != 0) {

            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mCourseSpinner, mCourseSelectedCallback, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mGradeSpinner, mGradeSelectedCallback, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mStatusSpinner, mStatusSelectedCallback, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (android.databinding.InverseBindingListener)null);
        }
        // The grade spinner and its divider always share one visibility value.
        if ((dirtyFlags & 0x44l) != 0) {

            this.mGradeSpinner.setVisibility(fragmentIsDailyExamTypeViewGONEViewVISIBLE);
            this.mDivider.setVisibility(fragmentIsDailyExamTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51l) != 0) {

            BindingAdapterUtil.setCommonCodeSpinner(this.mGradeSpinner, commonCodeModelGrades4Period);
        }
        if ((dirtyFlags & 0x61l) != 0) {

            BindingAdapterUtil.setCommonCodeSpinner(this.mStatusSpinner, commonCodeModelAllTermExamStatus);
        }
        if ((dirtyFlags & 0x42l) != 0) {

            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // The stub has a binding only after it is inflated; before that, only this layout's views
        // are updated.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // sourceId is the number given to each OnItemSelected in the constructor. Parent, view and
        // position are forwarded; the row id in callbackArg_3 is not.
        switch(sourceId) {
            case 1: {
                // fragment
                com.nd.slp.student.exam.fragment.TermExamListFrag fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Selections that arrive while no fragment is set are dropped.
                if (fragmentJavaLangObjectNull) {




                    fragment.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                // fragment
                com.nd.slp.student.exam.fragment.TermExamListFrag fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onGradeSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 3: {
                // fragment
                com.nd.slp.student.exam.fragment.TermExamListFrag fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onStatusSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpFragmentTermExamListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentTermExamListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which creates the binding for
        // this layout; the result is cast to this class.
        return (SlpFragmentTermExamListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_term_exam_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentTermExamListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentTermExamListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(R.layout.slp_fragment_term_exam_list, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentTermExamListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentTermExamListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs, or is null, fails with a RuntimeException naming the tag
        // found.
        if (!"layout/slp_fragment_term_exam_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentTermExamListBinding(bindingComponent, view);
    }
}
