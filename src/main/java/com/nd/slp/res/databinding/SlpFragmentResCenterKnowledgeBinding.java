/*
 * Connects the knowledge-tree fragment layout to a CommonLoadingState and a
 * ResCenterKnowledgeFragment, and sends clicks on two of its views to that fragment. The
 * constructor maps the inflated view tree into fields once, creates the two click callbacks and
 * marks the whole binding dirty. Setters and observed changes OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and applies only what
 * they select: click listeners on a full refresh, and the refresh-layout state when the loading
 * state changed or on a full refresh. Clicks read the fragment field at click time, so a fragment
 * set after the last bind is still reached.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.fragment.ResCenterKnowledgeFragment;

/**
 * Both click callbacks funnel into _internalCallbackOnClick through this listener, told apart by
 * the source id (1 or 2) given when each is created.
 */
public class SlpFragmentResCenterKnowledgeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id'd views fixed slots 4, 5 and 6 in the array that mapBindings returns; the
     * constructor reads them back by those same indices, and slots 0 to 3 hold the other bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.knowledge_tree_container, 4);
        sViewsWithIds.put(R.id.treeview_container, 5);
        sViewsWithIds.put(R.id.state_view_stub, 6);
    }
    // views
    @NonNull
    public final FrameLayout knowledgeTreeContainer;
    /**
     * The layout root; kept private because it has no id to expose.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Plain view whose clicks go through callback source 2 to onClickKnowledgeCancel.
     */
    @NonNull
    private final View mboundView3;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final FrameLayout treeviewContainer;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private ResCenterKnowledgeFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;

    public SlpFragmentResCenterKnowledgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable objects this binding listens to; the loading state uses
        // local field id 0.
        super(bindingComponent, root, 1);
        // Seven slots, indices 0 to 6, matching the highest index placed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.knowledgeTreeContainer = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed to find this view while mapping, so it is cleared once the view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // The stub is wrapped so its later-inflated layout can be reached through getBinding;
        // setContainingBinding links it back to this binding.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[6]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.treeviewContainer = (FrameLayout) bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 1);
        mCallback113 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x4 alone stands for a full refresh, since
                // executeBindings tests 0x5 for the loading state and 0x4 for the listeners, so
                // both run without the other bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means a bind pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 130 selects the loading state and 97 the fragment; any other id returns false so
            // the caller knows this layout lacks it, and a value of the wrong type fails on the
            // cast.
            if (130 == variableId) {
                setLoadingState((CommonLoadingState) variable);
            }
            else if (97 == variableId) {
                setFragment((ResCenterKnowledgeFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves the change listener from the previous state object to this one, so its property
        // changes come back through onFieldChange as local field 0; passing null only drops the
        // old registration.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself learn that the loading-state variable was
        // replaced.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setFragment(@Nullable ResCenterKnowledgeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is set here, but executeBindings tests no mask holding it, since the
            // fragment is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public ResCenterKnowledgeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading state, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 is the catch-all sent when the whole object changes; a specific property id
        // returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made while binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = mLoadingState;
        ResCenterKnowledgeFragment fragment = mFragment;

        // Mask 0x5 covers a loading-state change (0x1) or a full refresh (0x4); e.g. after only
        // setLoadingState, dirty is 0x1, 0x1 & 0x5 is 1, so the state is read and pushed, while
        // 0x1 & 0x4 is 0 skips the listener step.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no loading state set, null is passed on to setRefreshLayoutState.
                if (loadingState != null) {
                    loadingStateState = loadingState.getState();
                }
        }
        // The callbacks never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback112);

            this.mboundView3.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // Before the stub is inflated there is no inner binding; once it is, its pending changes
        // are applied in the same pass.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the two OnClickListener objects in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                ResCenterKnowledgeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The field is read once into a local so a setFragment between the check and the
                // call cannot turn it null; with no fragment the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickKnowledgeGoBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ResCenterKnowledgeFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickKnowledgeCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class tied to this layout id, so the cast holds for
        // this layout.
        return (SlpFragmentResCenterKnowledgeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_res_center_knowledge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached root.
        return bind(inflater.inflate(R.layout.slp_fragment_res_center_knowledge, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterKnowledgeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from; a view from any other layout is rejected
        // with a RuntimeException naming the tag it found.
        if (!"layout/slp_fragment_res_center_knowledge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResCenterKnowledgeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): LoadingState
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
