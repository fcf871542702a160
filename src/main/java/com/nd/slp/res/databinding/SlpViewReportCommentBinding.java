/*
 * Makes two rows of a report/comment layout clickable and forwards each click to a
 * ResourceDetailActivity. The two inner LinearLayouts get separate listeners with source ids 1 and
 * 2, and _internalCallbackOnClick sends 1 to onClickReportItem and 2 to onClickCommonItem. No view
 * shows data. The only work executeBindings does is attach the listeners on a full invalidation
 * (bit 0x2). setActivity merely stores the activity, which each click reads when it happens, so
 * the activity can be set before or after the first bind.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.ResourceDetailActivity;

public class SlpViewReportCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view gets an explicit id slot. The three layouts are found only through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private ResourceDetailActivity mActivity;

    public SlpViewReportCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing here is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback161 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so this is the only way the
                // listeners get attached.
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
        // Only id 5 sets the activity. Any other id returns false.
        if (5 == variableId) {
            setActivity((ResourceDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ResourceDetailActivity Activity) {
        // The activity is not observed. Bit 0x1 set below is not in executeBindings' mask, so a
        // new activity rebinds nothing. It only changes where later clicks go.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ResourceDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock used by the setters.
            mDirtyFlags = 0;
        }
        // Get mActivity
        ResourceDetailActivity Activity = mActivity;


        // Runs on a full invalidation, normally the constructor's pass, which attaches each
        // listener to its row once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback161);
            this.mboundView2.setOnClickListener(mCallback162);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is mboundView2's listener and source id 1 is mboundView1's, as wired in
        // executeBindings.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Activity != null
                boolean activityJavaLangObjectNull = false;
                // Activity
                ResourceDetailActivity Activity = mActivity;


                // The activity is read at click time. If none is set, the click is dropped.
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {


                    Activity.onClickCommonItem();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Activity != null
                boolean activityJavaLangObjectNull = false;
                // Activity
                ResourceDetailActivity Activity = mActivity;


                // Same null check for the other row: with no activity set, the click is ignored
                // instead of calling onClickReportItem.
                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {


                    Activity.onClickReportItem();
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpViewReportCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpViewReportCommentBinding>inflate(inflater, R.layout.slp_view_report_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpViewReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_view_report_comment, null, false), bindingComponent);
    }
    @NonNull
    public static SlpViewReportCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportCommentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag matches this layout is accepted. Any other view throws.
        if (!"layout/slp_view_report_comment_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new SlpViewReportCommentBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

}
