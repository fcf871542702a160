/*
 * Connects a layout holding a title view stub, two frame containers and two clickable text views
 * to a MultiDatePickerActivity, and passes their clicks on to it. The bind and inflate factories
 * check the root tag and then call the constructor, which picks the views out by index and marks
 * everything dirty. The next executeBindings pass attaches the two click listeners. Each click
 * arrives at _internalCallbackOnClick with source id 1 or 2 and is sent to the activity stored at
 * that moment. mDirtyFlags is shared between these methods and is only read or written under
 * synchronized(this).
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.slp.student.exam.MultiDatePickerActivity;
import com.nd.slp.student.exam.R;

public class SlpActivityWrongCenterMultiDatePickerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns, so the stub lands
        // at index 3 and the containers at 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 3);
        sViewsWithIds.put(com.nd.anroid.im.groupshare.R.id.fragment_container, 4);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.fragment_container2, 5);
    }
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout fragmentContainer2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private MultiDatePickerActivity mActivity;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public SlpActivityWrongCenterMultiDatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are collected. Slots 0 to 2 are tagged views in the layout, and slots 3 to 5
        // are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[4];
        this.fragmentContainer2 = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x2 leads executeBindings to attach the listeners. The value is
                // assigned rather than ORed, so a pending bit 0x1 is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the activity, is accepted. Any other id leaves the binding unchanged
        // and returns false.
        if (4 == variableId) {
            setActivity((MultiDatePickerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable MultiDatePickerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 triggers no work in executeBindings. The listeners read mActivity at click
            // time, so a new activity takes effect without being attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public MultiDatePickerActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in a single locked step. A setActivity call that lands
        // during this pass sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read activity
        com.nd.slp.student.exam.MultiDatePickerActivity Activity = mActivity;
        // This holds only after construction or invalidateAll, so the listeners are attached once
        // and not on every activity change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback51);
            this.textView.setOnClickListener(mCallback52);
        }
        // The stub has a binding only after it is inflated. Until then nothing is passed down to
        // it.
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.nd.slp.student.exam.MultiDatePickerActivity Activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (Activity) != (null);
                // When no activity has been set, the click is silently ignored.
                if (activityJavaLangObjectNull) {




                    Activity.onCancelClikc();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nd.slp.student.exam.MultiDatePickerActivity Activity = mActivity;


                activityJavaLangObjectNull = (Activity) != (null);
                if (activityJavaLangObjectNull) {




                    // The clicked view is handed over, which lets the activity tell which view
                    // fired.
                    Activity.onBtnClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the inflated layout, and it can attach the
        // layout to root if asked.
        return (SlpActivityWrongCenterMultiDatePickerBinding)DataBindingUtil.<SlpActivityWrongCenterMultiDatePickerBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_wrong_center_multi_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must add the view to a hierarchy
        // itself.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_wrong_center_multi_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and causes a
        // RuntimeException that names that tag.
        if (!"layout/slp_activity_wrong_center_multi_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityWrongCenterMultiDatePickerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
