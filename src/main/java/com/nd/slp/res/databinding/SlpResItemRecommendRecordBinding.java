/*
 * Binds one list row of recommendation records to its model and adapter. It caches the row's five
 * views from the inflated layout, copies the model's date, count and student count into three text
 * views, and forwards clicks on the content container to the adapter. Setters and model change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock and updates only the views whose bits are set. The static
 * inflate and bind methods are the entry points, and bind refuses a view whose tag does not match
 * this layout.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.adapter.ResRecommendRecordAdapter;
import com.nd.slp.res.vm.ResRecommendRecordItemModel;

public class SlpResItemRecommendRecordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView examName;
    @NonNull
    private final LinearLayout itemRoot;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView stuCountText;
    @Nullable
    private final android.view.View.OnClickListener contentContainerClickListener;
    @Nullable
    private ResRecommendRecordItemModel mModel;
    @Nullable
    private ResRecommendRecordAdapter mAdapter;
    /**
     * Bit 1 marks the model as replaced or changed, bit 2 the adapter, and bit 4 a full rebind;
     * the constructor's invalidateAll replaces the initial -1 with 4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public SlpResItemRecommendRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 reserves one observed slot, slot 0, which setModel fills with the model.
        super(bindingComponent, root, 1);
        // Collects the five tagged views into an array indexed by binding position: 0 is the root,
        // 1 the content container, and 2 to 4 the three text views; each setTag(null) below clears
        // that tag once the view is cached.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.examName = (TextView) bindings[2];
        this.examName.setTag(null);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.stuCountText = (TextView) bindings[4];
        this.stuCountText.setTag(null);
        this.setRootTag(root);
        // Source id 1 routes the container's clicks back to _internalCallbackOnClick on this
        // binding.
        this.contentContainerClickListener = new OnClickListener(this, 1);
        this.invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single full-rebind
            // bit 4, which executeBindings treats as both listener and text work.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than 139, which goes to setModel, or 7, which goes to
     * setAdapter, so the caller knows the variable does not belong to this layout; a wrong object
     * type for a known id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            this.setModel((ResRecommendRecordItemModel) variable);
        } else if (7 == variableId) {
            this.setAdapter((ResRecommendRecordAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable ResRecommendRecordItemModel Model) {
        // Moves the observer in slot 0 from the previous model to this one, so later property
        // changes on the new model reach onFieldChange.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public ResRecommendRecordItemModel getModel() {
        return this.mModel;
    }

    /**
     * No view reads the adapter, so bit 2 is in neither mask of executeBindings; the click handler
     * reads mAdapter when the click happens, so a new adapter takes effect on the next click.
     */
    public void setAdapter(@Nullable ResRecommendRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ResRecommendRecordAdapter getAdapter() {
        return this.mAdapter;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((ResRecommendRecordItemModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ResRecommendRecordItemModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; returning false for any other id tells the caller
        // no rebind is needed.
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
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelStuCount = null;
        String modelCount = null;
        ResRecommendRecordItemModel Model = this.mModel;
        String modelDate = null;
        ResRecommendRecordAdapter Adapter = this.mAdapter;
        // Mask 5 is the model bit or the full-rebind bit, and with a null model the three strings
        // stay null so the text views are cleared. For example, after setModel alone the flags are
        // 1, and 1 & 5 is nonzero, so the texts update but the listener is not set again.
        if ((dirtyFlags & 5L) != 0L) {
            if (Model != null) {
                modelStuCount = Model.getStuCount();
                modelCount = Model.getCount();
                modelDate = Model.getDate();
            }
        }

        // The listener is attached only on a full rebind, since it never changes.
        if ((4L & dirtyFlags) != 0L) {
            this.contentContainer.setOnClickListener(contentContainerClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.examName, modelDate);
            TextViewBindingAdapter.setText(this.countText, modelCount);
            TextViewBindingAdapter.setText(this.stuCountText, modelStuCount);
        }

    }

    /**
     * A null adapter makes the click do nothing; the model, possibly null, is passed as it is at
     * click time.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ResRecommendRecordItemModel Model = this.mModel;
        ResRecommendRecordAdapter Adapter = this.mAdapter;
        boolean adapterNotNull = Adapter != null;
        if (adapterNotNull) {
            Adapter.onItemClick(callbackArg_0, Model);
        }
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResItemRecommendRecordBinding) DataBindingUtil.inflate(inflater, R.layout.slp_res_item_recommend_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.slp_res_item_recommend_record, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/slp_res_item_recommend_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpResItemRecommendRecordBinding(bindingComponent, view);
        }
    }
}
