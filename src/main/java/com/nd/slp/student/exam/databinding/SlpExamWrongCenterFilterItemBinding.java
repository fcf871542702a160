/*
 * Binds one filter option row: a LinearLayout wrapping a TextView that shows the option's name and
 * switches its background between a checked and a normal drawable. The row counts as checked when
 * the view model's currentItemMap holds this exact model object under the model's type. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates the views. A tap on the TextView
 * goes through mCallback132 to the view model's onFilterItemClick with the current model.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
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
import com.nd.slp.student.exam.network.bean.CommonCodeItemWrapBean;
import com.nd.slp.student.exam.vm.WrongCenterDetailVM;

public class SlpExamWrongCenterFilterItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits as used below: 1 means currentItemMap changed, 2 means the view model was set or
     * changed, 4 means the model was set, and 8 means full invalidation, which also attaches the
     * click listener. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommonCodeItemWrapBean mModel;
    @Nullable
    private WrongCenterDetailVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;

    public SlpExamWrongCenterFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are used: 0 for currentItemMap and 1 for the view model.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // These two views are bound by expressions, so their binding tags are cleared once they
        // are resolved into fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.mCallback132 = new OnClickListener(this, 1);
        // Forces a first full bind so that the text, the background and the click listener are all
        // applied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone falls inside mask 15, so every branch in
            // executeBindings runs.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 139 routes to the row model and 260 to the view model; any other id stores nothing
        // and is reported as not set.
        if (139 == variableId) {
            this.setModel((CommonCodeItemWrapBean) variable);
        } else if (260 == variableId) {
            this.setViewModel((WrongCenterDetailVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable CommonCodeItemWrapBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public CommonCodeItemWrapBean getModel() {
        return this.mModel;
    }

    public void setViewModel(@Nullable WrongCenterDetailVM ViewModel) {
        // Registers on slot 1 before storing, so later notifications from the view model mark bit
        // 2; passing null drops the old registration.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public WrongCenterDetailVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // These slot numbers must match the updateRegistration calls: slot 0 in
                // executeBindings and slot 1 in setViewModel.
                changed = this.onChangeViewModelCurrentItemMap((ObservableArrayMap<Integer, CommonCodeItemWrapBean>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModel((WrongCenterDetailVM) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelCurrentItemMap(ObservableArrayMap<Integer, CommonCodeItemWrapBean> currentItemMap, int fieldId) {
        // Map listeners report every add, remove or replace with fieldId 0, so any content change
        // of the map marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(WrongCenterDetailVM viewModel, int fieldId) {
        // Only the all-properties notification counts here; a change to a single named property of
        // the view model returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means changes that arrive during
            // the bind set fresh bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int modelType = 0;
        boolean viewModelCurrentItemMapGetModelboolean = false;
        Drawable boundViewDrawable1 = null;
        String modelName = null;
        String javaLangStringMboundView1Android = null;
        CommonCodeItemWrapBean currentItem = null;
        CommonCodeItemWrapBean Model = this.mModel;
        ObservableArrayMap<Integer, CommonCodeItemWrapBean> currentItemMap = null;
        WrongCenterDetailVM viewModel = this.mViewModel;

        // Mask 15 covers all four input bits, so any change recomputes the checked state.
        if ((dirtyFlags & 15L) != 0L) {
            if (Model != null) {
                modelType = Model.getType();
            }

            if (viewModel != null) {
                // The map is read fresh on each pass and registered again on slot 0, even when
                // null, so observation follows whichever map the view model holds now.
                currentItemMap = viewModel.currentItemMap;
            }

            this.updateRegistration(0, currentItemMap);
            if (currentItemMap != null) {
                // Example: a model of type 3 is checked only if currentItemMap.get(3) returns this
                // same object. With no view model and no model, both sides are null, so the row is
                // treated as checked.
                currentItem = currentItemMap.get(modelType);
            }

            // This compares references, not equals, so an equal but distinct bean counts as
            // unchecked.
            viewModelCurrentItemMapGetModelboolean = currentItem == Model;
            if ((dirtyFlags & 15L) != 0L) {
                if (viewModelCurrentItemMapGetModelboolean) {
                    // Bits 16 to 128 live only in this local copy: 32 and 128 mark the checked
                    // branch, and 16 and 64 the unchecked one. Either way one of 64 or 128 is set,
                    // which lets the name lookup below run.
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            if (viewModelCurrentItemMapGetModelboolean) {
                boundViewDrawable1 = getDrawableFromResource(this.mboundView1, R.drawable.slp_exam_wrong_center_filter_item_checked);
            } else {
                boundViewDrawable1 = getDrawableFromResource(this.mboundView1, R.drawable.slp_exam_wrong_center_filter_item_normal);
            }
        }

        // Example: a dirty value of 4 becomes 4|32|128 = 164 when checked, and 164 & 192 = 128, so
        // the name is read. A null model leaves the text null.
        if ((dirtyFlags & 192L) != 0L && Model != null) {
            modelName = Model.getName();
        }

        if ((dirtyFlags & 15L) != 0L) {
            javaLangStringMboundView1Android = modelName;
        }

        if ((dirtyFlags & 15L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, boundViewDrawable1);
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMboundView1Android);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The callback object never changes, so it is attached only on a full invalidation
            // (bit 8).
            this.mboundView1.setOnClickListener(this.mCallback132);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CommonCodeItemWrapBean Model = this.mModel;
        WrongCenterDetailVM viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            // A tap does nothing while no view model is set; the model passed on may be null.
            viewModel.onFilterItemClick(Model);
        }

    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it created for its root,
        // attaching it to root only if attachToRoot is true.
        return (SlpExamWrongCenterFilterItemBinding) DataBindingUtil.inflate(inflater, R.layout.slp_exam_wrong_center_filter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then passes it to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.slp_exam_wrong_center_filter_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongCenterFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; any other view, or one with no tag, throws
        // RuntimeException.
        if (!"layout/slp_exam_wrong_center_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SlpExamWrongCenterFilterItemBinding(bindingComponent, view);
        }
    }
}
