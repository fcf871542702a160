/*
 * Binds a date picker screen's layout to a MultiDatePickerActivity, wiring a cancel text and a
 * button text to the activity's handlers. The activity is not observed: setActivity stores it and
 * sets bit 0x1, but executeBindings acts only on bit 0x2, set by invalidateAll, which attaches the
 * two fixed listeners. Each click reads mActivity at that moment, so swapping the activity needs
 * no rebind, and a click with no activity set does nothing. A binding from the title stub, once
 * inflated, is re-run on every pass.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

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

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity;

//CHECKSTYLE:OFF
public class SlpActivityWrongCenterMultiDatePickerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for views with no binding expression. They fill slots 3 to 5 of the bindings array,
        // after the tagged views at 0 to 2.
        sViewsWithIds.put(R.id.title_view_stub, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.fragment_container2, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBtnClickListener;

    @NonNull
    public final ViewStubProxy titleViewStub;

    public SlpActivityWrongCenterMultiDatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local observable slots: nothing here is registered for change callbacks, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // These containers are found by id only, so unlike the tagged views their tags are left as
        // they are.
        this.fragmentContainer = (FrameLayout) bindings[4];
        this.fragmentContainer2 = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCancelClickListener = new OnClickListener(this, 1);
        mBtnClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        MultiDatePickerActivity activity = mActivity;

        // Only the full-invalidate bit 0x2 attaches the listeners. Bit 0x1 from setActivity
        // matches no test, because the listeners look up the activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCancelClickListener);
            this.textView.setOnClickListener(mBtnClickListener);
        }
        // Runs the title stub's binding only once the stub has been inflated and has one.
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from the cancel text and case 2 from the button text; other ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                MultiDatePickerActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onCancelClikc();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                MultiDatePickerActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // The clicked view is passed on, so the handler receives the view that was
                    // tapped.
                    activity.onBtnClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'ed, leaving only 0x2, which is enough since it is the
                // only bit tested.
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
            // Only id 5 is accepted; any other id returns false and leaves the activity unchanged.
            if (5 == variableId) {
                setActivity((MultiDatePickerActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(@Nullable MultiDatePickerActivity Activity) {
        // No updateRegistration here: a plain activity reference is stored, not watched.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MultiDatePickerActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no change callback leads to a rebind.
        return false;
    }

    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpActivityWrongCenterMultiDatePickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_activity_wrong_center_multi_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind against the layout tag.
        return bind(inflater.inflate(R.layout.slp_activity_wrong_center_multi_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityWrongCenterMultiDatePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not this layout's root.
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
//CHECKSTYLE:ON
