/*
 * Binds one layout to a TryKotlinVM and copies the model's user string into a text view. The
 * constructor takes the scroll view and text view out of the mapped layout, then forces a first
 * full pass. Calling setModel, or a change notification from the model, ORs bits into mDirtyFlags
 * and schedules a rebind. executeBindings later takes and clears those bits under the lock and
 * writes the text. The static inflate and bind methods build an instance, and bind rejects any
 * root whose tag does not match this layout.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.TryKotlinVM;

public class SlpSdkActivityTryKotlinBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView userText;
    @Nullable
    private TryKotlinVM mModel;
    /**
     * Bit set of pending changes; it starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 0x4, which still counts as pending.
     */
    private long mDirtyFlags = -1L;

    public SlpSdkActivityTryKotlinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed up is the number of observed-object slots; setModel uses slot 0 for the
        // model.
        super(bindingComponent, root, 1);
        // Collects the layout's two bound views into an array, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.userText = (android.widget.TextView) bindings[1];
        this.userText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the text view is written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 belongs to no observable and only forces a full pass; executeBindings tests mask
            // 0x7, so this bit alone still refreshes the text.
            mDirtyFlags = 4L;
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
        // Only variable id 139 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (139 == variableId) {
            setModel((TryKotlinVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TryKotlinVM model) {
        // Observes the new model in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public TryKotlinVM getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot falls through to
                // false.
                return onChangeModel((TryKotlinVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TryKotlinVM Model, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1; 255 sets 0x2, the bit the flag
        // table names model.user; returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 255) {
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
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during the bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUser = null;
        com.nd.sdp.slp.sdk.binding.TryKotlinVM model = mModel;

        // All three bits lead to the same read; e.g. a user change leaves dirty 0x2, and 0x2 & 0x7
        // = 0x2 is nonzero. A null model leaves modelUser null, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.user
                    modelUser = model.getUser();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userText, modelUser);
        }
    }

    @NonNull
    public static SlpSdkActivityTryKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityTryKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpSdkActivityTryKotlinBinding>inflate(inflater, R.layout.slp_sdk_activity_try_kotlin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpSdkActivityTryKotlinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityTryKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_sdk_activity_try_kotlin, null, false), bindingComponent);
    }
    @NonNull
    public static SlpSdkActivityTryKotlinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityTryKotlinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before a binding is built.
        if (!"layout/slp_sdk_activity_try_kotlin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkActivityTryKotlinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.user
        flag 2 (0x4L): null
    flag mapping end*/
}
