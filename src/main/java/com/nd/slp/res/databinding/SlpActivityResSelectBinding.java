/*
 * Binds the resource-selection screen's layout to the hosting SlpResSelectRecommendActivity. The
 * constructor maps the views and creates three click and selection listeners, and the first
 * executeBindings pass attaches them. Clicks and spinner selections then come back through the two
 * _internalCallback methods, which forward them to the activity if one is set. Each pass also
 * refreshes whichever of the two view stubs has been inflated. Instances come from the static
 * inflate and bind factories, which check the root tag.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nd.slp.res.SlpResSelectRecommendActivity;
import com.nd.slp.res.vm.ResCenterSortTypeModel;

public class SlpActivityResSelectBinding extends ViewDataBinding implements OnClickListener.Listener, OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six views found by resource id to slots 4 to 9, after the four tagged views in
     * slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout filterContainer;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final android.widget.FrameLayout listContainer;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final TextView filterView;
    @NonNull
    private final CheckedTextView excellentView;
    @NonNull
    public final Button resSelectStudentBtn;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final Spinner spinnerCategory;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private SlpResSelectRecommendActivity mActivity;
    @Nullable
    private final android.view.View.OnClickListener excellentClickListener;
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected categorySelectedListener;
    /**
     * Callback ids: 1 for the category spinner, 2 for the filter view, 3 for the excellent view.
     */
    @Nullable
    private final android.view.View.OnClickListener filterClickListener;
    @Nullable
    private ResCenterSortTypeModel mSortTypeModel;
    // State
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.title_view_stub, 4);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.search_view_stub, 5);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.list_container, 6);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.layout_select, 7);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.res_select_student_btn, 8);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.filter_container, 9);
    }

    public SlpActivityResSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots: four tagged views plus six found by id. The single observable slot (the 1
        // passed to super) is slot 0, used by onFieldChange.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, this.sIncludes, this.sViewsWithIds);
        this.filterContainer = ((android.widget.FrameLayout) (bindings[9]));
        this.layoutSelect = ((LinearLayout) (bindings[7]));
        this.listContainer = ((android.widget.FrameLayout) (bindings[6]));
        this.rootLayout = ((android.widget.FrameLayout) (bindings[0]));
        // Tags are cleared only on the four tagged views; views reached by id keep theirs.
        this.rootLayout.setTag(null);
        this.filterView = ((TextView) (bindings[2]));
        this.filterView.setTag(null);
        this.excellentView = ((CheckedTextView) (bindings[3]));
        this.excellentView.setTag(null);
        this.resSelectStudentBtn = ((Button) (bindings[8]));
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.searchViewStub.setContainingBinding(this);
        this.spinnerCategory = ((Spinner) (bindings[1]));
        this.spinnerCategory.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        excellentClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // An OnItemSelected wrapper, not a click listener, so spinner selections go to
        // _internalCallbackOnItemSelected instead.
        categorySelectedListener = new android.databinding.generated.callback.OnItemSelected(this, 1);
        filterClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 sort-type model change, 0x2 activity, 0x4 full refresh; this replaces the
            // initial -1 with the full-refresh bit alone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 214 select the setter; any other id returns false and leaves nothing set.
        if (5 == variableId) {
            setActivity(((SlpResSelectRecommendActivity) (variable)));
        } else if (214 == variableId) {
            setSortTypeModel(((ResCenterSortTypeModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SlpResSelectRecommendActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Flags the activity bit and schedules a pass; callbacks read mActivity when they
            // fire, so a new activity takes effect at the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SlpResSelectRecommendActivity getActivity() {
        return mActivity;
    }

    public void setSortTypeModel(@Nullable ResCenterSortTypeModel SortTypeModel) {
        // Stores the model only; no dirty bit is set and no rebind is scheduled.
        this.mSortTypeModel = SortTypeModel;
    }

    @Nullable
    public ResCenterSortTypeModel getSortTypeModel() {
        return mSortTypeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeSortTypeModel(((ResCenterSortTypeModel) object), fieldId);
        }
        return false;
    }

    private boolean onChangeSortTypeModel(ResCenterSortTypeModel SortTypeModel, int fieldId) {
        // Only the whole-object notification (fieldId 0) sets the 0x1 bit; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock so changes arriving mid-pass schedule a
            // new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SlpResSelectRecommendActivity activity = this.mActivity;
        // Listeners go on only during a full refresh, which the constructor triggers, so they are
        // attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.filterView.setOnClickListener(filterClickListener);
            this.excellentView.setOnClickListener(excellentClickListener);
            // Only the selection callback is set; passing null for the nothing-selected and
            // inverse listeners leaves those cases unhandled.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerCategory, categorySelectedListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
        }
        // Each stub is refreshed only after it has been inflated and has a binding.
        if (searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity
        SlpResSelectRecommendActivity activity = mActivity;
        // activity.onClickFilter(callbackArg_0)
        boolean activityOnClickFilterJavaLangObjectNull = false;
        // activity.onClickExcellent(callbackArg_0)
        boolean activityOnClickExcellentJavaLangObjectNull = false;

        // Id 2 is the filter view and id 3 the excellent view; both pass the clicked view on, and
        // nothing happens without an activity.
        switch(sourceId) {
            case 2: {
                // activity.onClickFilter(callbackArg_0)


                activityOnClickFilterJavaLangObjectNull = (activity) != (null);
                if (activityOnClickFilterJavaLangObjectNull) {
                    activity.onClickFilter(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity.onClickExcellent(callbackArg_0)


                activityOnClickExcellentJavaLangObjectNull = (activity) != (null);
                if (activityOnClickExcellentJavaLangObjectNull) {
                    activity.onClickExcellent(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only one item-selected listener exists, so sourceId is not checked.
     */
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // activity
        SlpResSelectRecommendActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            // Passes the spinner, the chosen row view and its position; the row id is dropped.
            activity.onCategorySelected(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }

    @NonNull
    public static SlpActivityResSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpActivityResSelectBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_res_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_res_select, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag is not this layout's tag, throwing a RuntimeException
        // instead of returning a binding.
        if (!"layout/slp_activity_res_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityResSelectBinding(bindingComponent, view);
    }
}
