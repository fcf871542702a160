/*
 * Binds a popup layout whose root LinearLayout holds a FlowLayout filled from the view model's
 * observable list of favorite type strings. Setting the view model, or a change to that list, sets
 * dirty bits and requests a rebind. executeBindings then reads and clears the bits and rebuilds
 * the flow items through BindingAdapterUtil.setFlowViewItem. The dirty bits are only read or
 * written while holding the binding's lock. The static inflate and bind methods create instances,
 * and bind first checks the root view's tag.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.vm.FavoritesHomeViewModel;
import com.wefika.flowlayout.FlowLayout;

public class PopuwinSlpFavoritesTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks the favorite-type list as changed, bit 2 the view model, bit 4 a full
     * invalidation; the constructor's -1 sets every bit.
     */
    private long mDirtyFlags;
    @Nullable
    private FavoritesHomeViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FlowLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopuwinSlpFavoritesTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the list and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // With no includes and no id'd views, both lookup tables are null, and index 0 is the root
        // while index 1 is the flow layout.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FlowLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but executeBindings tests the mask 7, so this alone forces a
            // complete rebind.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 260 is accepted, the same id that setViewModel notifies; any other id
        // returns false to tell the caller nothing was set.
        if (260 == variableId) {
            setViewModel((FavoritesHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FavoritesHomeViewModel ViewModel) {
        // Registering in slot 1 moves change listening from the old view model to the new one;
        // passing null just drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public FavoritesHomeViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFavoriteTypes((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((FavoritesHomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFavoriteTypes(ObservableList<String> viewModelFavoriteTypes, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(FavoritesHomeViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        int viewModelFlowItemBRId = 0;
        long dirtyFlags = 0;
        ObservableList<String> observableList = null;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so changes arriving during this pass
            // set fresh bits and cause another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FavoritesHomeViewModel viewModel = this.mViewModel;
        int viewModelDpToPixInt78 = 0;
        // Example: if only the list changed, dirtyFlags is 1, and 1 & 7 is nonzero, so the whole
        // flow is rebuilt with current view model values.
        if ((dirtyFlags & 7) != 0) {
            // With a null view model, the adapter receives a null list, item id 0 and size 0.
            if (viewModel != null) {
                viewModelFlowItemBRId = viewModel.flowItemBRId;
                observableList = viewModel.favoriteTypes;
                viewModelDpToPixInt78 = viewModel.dpToPix(78);
            }
            // Re-registering slot 0 points the listener at the current list, so later edits to it
            // set bit 1.
            updateRegistration(0, observableList);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapterUtil.setFlowViewItem(this.mboundView1, observableList, R.layout.flowview_slp_item_favorites_type, viewModelFlowItemBRId, "viewModel", viewModelDpToPixInt78);
        }
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the inflated layout back to this binding class.
        return (PopuwinSlpFavoritesTypeBinding) DataBindingUtil.inflate(inflater, R.layout.popuwin_slp_favorites_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then bind verifies its tag before wrapping it.
        return bind(inflater.inflate(R.layout.popuwin_slp_favorites_type, null, false), bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopuwinSlpFavoritesTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, ends in a RuntimeException rather than a
        // binding.
        if ("layout/popuwin_slp_favorites_type_0".equals(view.getTag())) {
            return new PopuwinSlpFavoritesTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
