/*
 * Shows one record's keyword in a text view. Each setter stores its variable, sets its dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * rewrites the text only when the model changed or a full refresh is due.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.sdk.binding.vm.SearchPreviewViewModel;

/**
 * Binding of slp_item_recycle_view_pre_search_record: one search record of the search preview's history. Variables: model (the record, BR.model
 * 139) and viewModel (its list's model, BR.viewModel 260).
 */
public class SlpItemRecycleViewPreSearchRecordBinding extends ViewDataBinding {

    @NonNull
    private final View mboundView0;
    @NonNull
    public final TextView keyword;
    @Nullable
    private SearchRecord mModel;
    @Nullable
    private SearchPreviewViewModel mViewModel;
    /**
     * The bits are 0x1 for model, 0x2 for viewModel and 0x4 for a full refresh; the constructor
     * replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SlpItemRecycleViewPreSearchRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are no includes and no views found only by id: both slots, the root and keyword,
        // are found by binding tags, and those tags are cleared next.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.keyword = (TextView) bindings[1];
        this.keyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which the 0x5 mask in executeBindings includes, so
            // the keyword text is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable; a
        // known id whose value has the wrong type fails the cast.
        if (139 == variableId) {
            setModel((SearchRecord) variable);
        } else if (260 == variableId) {
            setViewModel((SearchPreviewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The record is stored before the dirty bit is set, so the rebind that follows sees the new
     * record; notifyPropertyChanged tells observers of the binding itself.
     */
    public void setModel(@Nullable SearchRecord Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public SearchRecord getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable SearchPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public SearchPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a setter running during this
        // pass either lands before the copy or leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchRecord model = mModel;
        // For example, after setViewModel alone dirty is 0x2, and 0x2 & 0x5 is 0, so the text is
        // untouched; after setModel(null) the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.keyword
            TextViewBindingAdapter.setText(this.keyword, model != null ? model.realmGet$keyword() : null);
        }
    }

    @NonNull
    public static SlpItemRecycleViewPreSearchRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpItemRecycleViewPreSearchRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws instead of
        // being bound to the wrong views.
        if (!"layout/slp_item_recycle_view_pre_search_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpItemRecycleViewPreSearchRecordBinding(bindingComponent, view);
    }
}
