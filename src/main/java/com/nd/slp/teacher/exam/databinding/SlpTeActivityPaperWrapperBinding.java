/*
 * Gives typed references to the views of a paper-wrapper screen: a root FrameLayout, a sliding tab
 * strip, four tab images, a search view, a filter row with its text, and a view pager. The static
 * sViewsWithIds table maps each view id to a slot in the array from mapBindings, and the
 * constructor copies those slots into the public fields. No data is bound: nothing is observed,
 * setActivity only stores the reference, and executeBindings only clears the dirty bits.
 */
package com.nd.slp.teacher.exam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.activity.PaperWrapperActivity;

public class SlpTeActivityPaperWrapperBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root FrameLayout, so the ids take slots 1 to 9, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stl_tab, 1);
        sViewsWithIds.put(R.id.iv_toptab0, 2);
        sViewsWithIds.put(R.id.iv_toptab1, 3);
        sViewsWithIds.put(R.id.iv_toptab2, 4);
        sViewsWithIds.put(R.id.iv_toptab3, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.ll_filter_flag, 7);
        sViewsWithIds.put(R.id.tv_filter, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final android.widget.ImageView ivToptab0;
    @NonNull
    public final android.widget.ImageView ivToptab1;
    @NonNull
    public final android.widget.ImageView ivToptab2;
    @NonNull
    public final android.widget.ImageView ivToptab3;
    @NonNull
    public final android.widget.LinearLayout llFilterFlag;
    @NonNull
    public final com.nd.sdp.slp.sdk.binding.view.SlpSearchView searchView;
    @NonNull
    public final com.nd.slp.exam.teacher.widget.slidingtabs.SlidingTabLayout stlTab;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    @Nullable
    private PaperWrapperActivity mActivity;

    public SlpTeActivityPaperWrapperBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local observable ids, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are left as they are.
        this.flContent.setTag(null);
        this.ivToptab0 = (android.widget.ImageView) bindings[2];
        this.ivToptab1 = (android.widget.ImageView) bindings[3];
        this.ivToptab2 = (android.widget.ImageView) bindings[4];
        this.ivToptab3 = (android.widget.ImageView) bindings[5];
        this.llFilterFlag = (android.widget.LinearLayout) bindings[7];
        this.searchView = (com.nd.sdp.slp.sdk.binding.view.SlpSearchView) bindings[6];
        this.stlTab = (com.nd.slp.exam.teacher.widget.slidingtabs.SlidingTabLayout) bindings[1];
        this.tvFilter = (android.widget.TextView) bindings[8];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set on invalidate. Because executeBindings tests no bit,
                // this only keeps hasPendingBindings true until the next pass.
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
            // 5 is the only variable id accepted; any other id returns false.
            if (5 == variableId) {
                setActivity((PaperWrapperActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the activity without setting a dirty bit or requesting a rebind, since no view reads
     * it.
     */
    public void setActivity(@Nullable PaperWrapperActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public PaperWrapperActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to match, so every change reports false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared but never tested, so a pass only resets the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static SlpTeActivityPaperWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityPaperWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SlpTeActivityPaperWrapperBinding>inflate(inflater, R.layout.slp_te_activity_paper_wrapper, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeActivityPaperWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityPaperWrapperBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and passes through bind, so the tag check applies here as well.
        return bind(inflater.inflate(R.layout.slp_te_activity_paper_wrapper, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeActivityPaperWrapperBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityPaperWrapperBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's own, reporting the tag it found in the
        // RuntimeException.
        if (!"layout/slp_te_activity_paper_wrapper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeActivityPaperWrapperBinding(bindingComponent, view);
    }
}
