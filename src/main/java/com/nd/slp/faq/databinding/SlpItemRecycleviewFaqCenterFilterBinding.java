/*
 * Binds one filter row of the FAQ center list, where a TextView shows the filter's itemName and
 * switches its background and text colour on whether the view model reports that filter as
 * selected. setModel and setViewModel register their object for change events, set dirty bit 1 or
 * 2 and request a rebind, while invalidateAll sets bit 4. executeBindings reads and clears the
 * bits and then updates only the view properties those bits affect. A click on the text goes
 * through mCallback136 to the view model's onFilterSelect with the current model.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.faq.teacher.vm.FaqCenterFilter;
import com.nd.slp.faq.teacher.vm.FaqCenterViewModel;

public class SlpItemRecycleviewFaqCenterFilterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @Nullable
    private FaqCenterFilter mModel;
    @Nullable
    private FaqCenterViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public SlpItemRecycleviewFaqCenterFilterBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two local observable fields: slot 0 for the model and slot 1 for the view model,
        // matching the ids used in updateRegistration.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Two slots, the root LinearLayout and the TextView; with sViewsWithIds null, both views
        // are found by their binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // The click callback is built once with source id 1 and attached only during a full rebind
        // (bit 4).
        this.mCallback136 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes every mask in executeBindings (7, 5 and 4), so the first pass sets the
            // text, the colours and the click listener.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 139 selects the model and 260 the view model; the setters pass the same ids to
        // notifyPropertyChanged.
        if (139 == variableId) {
            this.setModel((FaqCenterFilter) variable);
        } else if (260 == variableId) {
            this.setViewModel((FaqCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FaqCenterFilter Model) {
        // Moves the slot-0 listener from the previous model to the new one, so later change events
        // from the old object no longer dirty this binding.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public FaqCenterFilter getModel() {
        return this.mModel;
    }

    public void setViewModel(@Nullable FaqCenterViewModel ViewModel) {
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public FaqCenterViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeModel;
        // localFieldId is the registration slot given to updateRegistration: 0 for the model, 1
        // for the view model.
        switch (localFieldId) {
            case 0:
                onChangeModel = this.onChangeModel((FaqCenterFilter) object, fieldId);
                break;
            case 1:
                onChangeModel = this.onChangeViewModel((FaqCenterViewModel) object, fieldId);
                break;
            default:
                onChangeModel = false;
                break;
        }

        return onChangeModel;
    }

    private boolean onChangeModel(FaqCenterFilter Model, int fieldId) {
        boolean changed;
        // Only fieldId 0, which signals a change of the whole object, sets the model bit; a change
        // event for a single property returns false and causes no rebind.
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }

        return changed;
    }

    private boolean onChangeViewModel(FaqCenterViewModel ViewModel, int fieldId) {
        boolean changed;
        // Same rule as onChangeModel, but a whole-object change of the view model sets bit 2.
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                changed = true;
            }
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelFilterFilterModelisFilterSelectedFilterModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each field is read once into a local so the whole pass works from one model and
        // view-model pair.
        FaqCenterFilter model = this.mModel;
        int textColor = 0;
        FaqCenterViewModel viewModel = this.mViewModel;
        String modelItemName = null;
        viewModelFilterFilterModelisFilterSelectedFilterModel = false;
        Drawable backgroundDrawable = null;
        // Mask 7 is 1, 2 and 4 combined: selection depends on both the model and the view model,
        // so a change to either one, or a full invalidation, recomputes it.
        if ((7L & dirtyFlags) != 0L) {
            // Mask 5 is 1 and 4 combined, because the name depends only on the model; for example,
            // with dirty flags at 2 the result of 5 & 2 is 0, so the name stays null and the text
            // is left untouched below.
            if ((5L & dirtyFlags) != 0L && model != null) {
                modelItemName = model.itemName;
            }

            // With no view model the row counts as not selected; isFilterSelected may be handed a
            // null model.
            if (viewModel != null) {
                viewModelFilterFilterModelisFilterSelectedFilterModel = viewModel.isFilterSelected(model);
            }

            if ((7L & dirtyFlags) != 0L) {
                if (viewModelFilterFilterModelisFilterSelectedFilterModel) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32L;
                }
            }

            // 0xFF3FD1AD when selected, 0xFF333333 otherwise
            textColor = viewModelFilterFilterModelisFilterSelectedFilterModel ? -12594771 : -13421773;
            // Background resources are read from the TextView's resources and chosen by the same
            // selection flag as the colour.
            backgroundDrawable = viewModelFilterFilterModelisFilterSelectedFilterModel ? this.getDrawableFromResource(this.mboundView1,R.drawable.slp_faq_center_filter_selected) : this.getDrawableFromResource(this.mboundView1,R.drawable.slp_faq_center_filter_item_bg);
        }

        if ((7L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
            BindingAdapterUtil.setTextColor(this.mboundView1, textColor);
        }

        // The listener is attached only on a full rebind; it reads mModel and mViewModel at click
        // time, so later setter calls need no re-attachment.
        if ((4L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback136);
        }

        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, modelItemName);
        }

    }

    /**
     * Uses the model and view model current at click time; with no view model the click does
     * nothing, and a null model is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FaqCenterFilter Model = this.mModel;
        boolean viewModelNotNull = false;
        FaqCenterViewModel viewModel = this.mViewModel;
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onFilterSelect(Model);
        }

    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpItemRecycleviewFaqCenterFilterBinding) DataBindingUtil.inflate(inflater, R.layout.slp_item_recycleview_faq_center_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_item_recycleview_faq_center_filter, null, false), bindingComponent);
    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpItemRecycleviewFaqCenterFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, throwing a RuntimeException that
        // names the tag it found.
        if (!"layout/slp_item_recycleview_faq_center_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SlpItemRecycleviewFaqCenterFilterBinding(bindingComponent, view);
        }
    }

    @Nullable
    private final View.OnClickListener mCallback136;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
    }

}
