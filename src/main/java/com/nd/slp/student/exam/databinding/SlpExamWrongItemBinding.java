/*
 * Binds one row of the wrong-answer list: a root LinearLayout whose child view sends taps to the
 * adapter's onClickItem along with the row's WrongItemVM. The model is observed through slot 0,
 * while the adapter is only held. Both setters just mark dirty bits and request a rebind. The only
 * view work in executeBindings is attaching the click listener on a full invalidation, so model
 * and adapter take effect through the click handler, which reads them at the time of the tap.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.adapter.WrongCenterItemAdapter;
import com.nd.slp.student.exam.vm.WrongItemVM;

public class SlpExamWrongItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two ids without binding expressions to slots 2 and 3 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final View itemSplitLine;
    @NonNull
    public final LinearLayout wrongAnswerItemRoot;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    /**
     * Bit 1 means the model was set or changed, 2 means the adapter was set, and 4 means full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WrongItemVM mModel;
    @Nullable
    private WrongCenterItemAdapter mAdapter;
    @Nullable
    private final android.view.View.OnClickListener mCallback244;

    static {
        sViewsWithIds.put(R.id.item_split_line, 2);
        sViewsWithIds.put(R.id.wrong_answer_item_root, 3);
    }

    public SlpExamWrongItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (0) is used, for the model. The array has 4 entries: the root, the
        // clickable view and the two views found by id.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemSplitLine = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        // Views found by id keep their tags; only views bound by expressions have their binding
        // tags cleared.
        this.wrongAnswerItemRoot = (LinearLayout) bindings[3];
        this.setRootTag(root);
        this.mCallback244 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that does any work in executeBindings, so this call is what
            // attaches the click listener.
            this.mDirtyFlags = 4L;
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
        // Id 139 selects the model and 7 the adapter; other ids return false and store nothing.
        if (139 == variableId) {
            this.setModel((WrongItemVM) variable);
        } else if (7 == variableId) {
            this.setAdapter((WrongCenterItemAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable WrongItemVM Model) {
        // Registering on slot 0 sends model notifications to onChangeModel; passing null clears
        // the registration.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public WrongItemVM getModel() {
        return this.mModel;
    }

    public void setAdapter(@Nullable WrongCenterItemAdapter Adapter) {
        // The adapter is not observed; replacing it only sets bit 2.
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public WrongCenterItemAdapter getAdapter() {
        return this.mAdapter;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeModel((WrongItemVM) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeModel(WrongItemVM Model, int fieldId) {
        // Only the all-properties notification marks the model dirty; a change to a single
        // property returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WrongItemVM Model = this.mModel;
        WrongCenterItemAdapter adapter = this.mAdapter;
        // Bits 1 and 2 cause no view updates here; only a full invalidation attaches the listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback244);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WrongItemVM Model = this.mModel;
        WrongCenterItemAdapter adapter = this.mAdapter;
        // Taps are dropped while no adapter is set; otherwise the tapped view and the possibly
        // null model are passed on.
        boolean hasAdapter = adapter != null;
        if (hasAdapter) {
            adapter.onClickItem(callbackArg_0, Model);
        }

    }

    @NonNull
    public static SlpExamWrongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpExamWrongItemBinding) DataBindingUtil.inflate(inflater, R.layout.slp_exam_wrong_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpExamWrongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then passes it to bind for the tag check.
        return bind(inflater.inflate(R.layout.slp_exam_wrong_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static SlpExamWrongItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamWrongItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; anything else throws
        // RuntimeException.
        if (!"layout/slp_exam_wrong_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SlpExamWrongItemBinding(bindingComponent, view);
        }
    }
}
