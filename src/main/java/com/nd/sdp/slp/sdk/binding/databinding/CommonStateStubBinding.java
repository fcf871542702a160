/*
 * Binds a stack of frame layouts to a CommonLoadingState view model so that the loading, error,
 * empty and tips views show or hide as the model changes, and forwards clicks on the error button
 * and the empty-state image to an IHandlerLoadingStateStub. Setters and observable field changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under a lock, reads just the model properties whose bits are set, and pushes the results
 * into the views. Instances come from the static inflate and bind methods, which reach the
 * constructor that maps the layout's eight views and schedules the first full bind.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class CommonStateStubBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView button;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // variables
    @Nullable
    private IHandlerLoadingStateStub mHandler;
    @Nullable
    private CommonLoadingState mLoadingState;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits 0x1 to 0x40 mark, in order, the loadingState object, the handler, loadingVisibility,
     * errorVisibility, tipsMessage, showTips and emptyVisibility, and 0x80 marks a full
     * invalidation; the constructor's invalidateAll replaces this all-ones start value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonStateStubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setLoadingState registers as local field id 0.
        super(bindingComponent, root, 1);
        // Maps the layout's eight bound views by index; with sIncludes and sViewsWithIds both
        // null, every entry comes from a binding tag in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (android.widget.TextView) bindings[5];
        // Each mapped view's binding tag is cleared once the view has been captured.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the 0x80 bit so the first executeBindings attaches listeners, starts the GIF and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x80 is part of every view
                // mask in executeBindings, so this bit alone refreshes everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the handler's 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 109 or 130, leaving both variables unchanged.
        boolean variableSet = true;
        // 109: handler, 130: loadingState
        if (109 == variableId) {
            setHandler((IHandlerLoadingStateStub) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IHandlerLoadingStateStub Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 lies outside the 0xfd mask in executeBindings, so a new handler updates no view;
            // the click callbacks read mHandler each time they fire instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public IHandlerLoadingStateStub getHandler() {
        return mHandler;
    }
    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves observable slot 0 from any previous model to this one, so this model's property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, holding the loadingState model; returning true means the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loadingState.loadingVisibility
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // loadingState.errorVisibility
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // loadingState.tipsMessage
        else if (fieldId == 242) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // loadingState.showTips
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // loadingState.emptyVisibility
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together under the lock means a change arriving during
        // this pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingStateErrorVisibility = 0;
        int loadingStateLoadingVisibility = 0;
        int loadingStateEmptyVisibility = 0;
        boolean loadingStatePending = false;
        boolean loadingStateFinished = false;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;
        java.lang.String loadingStateTipsMessage = null;
        boolean loadingStateShowTips = false;
        int loadingStateTipsVisibility = 0;
        int loadingStateRootVisibility = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;

        // 0xfd is every low bit except the handler's 0x2. Each inner mask is 0x81 plus the
        // property's own bit, for example 0x89 for errorVisibility, so a property is reread on its
        // own change, on a new model, or on invalidateAll.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0x89L) != 0) {
                // With a null model each value keeps its default: 0, which equals View.VISIBLE, or
                // null, or false.
                if (loadingState != null) {
                    // read loadingState.errorVisibility
                    loadingStateErrorVisibility = loadingState.getErrorVisibility();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (loadingState != null) {
                    // read loadingState.loadingVisibility
                    loadingStateLoadingVisibility = loadingState.getLoadingVisibility();
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }

                // read (loadingState.state) == (CommonLoadingState.State.FINISHED)
                loadingStateFinished = (loadingStateState) == (com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State.FINISHED);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (loadingStateFinished) {
                            // 0x200 and 0x100 record the finished outcome within this pass; 0x100
                            // decides below whether pending must be evaluated.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (loadingState != null) {
                    // read loadingState.tipsMessage
                    loadingStateTipsMessage = loadingState.getTipsMessage();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (loadingState != null) {
                    // read loadingState.emptyVisibility
                    loadingStateEmptyVisibility = loadingState.getEmptyVisibility();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (loadingState != null) {
                    // read loadingState.showTips
                    loadingStateShowTips = loadingState.isShowTips();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (loadingStateShowTips) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read (loadingState.showTips) ? (View.VISIBLE) : (View.GONE)
                loadingStateTipsVisibility = ((loadingStateShowTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Pending is only evaluated when finished was false, acting as a short-circuit OR.
        if ((dirtyFlags & 0x100L) != 0) {

                // read (loadingState.state) == (CommonLoadingState.State.PENDING)
                loadingStatePending = (loadingStateState) == (com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State.PENDING);
        }
        if ((dirtyFlags & 0x81L) != 0) {

                // read finished ? true : pending
                boolean loadingStateFinishedOrPending = ((loadingStateFinished) ? (true) : (loadingStatePending));
            if ((dirtyFlags & 0x81L) != 0) {
                if (loadingStateFinishedOrPending) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (finished or pending) ? (View.GONE) : (View.VISIBLE)
                loadingStateRootVisibility = ((loadingStateFinishedOrPending) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full invalidation sets 0x80, so click listeners and the loading GIF are applied
        // once per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback1);
            // Loads the animated loading image from the app's assets into mboundView2.
            BindingAdapterUtil.setGifAnimation(this.mboundView2, "file:///android_asset/slp_common_loading.gif");
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Root visibility depends on state only, so its mask is just 0x81.
            this.mboundView0.setVisibility(loadingStateRootVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView1.setVisibility(loadingStateLoadingVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView3.setVisibility(loadingStateErrorVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The tips text and its visibility use separate masks, so a showTips change does not
            // reset the text and a tipsMessage change does not touch visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loadingStateTipsMessage);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(loadingStateTipsVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView6.setVisibility(loadingStateEmptyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match those given when the listeners were built: 1 for the button, 2 for
        // mboundView7.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // handler.onClickErrorState(callbackArg_0)
                if (handlerJavaLangObjectNull) {
                        // With no handler set, the click is dropped.
                        handler.onClickErrorState(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // handler.onClickEmptyState(callbackArg_0)
                if (handlerJavaLangObjectNull) {
                        handler.onClickEmptyState(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static CommonStateStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonStateStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.common_state_stub to this binding class, which the cast
        // relies on.
        return (CommonStateStubBinding)android.databinding.DataBindingUtil.<CommonStateStubBinding>inflate(inflater, R.layout.common_state_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonStateStubBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonStateStubBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is detached and the caller must add it
        // to a view hierarchy.
        return bind(inflater.inflate(R.layout.common_state_stub, null, false), bindingComponent);
    }
    @NonNull
    public static CommonStateStubBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonStateStubBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag given to this layout's root; any other tag, or none, throws
        // before the constructor runs.
        if (!"layout/common_state_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonStateStubBinding(bindingComponent, view);
    }
}
