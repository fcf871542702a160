/*
 * Binds one selectable row of a status filter list: a RadioButton whose text, background, checked
 * state and right-hand icon come from a String code (model) and a ReservationRecordVm. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and pushes only the affected values to the button.
 * The row counts as selected when the view model's currentStatusCode value == model, and a click
 * hands model to the view model's view. Instances come from the static inflate and bind methods,
 * which require the root view's layout tag.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.app.factory.slp.teacher.R;

public class SlpItemPopuwinFilterSubscribeBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioButton mboundView1;
    // variables
    @Nullable
    private String mModel;
    @Nullable
    private ReservationRecordVm mViewModel;
    // dirty flags: 0x1 viewModel.currentStatusCode, 0x2 viewModel, 0x4 model, 0x8 all;
    // 0x10-0x80 mark which branch of currentStatusCode.get() == model was taken
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback73;

    /**
     * Creates the binding with two observable slots, 0 for currentStatusCode and 1 for the view
     * model. It pulls the root LinearLayout and the RadioButton out of the mapped views and clears
     * their layout tags. It creates the click callback with source id 1 before the first full
     * rebind is scheduled.
     */
    public SlpItemPopuwinFilterSubscribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // listeners
        mCallback73 = new OnClickListener(this, 1);
        // Sets the all bit so the first executeBindings also attaches the click listener, which is
        // only done under that bit.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x8 alone already forces every branch of
                // executeBindings, because each branch test includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L left over before the first
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 139 and 260 route to setModel and setViewModel; any other id returns false and
        // leaves the binding untouched.
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((String) variable);
        }
        else if (260 == variableId) {
            setViewModel((ReservationRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the code first so the rebind requested below sees it; bit 0x4 makes the next pass
     * recompute both the selected state and the text.
     */
    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public String getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable ReservationRecordVm viewModel) {
        // Moves observation slot 1 to the new view model before storing it, so notifications from
        // a replaced instance no longer dirty this row; null just drops the observation.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public @Nullable ReservationRecordVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentStatusCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ReservationRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStatusCode(ObservableField<String> ViewModelCurrentStatusCode, int fieldId) {
        // Only fieldId 0, a whole-object change, dirties the row; any other field id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReservationRecordVm ViewModel, int fieldId) {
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
        // Copies and clears the flags inside the lock, so bits set by another thread during this
        // pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelCurrentStatusCode = null;
        String viewModelGetStatusStrModel = null;
        boolean viewModelCurrentStatusCodeInvModelInt1 = false;
        Drawable currentStatusBackground = null;
        String viewModelCurrentStatusCodeGet = null;
        String model = mModel;
        ReservationRecordVm viewModel = mViewModel;
        Drawable currentStatusDrawableRight = null;

        // 0xf covers every input bit, so any change recomputes the selected state. With a null
        // view model the observed field stays null and its value is null, so the row is selected
        // only if model is null too.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.currentStatusCode
                    viewModelCurrentStatusCode = viewModel.currentStatusCode;
                }
                // Re-points slot 0 at the current currentStatusCode field, or at nothing when the
                // view model is null, so later edits to that field set bit 0x1.
                updateRegistration(0, viewModelCurrentStatusCode);


                // The comparison below uses ==, so it is true only when both references point to
                // the same String or both are null. The background, the checked state and the
                // right icon all follow this one boolean.
                if (viewModelCurrentStatusCode != null) {
                    // read ViewModel.currentStatusCode.get()
                    viewModelCurrentStatusCodeGet = viewModelCurrentStatusCode.get();
                }


                // read ViewModel.currentStatusCode.get() == model
                viewModelCurrentStatusCodeInvModelInt1 = (viewModelCurrentStatusCodeGet == model);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelCurrentStatusCodeInvModelInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.currentStatusCode.get() == model ? @drawable/slp_item_master_subscribe_selected : @drawable/slp_item_master_subscribe_select
                currentStatusBackground = ((viewModelCurrentStatusCodeInvModelInt1) ? (getDrawableFromResource(mboundView1, R.drawable.slp_item_master_subscribe_selected)) : (getDrawableFromResource(mboundView1, R.drawable.slp_item_master_subscribe_select)));


                // read ViewModel.currentStatusCode.get() == model ? @drawable/slp_teacher_select_icon_checked : null
                currentStatusDrawableRight = ((viewModelCurrentStatusCodeInvModelInt1) ? (getDrawableFromResource(mboundView1, R.drawable.slp_teacher_select_icon_checked)) : (null));

                // The text depends only on the model and the view model, so a change to
                // currentStatusCode alone (bit 0x1) skips getStatusStr; a null view model leaves
                // the text null.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.getStatusStr(model)
                            viewModelGetStatusStrModel = viewModel.getStatusStr(model);
                        }
                }
        }
        // Background, checked state and right icon are written together from the same boolean, so
        // they cannot disagree; unselected rows get the plain background and no right icon.
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, currentStatusBackground);
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCurrentStatusCodeInvModelInt1);
            TextViewBindingAdapter.setDrawableRight(this.mboundView1, currentStatusDrawableRight);
        }
        // The listener is the same object every time, so it is attached only on a full
        // invalidation rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback73);
        }
        // Uses the same 0xe test as the block that computes the text, so setText only runs with a
        // freshly read value.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelGetStatusStrModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // model
        String model = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ReservationRecordVm viewModel = mViewModel;
        // view
        ReservationRecordActivity view = null;
        // viewModel.getView() != null
        boolean viewModelGetViewJavaLangObjectNull = false;



        // The click does nothing when the view model or its getView() is null; otherwise this
        // row's own model code is passed to onFilterItemClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            view = viewModel.getView();

            viewModelGetViewJavaLangObjectNull = (view) != (null);
            if (viewModelGetViewJavaLangObjectNull) {

                view.onFilterItemClick(model);
            }
        }
    }
    /**
     * The variants that take a parent go through DataBindingUtil with the row layout. The variants
     * without a parent inflate the view detached and then run the tag check in bind.
     */
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpItemPopuwinFilterSubscribeBinding>inflate(inflater, R.layout.slp_item_popuwin_filter_subscribe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_item_popuwin_filter_subscribe, null, false), bindingComponent);
    }
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpItemPopuwinFilterSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this row layout, including one with no tag, with a
        // RuntimeException that names the tag it found.
        if (!"layout/slp_item_popuwin_filter_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpItemPopuwinFilterSubscribeBinding(bindingComponent, view);
    }
}
