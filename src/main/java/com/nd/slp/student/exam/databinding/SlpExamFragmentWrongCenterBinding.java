/*
 * Holds the root LinearLayout, the TabLayout and the ViewPager of the
 * slp_exam_fragment_wrong_center layout for direct access, with no data variables and no observed
 * objects. The constructor locates the views and calls invalidateAll, and executeBindings only
 * clears the dirty flag because there is nothing to bind. The static inflate and bind methods
 * create instances, rejecting a root view whose tag does not name this layout.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;

public class SlpExamFragmentWrongCenterBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tab layout and the view pager are found by id in slots 1 and 2; the root goes in
        // slot 0 and its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrong_center_tab, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final TabLayout wrongCenterTab;
    /**
     * Only bit 1 is used, and the constructor overwrites the starting value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SlpExamFragmentWrongCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 0 means this binding observes no fields, which is why onFieldChange has
        // nothing to dispatch.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager)bindings[2];
        this.wrongCenterTab = (TabLayout)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();

    }

    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings stays true from here until executeBindings clears the flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetSuccess = true;

        return isSetSuccess;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, no field change can mark anything dirty.
        return false;
    }


    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Clearing the flag is the whole pass, since the layout has no bound expressions.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true, using the given component.
        return (SlpExamFragmentWrongCenterBinding) DataBindingUtil.<SlpExamFragmentWrongCenterBinding>inflate(inflater,
                R.layout.slp_exam_fragment_wrong_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, so this path also checks the root tag.
        return bind(inflater.inflate(R.layout.slp_exam_fragment_wrong_center, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentWrongCenterBinding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, causes a RuntimeException naming the tag.
        if(!"layout/slp_exam_fragment_wrong_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpExamFragmentWrongCenterBinding(bindingComponent, view);
        }
    }
}
