/*
 * Data binding class for slp_activity_exam_center: a LinearLayout root holding a title ViewStub, a
 * TabLayout and a ViewPager. The tab strip and the pager are exposed as plain fields for the
 * activity to set up. The only variable, activity, is stored by setActivity and returned by
 * getActivity. No expression here reads it, so setting it marks nothing dirty and queues no
 * rebind.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.ExamCenterActivity;

/**
 * Binding for the exam centre: title stub, the tab strip and the pager of exam lists.
 */
public class SlpActivityExamCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title stub, 2 the tab strip and 3 the pager; slot 0 is the root, giving
        // the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.exam_center_tab, 2);
        sViewsWithIds.put(R.id.exam_center_viewpager, 3);
    }
    @NonNull
    public final TabLayout examCenterTab;
    @NonNull
    public final ViewPager examCenterViewpager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private ExamCenterActivity mActivity;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public SlpActivityExamCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        this.examCenterTab = (TabLayout) bindings[2];
        this.examCenterViewpager = (ViewPager) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero matters, since executeBindings tests no single bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True only for the activity id, which tells the caller that the variable belongs to this
        // layout; every other id is refused.
        if (BR.activity == variableId) {
            this.setActivity((ExamCenterActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable ExamCenterActivity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public ExamCenterActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs only after the title stub has been inflated and carries its own binding.
        if (this.titleViewStub.getBinding() != null) {
            this.executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpActivityExamCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark the root of this layout, including one with a
        // null tag.
        if (!"layout/slp_activity_exam_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityExamCenterBinding(bindingComponent, view);
    }
}
