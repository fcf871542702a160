/*
 * Binds one favorites type entry, a LinearLayout holding a TextView, to a String model and a
 * FavoritesHomeViewModel. Setters and observable callbacks only record bits in mDirtyFlags and
 * request a rebind; executeBindings later copies and clears those bits and pushes text, text
 * color, background and the click listener to the TextView. The entry counts as selected when the
 * view model's currentItem value equals typeIndex(model), which picks the highlighted drawable and
 * the first color. Clicks go back through _internalCallbackOnClick to the view model's view with
 * that same type index.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;

/**
 * Implements OnClickListener.Listener so the single click callback built in the constructor calls
 * back into _internalCallbackOnClick on this binding.
 */
public class FlowviewSlpItemFavoritesTypeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private String mModel;
    @Nullable
    private com.nd.slp.favorites.vm.FavoritesHomeViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlowviewSlpItemFavoritesTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two local field ids dispatched in onFieldChange: 0 for
        // currentItem and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass sets text, color, background
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind: it falls inside every mask tested in
                // executeBindings, and it alone causes the click listener to be attached;
                // assigning rather than OR-ing replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 139 is the id this class also passes to notifyPropertyChanged for the model, and 260
        // the one for the view model; any other id leaves state untouched and returns false.
        if (139 == variableId) {
            setModel((String) variable);
        }
        else if (260 == variableId) {
            setViewModel((com.nd.slp.favorites.vm.FavoritesHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks the model dirty; through the 0xc mask only this bit or a full rebind
            // resets the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public String getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable com.nd.slp.favorites.vm.FavoritesHomeViewModel ViewModel) {
        // Registering under local field id 1 makes property changes of the new view model arrive
        // in onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the selection to be recomputed, since both currentItem and typeIndex
            // come from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.vm.FavoritesHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the currentItem field registered in executeBindings, local id 1 the view
        // model registered in setViewModel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentItem((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.slp.favorites.vm.FavoritesHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentItem(android.databinding.ObservableField<java.lang.Integer> ViewModelCurrentItem, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.slp.favorites.vm.FavoritesHomeViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty with bit 0x2; changes reported under other
        // ids are ignored here.
        if (fieldId == 0) {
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
            // Copying and resetting under the lock means a change arriving later in this pass sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model = mModel;
        com.nd.slp.favorites.vm.FavoritesHomeViewModel viewModel = mViewModel;
        boolean viewModelCurrentItemInt3 = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelCurrentItem = null;
        int viewModelTypeIndexModel = 0;
        int viewModelCurrentItemInt1 = 0;
        java.lang.Integer viewModelCurrentItemGet = null;
        android.graphics.drawable.Drawable viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelected = null;
        int viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelectedViewModelCurrentItemInt30xffffffff = 0;

        // Any of the four bits, 0x1 currentItem, 0x2 view model, 0x4 model, 0x8 full rebind,
        // recomputes the selection, because it depends on all three inputs.
        if ((dirtyFlags & 0xfL) != 0) {


                // With a null view model, currentItem stays null and the type index stays 0.
                if (viewModel != null) {
                    // read viewModel.currentItem
                    viewModelCurrentItem = viewModel.currentItem;
                    // read viewModel.typeIndex(model)
                    viewModelTypeIndexModel = viewModel.typeIndex(model);
                }
                // Observing whatever currentItem is now, possibly null, keeps local field 0 tied
                // to the field of the current view model after the view model is replaced.
                updateRegistration(0, viewModelCurrentItem);


                if (viewModelCurrentItem != null) {
                    // read viewModel.currentItem.get()
                    viewModelCurrentItemGet = viewModelCurrentItem.get();
                }


                // unbox viewModel.currentItem.get()
                viewModelCurrentItemInt1 = android.databinding.DynamicUtil.safeUnbox(viewModelCurrentItemGet);
                // read viewModel.currentItem.get() == viewModel.typeIndex(model)
                viewModelCurrentItemInt3 = viewModelTypeIndexModel == viewModelCurrentItemInt1;
            if((dirtyFlags & 0xfL) != 0) {
                // Example: currentItem holding 2 and typeIndex(model) returning 2 give true, so
                // the selected drawable and the first color are used; a null currentItem value
                // unboxes to 0 and so matches only a model whose type index is 0.
                if(viewModelCurrentItemInt3) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.currentItem.get() == viewModel.typeIndex(model) ? @drawable/slp_fav_menu_bg_selected : null
                viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelected = ((viewModelCurrentItemInt3) ? (getDrawableFromResource(mboundView1, R.drawable.slp_fav_menu_bg_selected)) : (null));
                // read viewModel.currentItem.get() == viewModel.typeIndex(model) ? 0xffffffff : 0xff333333
                viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelectedViewModelCurrentItemInt30xffffffff = ((viewModelCurrentItemInt3) ? (0xffffffff) : (0xff333333));
        }
        // Text is reset only when the model changed or on a full rebind; a change to currentItem
        // or the view model alone leaves it unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model);
        }
        // Color and background come from the same selection result; when not selected the
        // background is set to null.
        if ((dirtyFlags & 0xfL) != 0) {

            BindingAdapterUtil.setTextColor(this.mboundView1, viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelectedViewModelCurrentItemInt30xffffffff);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelCurrentItemInt3mboundView1AndroidDrawableDrawableSlpFavMenuBgSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, such as the first one after construction; the
            // callback reads the current model and view model at click time, so later changes need
            // no reattachment.
            this.mboundView1.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        java.lang.String model = mModel;
        // viewModel
        com.nd.slp.favorites.vm.FavoritesHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.typeIndex(model)
        int viewModelTypeIndexModelInt0 = 0;
        // viewModel.getView()
        com.nd.slp.favorites.SlpFavoritesHomeActivity viewModelGetView = null;
        // viewModel.getView() != null
        boolean viewModelGetViewJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing happens unless both the view model and its view are present; sourceId is not
        // checked, as this binding creates only callback id 1.
        if (viewModelJavaLangObjectNull) {


            viewModelGetView = viewModel.getView();

            viewModelGetViewJavaLangObjectNull = (viewModelGetView) != (null);
            if (viewModelGetViewJavaLangObjectNull) {


                // The index is computed at click time from the model read above, the same value
                // executeBindings compared with currentItem if the model has not changed since.
                viewModelTypeIndexModelInt0 = viewModel.typeIndex(model);

                viewModelGetView.onMenuItemClick(viewModelTypeIndexModelInt0);
            }
        }
    }


    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the view take layout params from that parent, and attachToRoot true
        // also adds it there.
        return (FlowviewSlpItemFavoritesTypeBinding)DataBindingUtil.<FlowviewSlpItemFavoritesTypeBinding>inflate(inflater, R.layout.flowview_slp_item_favorites_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a container, then checks the tag
        // and binds.
        return bind(inflater.inflate(R.layout.flowview_slp_item_favorites_type, null, false), bindingComponent);
    }
    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FlowviewSlpItemFavoritesTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with a null tag, fails this check and raises
        // RuntimeException instead of being bound.
        if (!"layout/flowview_slp_item_favorites_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlowviewSlpItemFavoritesTypeBinding(bindingComponent, view);
    }
}
