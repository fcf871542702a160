/*
 * Binds the resource-center screen's layout to a SlpResourceCenterActivity: it caches the layout's
 * views, and it routes spinner selections and three button clicks to the activity's handler
 * methods. The constructor maps the inflated views and creates the four callback objects. It then
 * calls invalidateAll, so the first executeBindings pass attaches those callbacks to their views.
 * Later passes only re-run the bindings of whichever title or search stubs have been inflated. A
 * bitmask of dirty flags, read and cleared under the object's lock, records what changed between a
 * setter or field change and the next executeBindings.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.SlpResourceCenterActivity;
import com.nd.slp.res.vm.ResCenterSortTypeModel;

public class SlpActivityResCenterBinding extends ViewDataBinding implements OnItemSelected.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get slots 5 to 8 of the bindings array.
        // Slots 0 to 4 are the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 5);
        sViewsWithIds.put(R.id.search_view_stub, 6);
        sViewsWithIds.put(R.id.list_container, 7);
        sViewsWithIds.put(R.id.filter_container, 8);
    }
    // views
    @NonNull
    public final FrameLayout filterContainer;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final CheckedTextView mboundView3;
    @NonNull
    public final CheckedTextView recommendResBtn;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final Spinner spinnerCategory;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private SlpResourceCenterActivity mActivity;
    @Nullable
    private ResCenterSortTypeModel mSortTypeModel;
    /**
     * Bit 0x1 marks a sort-type-model field change, 0x2 marks a new activity and 0x4 marks a full
     * rebind. The starting value of -1 is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback30;
    /**
     * Each callback carries a source id (spinner 1, clicks 2 to 4), which the _internalCallback
     * methods switch on to choose the activity handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public SlpActivityResCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields that can be tracked; onFieldChange handles
        // id 0.
        super(bindingComponent, root, 1);
        // Nine slots cover the five tagged views plus the four ids from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.filterContainer = (FrameLayout) bindings[8];
        this.listContainer = (FrameLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags the layout placed for binding leaves them free for other use; the root
        // keeps its tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CheckedTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recommendResBtn = (CheckedTextView) bindings[4];
        this.recommendResBtn.setTag(null);
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[6]);
        // The stub's binding, once the stub is inflated, gets its bindings executed from this
        // binding's executeBindings.
        this.searchViewStub.setContainingBinding(this);
        this.spinnerCategory = (Spinner) bindings[1];
        this.spinnerCategory.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback30 = new OnItemSelected(this, 1);
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind flag, so the first executeBindings attaches the four callbacks.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4 alone, since a full rebind covers every other change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Maps variable id 5 to the activity and id 214 to the sort type model. It returns false for
     * any other id, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((SlpResourceCenterActivity) variable);
        }
        else if (214 == variableId) {
            setSortTypeModel((ResCenterSortTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and flags 0x2 before requesting a rebind. The click and selection
     * callbacks read mActivity when they fire, so the new activity takes effect without
     * re-attaching listeners.
     */
    public void setActivity(@Nullable SlpResourceCenterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SlpResourceCenterActivity getActivity() {
        return mActivity;
    }
    /**
     * Only stores the model; no dirty bit is set and no rebind is requested.
     */
    public void setSortTypeModel(@Nullable ResCenterSortTypeModel SortTypeModel) {
        this.mSortTypeModel = SortTypeModel;
    }
    @Nullable
    public ResCenterSortTypeModel getSortTypeModel() {
        return mSortTypeModel;
    }

    /**
     * Local field 0 is the sort type model; any other local field id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortTypeModel((ResCenterSortTypeModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means any property of the model changed, which sets bit 0x1 and returns true
     * to schedule a rebind; specific property ids return false.
     */
    private boolean onChangeSortTypeModel(ResCenterSortTypeModel SortTypeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change made during this pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SlpResourceCenterActivity activity = mActivity;

        // Listeners are attached only on a full rebind, because the callback objects never change
        // after construction; the 0x1 and 0x2 bits alone cause no view updates here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback32);
            this.recommendResBtn.setOnClickListener(mCallback33);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerCategory, mCallback30, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
        }
        // Stubs that are still uninflated have no binding and are skipped.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2 , long callbackArg_3) {
        // localize variables for thread safety
        final SlpResourceCenterActivity activity = mActivity;

        boolean activityJavaLangObjectNull = false;



        // A null activity turns the selection into a no-op; the source id is ignored because the
        // spinner is the only item-selected source.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            // Passes the adapter view, the row view and the position; the row id is dropped.
            activity.onCategorySelected(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    /**
     * Source 2 is the view at slot 2, source 3 the view at slot 3 and source 4 recommendResBtn.
     * Each handler runs only when an activity is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final SlpResourceCenterActivity activity = mActivity;

        boolean activityJavaLangObjectNull1 = false;

        boolean activityJavaLangObjectNull2 = false;

        boolean activityJavaLangObjectNull3 = false;
        switch(sourceId) {
            case 2: {


                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {




                    activity.onClickFilter(callbackArg_0);
                }
                break;
            }
            case 3: {


                activityJavaLangObjectNull2 = (activity) != (null);
                if (activityJavaLangObjectNull2) {




                    activity.onClickExcellent(callbackArg_0);
                }
                break;
            }
            case 4: {


                activityJavaLangObjectNull3 = (activity) != (null);
                if (activityJavaLangObjectNull3) {




                    activity.onClickSelectStudent(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpActivityResCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it look up the binding class for this layout and
        // attach to the given parent.
        return DataBindingUtil.<SlpActivityResCenterBinding>inflate(inflater, R.layout.slp_activity_res_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.slp_activity_res_center, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout assigns to this binding; for example, a view from
        // another layout fails here with a RuntimeException that shows the tag it found.
        if (!"layout/slp_activity_res_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityResCenterBinding(bindingComponent, view);
    }
}
