/*
 * Data-binding class for a play-history row: it maps the row's three views, watches the bound
 * ResPlayHistoryItemModel and redraws the row from it. setModel and model change notices set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies those bits, reads the model
 * once and writes the select icon, the icon's visibility and the date text. A click on the icon
 * comes back through mCallback89 into _internalCallbackOnClick, which toggles the model's
 * selection. Instances are built through inflate or bind, which check the layout tag before the
 * constructor runs.
 */
package com.nd.slp.res.databinding;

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
import com.nd.slp.res.vm.ResPlayHistoryItemModel;

/**
 * Binds one play-history row. mDirtyFlags bits: 0x1 means the model changed, 0x2 means everything
 * is invalidated.
 */
public class SlpResCenterItemHistoryPlayTimeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no id table, so mapBindings finds the three views by their
     * binding index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private ResPlayHistoryItemModel mModel;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.widget.ImageView mboundView1;

    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * One listener, used by the icon; its source id 1 is the value _internalCallbackOnClick
     * receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;

    /**
     * Starts with every bit set, so bindings count as pending before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public SlpResCenterItemHistoryPlayTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observes only the model, under local field id 0. The 3 views are mapped by their index
        // in the layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag left on each mapped view once it has been found; the root gets
        // this binding through setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which makes the next pass reattach the click
                // listener and rebind all values.
                mDirtyFlags = 0x2L;
        }
        // Outside the lock: requestRebind only schedules executeBindings and does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings holds while it clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the model id is known here; any other id returns false, so the caller can tell
            // this layout has no such variable.
            if (139 == variableId) {
                setModel((ResPlayHistoryItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable ResPlayHistoryItemModel model) {
        // Moves the change observer to the new model. A null model only removes the old one.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts, for observers of this
        // binding.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResPlayHistoryItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is observed; other ids are not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResPlayHistoryItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ResPlayHistoryItemModel Model, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the row dirty. Changes to single properties
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change made during this pass
            // schedules a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsSelected = false;
        boolean modelIsShowDelete = false;
        android.graphics.drawable.Drawable modelIsSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectNormal = null;
        int modelIsShowDeleteMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE = 0;
        java.lang.String modelPlayDate = null;
        // The model is read into a local once, so a setModel on another thread cannot swap it
        // halfway through this pass.
        ResPlayHistoryItemModel model = mModel;


        // True for a model change (0x1) or a full invalidation (0x2). Example: right after
        // construction the bits are 0x2 and the model is null, so the icon is hidden with the
        // normal image and there is no date. A later setModel makes the bits 0x1, and the values
        // are read again without reattaching the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves isShowDelete false, so mboundView1 is GONE, shows the
                // unselected icon, and the date text is cleared.
                if (model != null) {
                    // read model.isSelected
                    modelIsSelected = model.isSelected();
                    // read model.isShowDelete
                    modelIsShowDelete = model.isShowDelete();
                    // read model.playDate
                    modelPlayDate = model.getPlayDate();
                }
            // The bits 0x4 to 0x20 only record which branch was taken, on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsShowDelete) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.isSelected ? @android:drawable/slp_res_center_ic_btn_selected : @android:drawable/slp_res_center_ic_btn_select_normal
                modelIsSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectNormal = modelIsSelected ? getDrawableFromResource(mboundView1, R.drawable.slp_res_center_ic_btn_selected) : getDrawableFromResource(mboundView1, R.drawable.slp_res_center_ic_btn_select_normal);
                // read model.isShowDelete ? View.VISIBLE : View.GONE
                modelIsShowDeleteMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE = modelIsShowDelete ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x2L) != 0) {

                // Attached only on full invalidation, since the callback reads mModel when the
                // click happens.
                this.mboundView1.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // All three writes happen together under one condition, so the icon image, its
                // visibility and the date always come from the same model.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelIsSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectedMboundView1AndroidDrawableSlpResCenterIcBtnSelectNormal);
                // The select icon is visible only while isShowDelete is true. When it is GONE it
                // cannot be clicked.
                this.mboundView1.setVisibility(modelIsShowDeleteMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE);
                // A null date, from a null model or a missing value, empties the text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPlayDate);
        }
    }
    /**
     * Invoked by mCallback89 when the icon is clicked; it runs at click time, so it reads mModel
     * as it is then, not as it was at the last pass.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        ResPlayHistoryItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // There is only one click source, so sourceId is not checked. With no model bound, the
        // click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // The row is redrawn only if the model then reports a whole-object change, because
            // onChangeModel ignores single-property notices.
            model.toggleSelect();
        }
    }

    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout's own binding class is created; the cast
        // expects that class to be this one.
        return (SlpResCenterItemHistoryPlayTimeBinding)DataBindingUtil.inflate(inflater, R.layout.slp_res_center_item_history_play_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied until the caller
        // adds it to a parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.slp_res_center_item_history_play_time, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterItemHistoryPlayTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout tag, throwing a RuntimeException.
        if (!"layout/slp_res_center_item_history_play_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and invalidates, so the returned binding already has a
        // pass scheduled.
        return new SlpResCenterItemHistoryPlayTimeBinding(bindingComponent, view);
    }
}
