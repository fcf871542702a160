/*
 * Binds one class row: a class-name text, a select icon, an expand arrow and a nested recycler
 * view that is shown or hidden by the model's display flag. The item model sits in observable slot
 * 0. setModel or a whole-object change sets dirty bit 0x1, a change with field id 190 sets 0x4 and
 * one with field id 68 sets 0x8, while setAdapter sets 0x2 and invalidateAll sets 0x10.
 * executeBindings takes and clears these bits, recomputes only the values whose mask is hit, and
 * then applies them to the views. Row and icon clicks go through _internalCallbackOnClick to the
 * adapter together with the current model.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.adapter.ResClassAdapter;
import com.nd.slp.res.vm.ResClassItemModel;

public class SlpResItemClassBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the content container is listed here; it is found by id into slot 6 and, having no
        // binding tag, is not tag-cleared.
        sViewsWithIds.put(R.id.content_container, 6);
    }

    // views
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView examName;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout rowLayout;
    @NonNull
    private final ImageView selectImage;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    public final RecyclerView myRecyclerViewExt;
    // variables
    @Nullable
    private ResClassItemModel mModel;
    @Nullable
    private ResClassAdapter mAdapter;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    public SlpResItemClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by the model at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentContainer = (LinearLayout) bindings[6];
        this.examName = (TextView) bindings[3];
        this.examName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout = (LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.selectImage = (ImageView) bindings[2];
        this.selectImage.setTag(null);
        this.arrowImage = (ImageView) bindings[4];
        this.arrowImage.setTag(null);
        this.myRecyclerViewExt = (RecyclerView) bindings[5];
        this.myRecyclerViewExt.setTag(null);
        setRootTag(root);
        // listeners
        mImageClickListener = new OnClickListener(this, 2);
        mItemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is set only here and every mask in executeBindings contains it, so a full
            // invalidation recomputes every value and also attaches the click listeners.
            mDirtyFlags = 0x10L;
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
        if (139 == variableId) {
            setModel((ResClassItemModel) variable);
        } else if (7 == variableId) {
            setAdapter((ResClassAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ResClassItemModel Model) {
        // Moves the field-change listener from the previous model to this one, so later property
        // notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public ResClassItemModel getModel() {
        return mModel;
    }

    /**
     * Bit 0x2 is not in any mask that executeBindings tests, so no view changes here; the adapter
     * is read only when a click arrives.
     */
    public void setAdapter(@Nullable ResClassAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ResClassAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ResClassItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ResClassItemModel object, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the same bit as setModel and every
        // model-derived value is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable selectImageAndroidDrawableMod = null;
        java.lang.String modelGetClassName = null;
        android.graphics.drawable.Drawable arrowImageAndroidDrawableAndroidDrawableArrowImageAndroidDrawableDrawableC = null;
        boolean modelIsDisplay = false;
        boolean modelIsSelected = false;
        com.nd.slp.res.vm.ResClassItemModel model = mModel;
        int myRecyclerViewExtAndroidVisibilityVisibleMyRecyclerViewExtAndroidVisibilityGone = 0;
        com.nd.slp.res.adapter.ResClassAdapter adapter = mAdapter;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 together, meaning any bit that affects a model-derived
        // value; the adapter bit 0x2 is left out.
        if ((dirtyFlags & 0x1dL) != 0) {


            // With a null model, modelIsDisplay stays false, which gives the down arrow and a
            // hidden list.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.display
                    modelIsDisplay = model.isDisplay();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (modelIsDisplay) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if (modelIsDisplay) {
                    arrowImageAndroidDrawableAndroidDrawableArrowImageAndroidDrawableDrawableC = getDrawableFromResource(arrowImage, R.drawable.slp_res_center_ic_arrow_up);
                } else {
                    arrowImageAndroidDrawableAndroidDrawableArrowImageAndroidDrawableDrawableC = getDrawableFromResource(arrowImage, R.drawable.slp_res_center_ic_arrow_down);
                }
                // 0 is View.VISIBLE and 8 is View.GONE; for example, display true gives the up
                // arrow and a visible list, and display false gives the down arrow and a list that
                // takes no space.
                if (modelIsDisplay) {
                    myRecyclerViewExtAndroidVisibilityVisibleMyRecyclerViewExtAndroidVisibilityGone = 0;
                } else {
                    myRecyclerViewExtAndroidVisibilityVisibleMyRecyclerViewExtAndroidVisibilityGone = 8;
                }
            }


            // The name is re-read only for bit 0x1 or 0x10, so a name change on the model shows up
            // only after setModel or a whole-object notification.
            if ((dirtyFlags & 0x11L) != 0) {


                if (model != null) {
                    // read model.className
                    modelGetClassName = model.getClassName();
                }
            }


            // A null model leaves modelIsSelected false, so the normal (unselected) drawable is
            // shown.
            if ((dirtyFlags & 0x15L) != 0) {


                if (model != null) {
                    // read model.selected
                    modelIsSelected = model.isSelected();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (modelIsSelected) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if (modelIsSelected) {
                    selectImageAndroidDrawableMod = getDrawableFromResource(selectImage, R.drawable.slp_res_center_ic_btn_selected);
                } else {
                    selectImageAndroidDrawableMod = getDrawableFromResource(selectImage, R.drawable.slp_res_center_ic_btn_select_normal);
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.examName, modelGetClassName);
        }
        // Listeners are attached only during a full invalidation, because they are fixed objects
        // that never need to change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rowLayout.setOnClickListener(mItemClickListener);
            this.selectImage.setOnClickListener(mImageClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectImage, selectImageAndroidDrawableMod);
        }
        // The arrow and the list visibility share the 0x19 mask because both are derived from the
        // single display flag.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowImageAndroidDrawableAndroidDrawableArrowImageAndroidDrawableDrawableC);
            this.myRecyclerViewExt.setVisibility(myRecyclerViewExtAndroidVisibilityVisibleMyRecyclerViewExtAndroidVisibilityGone);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nd.slp.res.vm.ResClassItemModel model = mModel;

                boolean adapterJavaLangObjectNull = false;
                com.nd.slp.res.adapter.ResClassAdapter adapter = mAdapter;

                // A null adapter makes the click do nothing; the model is passed on even if it is
                // null.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.nd.slp.res.vm.ResClassItemModel model = mModel;

                boolean adapterJavaLangObjectNull = false;
                com.nd.slp.res.adapter.ResClassAdapter adapter = mAdapter;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    // Same routing as case 1, but it calls the adapter's image-click handler for
                    // the select icon.
                    adapter.onImageItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }

    @NonNull
    public static SlpResItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResItemClassBinding) DataBindingUtil.<SlpResItemClassBinding>inflate(inflater, R.layout.slp_res_item_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.slp_res_item_class, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResItemClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view throws, with the tag
        // that was found included in the message.
        if (!"layout/slp_res_item_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResItemClassBinding(bindingComponent, view);
    }
}
