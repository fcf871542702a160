/*
 * Binds the FAQ center screen: a linear root holding a spinner, a search view, a sliding tab strip
 * and a view pager. The setters and setVariable store variables and set bits in mDirtyFlags.
 * executeBindings later consumes those bits to push the question status model into the spinner
 * through a binding adapter, and to attach the spinner's item-selected listener. Selection events
 * come back through mCallback3 into _internalCallbackOnItemSelected, which forwards them to the
 * activity if one is set. The question status model is observed at slot 1, so its own change
 * notifications mark the spinner dirty again.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.student.exam.R;

/**
 * Implements OnItemSelected.Listener so that the selection wrapper built in the constructor, with
 * source id 1, calls back into _internalCallbackOnItemSelected on this object.
 */
public class ActivityFaqCenterBinding extends ViewDataBinding implements OnItemSelected.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three views that have ids but no bound values take fixed slots 2 to 4 in the
        // bindings array; the root and the spinner fill slots 0 and 1.
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.stl_tab, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView1;
    @NonNull
    public final com.nd.sdp.slp.sdk.binding.view.SlpSearchView searchView;
    @NonNull
    public final com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout stlTab;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    @Nullable
    private com.nd.android.slp.teacher.module.faq.FaqCenterActivity mActivity;
    @Nullable
    private com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel mQuestionStatusModel;
    @Nullable
    private com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel mViewModel;
    // listeners
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaqCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable-registration slots, matching the localFieldId cases 0 and
        // 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        // The 5 is the array size, one entry for each index 0 through 4 cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and spinner tags are cleared after lookup; the three id-mapped views keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.searchView = (com.nd.sdp.slp.sdk.binding.view.SlpSearchView) bindings[2];
        this.stlTab = (com.nd.android.slp.teacher.widget.slidingtabs.SlidingTabLayout) bindings[3];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[4];
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnItemSelected(this, 1);
        // Runs last so every view field and mCallback3 are assigned before the first rebind is
        // requested; it replaces the all-ones starting flag value with bit 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8, which in executeBindings both
                // re-applies the spinner status (mask 0xa) and re-attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first snapshots and clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids change nothing and return false. Example: setVariable(105, model) routes to
        // setQuestionStatusModel and returns true. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setActivity((com.nd.android.slp.teacher.module.faq.FaqCenterActivity) variable);
        }
        else if (166 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel) variable);
        }
        else if (105 == variableId) {
            setQuestionStatusModel((com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.nd.android.slp.teacher.module.faq.FaqCenterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in neither mask tested by executeBindings, so setting the activity
            // updates no view; the selection callback reads mActivity when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.module.faq.FaqCenterActivity getActivity() {
        return mActivity;
    }
    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel getViewModel() {
        return mViewModel;
    }
    public void setQuestionStatusModel(@Nullable com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel QuestionStatusModel) {
        // Moves the change listener at slot 1 onto the new model, so later notifications from it
        // reach onFieldChange with localFieldId 1.
        updateRegistration(1, QuestionStatusModel);
        this.mQuestionStatusModel = QuestionStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel getQuestionStatusModel() {
        return mQuestionStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value reports whether
        // the change marked this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel) object, fieldId);
            case 1 :
                return onChangeQuestionStatusModel((com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; any other field id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionStatusModel(com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel QuestionStatusModel, int fieldId) {
        // Sets the same bit 0x2 as setQuestionStatusModel, so a notification from the model
        // re-runs the spinner adapter just as replacing the model does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs while views are being updated
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.android.slp.teacher.module.faq.FaqCenterActivity activity = mActivity;
        com.nd.android.slp.teacher.module.faq.vm.FaqQuestionStatusModel questionStatusModel = mQuestionStatusModel;

        // 0xa is 0x2 | 0x8. Example: after setQuestionStatusModel the flags are 0x2, 0x2 & 0xa is
        // nonzero, so the adapter runs, while the listener block below (0x8) is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            com.nd.android.slp.teacher.utils.BindingAdapterUtil.setFaqQuestionStatusSpinner(this.mboundView1, questionStatusModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes only the item-selected wrapper; the nothing-selected and inverse listeners
            // are null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, mCallback3, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // activity
        com.nd.android.slp.teacher.module.faq.FaqCenterActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;




        // mActivity is read when the event fires, so an activity set after binding still gets
        // events; with none set the selection is dropped. The long row id (callbackArg_3) is not
        // forwarded.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onQuestionStateSelected(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }

    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This variant hands the parent and attach flag to DataBindingUtil.inflate.
        return (ActivityFaqCenterBinding)DataBindingUtil.<ActivityFaqCenterBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.activity_faq_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before constructing.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.activity_faq_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the activity_faq_center layout; a different tag or no tag
        // at all throws before any binding is built.
        if (!"layout/activity_faq_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): questionStatusModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
