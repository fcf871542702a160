package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding of slp_sdk_activity_has_bind_phone: the bound mobile (masked) with the buttons to change or unbind it. Variables: activity
 * (BR.activity 5) and maskPhoneNum (BR.maskPhoneNum 134).
 */
public class SlpSdkActivityHasBindPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity mActivity;
    @Nullable
    private String mMaskPhoneNum;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public SlpSdkActivityHasBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.titleViewStub.setContainingBinding(this);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setActivity((com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity) variable);
            return true;
        }
        if (134 == variableId) {
            setMaskPhoneNum((String) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity getActivity() {
        return mActivity;
    }

    public void setMaskPhoneNum(@Nullable String MaskPhoneNum) {
        this.mMaskPhoneNum = MaskPhoneNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Nullable
    public String getMaskPhoneNum() {
        return mMaskPhoneNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String maskPhoneNum = mMaskPhoneNum;
        if ((dirtyFlags & 0x6L) != 0) {
            // the bound mobile with its middle four digits hidden: 138****5678
            String masked = maskPhoneNum != null && maskPhoneNum.length() == 11
                    ? maskPhoneNum.substring(0, 3) + "****" + maskPhoneNum.substring(7) : maskPhoneNum;
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, masked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // activity.onClickRebind(view) / activity.onClickUnbind(view)
        com.nd.sdp.slp.sdk.binding.HasBindPhoneActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        if (sourceId == 1) {
            activity.onClickRebind(callbackArg_0);
        } else {
            activity.onClickUnbind(callbackArg_0);
        }
    }

    @NonNull
    public static SlpSdkActivityHasBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpSdkActivityHasBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/slp_sdk_activity_has_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkActivityHasBindPhoneBinding(bindingComponent, view);
    }
}
