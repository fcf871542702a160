/*
 * Binds the phone bind/unbind screen to a BindUnbindPhoneModel and a BindUnbindPhoneActivity.
 * Model getters drive two EditTexts, a reminder label, a tip, and the enabled state and text of
 * two buttons, while typing in the EditTexts is written back to the model through two inverse
 * listeners. The activity is read only when a click happens: mboundView4 calls onClickSendSms and
 * mboundView6 calls onClickBindOrUnbind. Model property notifications each set one bit in
 * mDirtyFlags. executeBindings then calls only the getters whose bits are set and afterwards runs
 * the bindings of any inflated title and state view stubs.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

public class SlpSdkActivityBindUnbindPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two ViewStubs have no binding expression, so they are found by id and placed in
        // array slots 7 and 8, after the tagged views 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 7);
        sViewsWithIds.put(R.id.state_view_stub, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText bindPhoneNumber;
    @NonNull
    public final android.widget.EditText bindSmsCode;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity mActivity;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel mModel;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SlpSdkActivityBindUnbindPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observable slot is used, slot 0 for the model; the activity is never
        // registered.
        super(bindingComponent, root, 1);

        // The array has 9 entries: the seven tagged views plus the two stub slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bindPhoneNumber = (android.widget.EditText) bindings[2];
        this.bindPhoneNumber.setTag(null);
        this.bindSmsCode = (android.widget.EditText) bindings[5];
        this.bindSmsCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Each stub is wrapped in a ViewStubProxy so its layout can get its own binding when
        // inflated. setContainingBinding links that child binding back to this one.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
 this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
 this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback149 = new OnClickListener(this, 1);
        // The ids 1 and 2 arrive as sourceId in _internalCallbackOnClick and choose which activity
        // method runs.
        mCallback150 = new OnClickListener(this, 2);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0x100 is the full-refresh bit and is part of every view mask in executeBindings. The
     * next pass therefore writes every value and also attaches the text watchers and click
     * listeners, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Variable id 5 goes to setActivity and id 139 to setModel. Any other id returns false, so the
     * caller learns this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity) variable);
        }
        else if (139 == variableId) {
            setModel((com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no view mask, because mask 0x1fd is every bit except 0x2. Setting the activity
     * therefore changes no view, and the click callbacks pick up the new value when a click
     * happens.
     */
    public void setActivity(@Nullable com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity getActivity() {
        return mActivity;
    }
    /**
     * Moves slot 0's observation to the new model and sets bit 0x1, which every model mask
     * includes. A new model, or null, therefore refreshes all model-driven views.
     */
    public void setModel(@Nullable com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit that selects one getter and one view. Id 247 sets 0x4 for the
     * reminder text, 212 sets 0x8 for its visibility, 204 sets 0x10 for the tip's visibility, 196
     * sets 0x20 for the send button's enabled state, 37 sets 0x40 for the bind button's enabled
     * state, and 38 sets 0x80 for its text. Id 0 means the whole model changed and sets 0x1.
     * Unknown ids return false and trigger no rebind.
     */
    private boolean onChangeModel(com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelShowInvalidTip = 0;
        boolean modelSendSmsEnabled = false;
        int modelShowTopReminder = 0;
        java.lang.String modelButtonString = null;
        boolean modelBindingButtonEnabled = false;
        java.lang.String modelBindPhoneNum = null;
        java.lang.String modelTopReminder = null;
        java.lang.String modelBindSmsCode = null;
        com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel model = mModel;
        com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity activity = mActivity;

        // 0x1fd is every bit except 0x2, the activity bit, so an activity-only change reads
        // nothing.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Each read's mask is its own bit plus 0x1 and 0x100. For example, id 38 sets 0x80,
            // and 0x80 & 0x181 is nonzero while every other mask misses it. Only getButtonString
            // runs, and only mboundView6's text is set.
            if ((dirtyFlags & 0x181L) != 0 && model != null) {
                // read model.buttonString
                modelButtonString = model.getButtonString();
            }
            // The phone number and SMS code have no bit of their own. They are reread only on a
            // new model, a fieldId 0 notification or a full refresh, so a notification for any
            // single property id leaves the EditTexts untouched.
            if ((dirtyFlags & 0x101L) != 0 && model != null) {
                // read model.bindSmsCode
                modelBindSmsCode = model.getBindSmsCode();
                // read model.bindPhoneNum
                modelBindPhoneNum = model.getBindPhoneNum();
            }
            if ((dirtyFlags & 0x105L) != 0 && model != null) {
                // read model.topReminder
                modelTopReminder = model.getTopReminder();
            }
            if ((dirtyFlags & 0x109L) != 0 && model != null) {
                // read model.showTopReminder
                modelShowTopReminder = model.getShowTopReminder();
            }
            if ((dirtyFlags & 0x111L) != 0 && model != null) {
                // read model.showInvalidTip
                modelShowInvalidTip = model.getShowInvalidTip();
            }
            if ((dirtyFlags & 0x121L) != 0 && model != null) {
                // read model.sendSmsEnabled
                modelSendSmsEnabled = model.isSendSmsEnabled();
            }
            if ((dirtyFlags & 0x141L) != 0 && model != null) {
                // read model.bindingButtonEnabled
                modelBindingButtonEnabled = model.isBindingButtonEnabled();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {

            // With a null model both EditTexts receive null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bindPhoneNumber, modelBindPhoneNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bindSmsCode, modelBindSmsCode);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Each watcher forwards text changes to its inverse listener, which writes the text
            // into the current model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bindPhoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bindPhoneNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bindSmsCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bindSmsCodeandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback149);
            this.mboundView6.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTopReminder);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The getter's int goes straight to setVisibility, so the model has to return View
            // visibility constants. With no model the value is 0, which is View.VISIBLE.
            this.mboundView1.setVisibility(modelShowTopReminder);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView3.setVisibility(modelShowInvalidTip);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // With no model both buttons receive false and are disabled.
            this.mboundView4.setEnabled(modelSendSmsEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView6.setEnabled(modelBindingButtonEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelButtonString);
        }
        // A stub's binding exists only after that stub has been inflated, so only from then on are
        // its bindings executed as part of this pass.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nd.sdp.slp.sdk.binding.BindUnbindPhoneActivity activity = mActivity;



        switch(sourceId) {
            case 1: {

                // The activity is copied to a local once, so the check and the call see the same
                // instance. Clicks made while no activity is set are ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // sourceId 1 comes from mCallback149 on mboundView4, and the clicked view is
                    // passed through.
                    activity.onClickSendSms(callbackArg_0);
                }
                break;
            }
            case 2: {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // sourceId 2 comes from mCallback150 on mboundView6, and this method takes no
                    // argument.
                    activity.onClickBindOrUnbind();
                }
                break;
            }
        }
    }
    // Listeners
    private android.databinding.InverseBindingListener bindPhoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        {
        }

        // Reads the phone EditText's current text and hands it to setBindPhoneNum. Text typed
        // while no model is set is dropped.
        @Override
        public void onChange() {
            // Inverse of model.bindPhoneNum
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bindPhoneNumber);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.setBindPhoneNum(java.lang.String)
            com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel modelSetBindPhoneNumCallbackArg0 = mModel;



            modelJavaLangObjectNull = (modelSetBindPhoneNumCallbackArg0) != (null);
            if (modelJavaLangObjectNull) {




                modelSetBindPhoneNumCallbackArg0.setBindPhoneNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the phone listener for the SMS code EditText, passing its text to setBindSmsCode
     * when a model is present.
     */
    private android.databinding.InverseBindingListener bindSmsCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of model.bindSmsCode
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bindSmsCode);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.setBindSmsCode(java.lang.String)
            com.nd.sdp.slp.sdk.binding.vm.BindUnbindPhoneModel modelSetBindSmsCodeCallbackArg0 = mModel;



            modelJavaLangObjectNull = (modelSetBindSmsCodeCallbackArg0) != (null);
            if (modelJavaLangObjectNull) {




                modelSetBindSmsCodeCallbackArg0.setBindSmsCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SlpSdkActivityBindUnbindPhoneBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_sdk_activity_bind_unbind_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_sdk_activity_bind_unbind_phone, null, false), bindingComponent);
    }
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkActivityBindUnbindPhoneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view tagged "layout/slp_sdk_activity_bind_unbind_phone_0" is accepted. Any
        // other view throws a RuntimeException before any cast into the fields.
        if (!"layout/slp_sdk_activity_bind_unbind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new SlpSdkActivityBindUnbindPhoneBinding(bindingComponent, view);
    }
}
