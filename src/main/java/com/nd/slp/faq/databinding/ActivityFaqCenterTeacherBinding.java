/*
 * Holds the views of the teacher FAQ center screen plus a stored FaqCenterViewModel. The search
 * view, sliding tab strip and view pager are exposed to callers. No view in the layout is driven
 * by an expression: executeBindings only takes and clears the dirty bits, and setViewModel just
 * stores the reference without observing it or asking for a rebind. Callers set up searchView,
 * stlTab and viewpager themselves after inflate or bind.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.slp.faq.teacher.vm.FaqCenterViewModel;
import com.nd.slp.faq.teacher.widget.slidingtabs.SlidingTabLayout;

public class ActivityFaqCenterTeacherBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All three views are found by id into slots 1 to 3. Slot 0 is the tagged root, which
        // gives the 4 entries passed to mapBindings.
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.stl_tab, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SlpSearchView searchView;
    @NonNull
    public final SlidingTabLayout stlTab;
    @NonNull
    public final ViewPager viewpager;
    // variables
    @Nullable
    private FaqCenterViewModel mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 marks a view model change reported through onFieldChange.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaqCenterTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, slot 0, which onFieldChange treats as the view model.
        // setViewModel never registers anything in it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView = (SlpSearchView) bindings[1];
        this.stlTab = (SlidingTabLayout) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
        //noinspection ConstantConditions
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2. executeBindings then clears it
                // without touching any view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 260 is accepted and passed to setViewModel. Any other id returns
            // false, so callers can tell the variable was not set here.
            if (260 == variableId) {
                setViewModel((FaqCenterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable FaqCenterViewModel ViewModel) {
        // Only stores the reference: no dirty bit, no property notice and no rebind. The view
        // model's own changes are not observed through this call.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public FaqCenterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FaqCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true. Any other property id returns false
            // and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock and writes nothing, because no view depends on
        // the view model. hasPendingBindings turns false after this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFaqCenterTeacherBinding)DataBindingUtil.<ActivityFaqCenterTeacherBinding>inflate(inflater, R.layout.activity_faq_center_teacher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_faq_center_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's root tag,
        // instead of casting the wrong views into the fields.
        if (!"layout/activity_faq_center_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterTeacherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
