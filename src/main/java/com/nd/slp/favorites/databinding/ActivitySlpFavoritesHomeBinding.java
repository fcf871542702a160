/*
 * Binds the favorites home activity layout. It maps the root LinearLayout, a title ViewStub and a
 * fragment container FrameLayout, and holds a FavoritesHomeViewModel variable. executeBindings
 * never reads that view model; a rebind only forwards to the title stub's binding once the stub
 * has been inflated. Pending work is tracked as bits in a long, which is copied and cleared under
 * a lock before each rebind.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.favorites.vm.FavoritesHomeViewModel;

public class ActivitySlpFavoritesHomeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array returned by mapBindings. The title stub takes slot 1
        // and the container takes slot 2, while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private FavoritesHomeViewModel mViewModel;

    public ActivitySlpFavoritesHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, the one onFieldChange handles as local id 0.
        super(bindingComponent, root, 1);
        // 3 is the number of slots: the root, the title stub and the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Tying the proxy to this binding lets the stub's own binding be rebound from
        // executeBindings.
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, which the flag mapping lists as null. It still makes
            // hasPendingBindings true and schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 260 is accepted. Any other id returns false, so a base class passing a different
        // variable id silently binds nothing.
        if (260 == variableId) {
            setViewModel((FavoritesHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FavoritesHomeViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public FavoritesHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the view-model slot. Any other slot is reported as unhandled.
                return onChangeViewModel((FavoritesHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FavoritesHomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1, which is flag 0 in the mapping. Any other property id
            // returns false and triggers nothing.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the title stub is inflated, so nothing is forwarded before
        // then.
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivitySlpFavoritesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlpFavoritesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This variant lets DataBindingUtil inflate and bind in one step, optionally attaching to
        // root.
        return DataBindingUtil.<ActivitySlpFavoritesHomeBinding>inflate(inflater, R.layout.activity_slp_favorites_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySlpFavoritesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlpFavoritesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This variant inflates detached from any parent and then goes through bind, so the tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.activity_slp_favorites_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySlpFavoritesHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySlpFavoritesHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout string. Any other view, including one from a
        // different layout, throws with the tag it actually carries.
        if (!"layout/activity_slp_favorites_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySlpFavoritesHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
