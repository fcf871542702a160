/*
 * Binds one row of a resource play-history list to a ResPlayHistoryItemModel: the cover, creator
 * avatar and name, title, play progress, rating and weighted score, badges, a select toggle and an
 * invalid-row overlay. Setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the model once and
 * pushes the values into the views. Clicks come back through _internalCallbackOnClick, which reads
 * the current model and listener at click time. Instances come from the static inflate and bind
 * methods, which check the root view's tag before constructing.
 */
package com.nd.slp.teacher.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.exam.teacher.restmp.ResPlayHistoryItemListener;
import com.nd.slp.exam.teacher.restmp.SlpResCenterConstant;
import com.nd.slp.exam.teacher.restmp.adapter.ResourceHistoryAdapter;
import com.nd.slp.exam.teacher.restmp.vm.ResPlayHistoryItemModel;

public class SlpTeItemHistoryResInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final
    @NonNull
    ImageView btnSelect;
    private final
    @NonNull
    RelativeLayout mboundView0;
    private final
    @NonNull
    RelativeLayout mboundView1;
    private final
    @NonNull
    TextView mboundView10;
    private final
    @NonNull
    ImageView mboundView11;
    private final
    @NonNull
    ImageView mboundView12;
    private final
    @NonNull
    ImageView mboundView13;
    private final
    @NonNull
    RelativeLayout mboundView15;
    private final
    @NonNull
    ImageView mboundView4;
    private final
    @NonNull
    LinearLayout mboundView6;
    private final
    @NonNull
    ImageView mboundView7;
    private final
    @NonNull
    TextView mboundView8;
    public final
    @NonNull
    RatingBar ratingBar;
    public final
    @NonNull
    RelativeLayout resContentLeftLayout;
    public final
    @NonNull
    TextView textView2;
    public final
    @NonNull
    TextView tvProgress;
    private
    @Nullable
    ResourceHistoryAdapter mAdapter;
    private
    @Nullable
    ResPlayHistoryItemListener mItemListener;
    private
    @Nullable
    ResPlayHistoryItemModel mModel;
    /**
     * Pending-change bits: 0x1 means the model changed, 0x2 the item listener, and 0x8 a full
     * refresh. The constructor's invalidateAll replaces the starting -1 with 0x8. All reads and
     * writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1. Routed through _internalCallbackOnClick so
     * that a click on mboundView1 reaches the item listener.
     */
    private
    @Nullable
    final View.OnClickListener mItemClickCallback;
    /**
     * Source id 2, attached to resContentLeftLayout only during a full refresh; a click toggles
     * the model's selection.
     */
    private
    @Nullable
    final View.OnClickListener mSelectCallback;

    /**
     * The 1 passed to super reserves one observable slot, slot 0, which setModel uses for the
     * model. mapBindings collects the 16 tagged views by index.
     */
    public SlpTeItemHistoryResInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSelect = (ImageView) bindings[3];
        // Clearing each view's tag after lookup leaves only the root tagged, which setRootTag then
        // sets.
        this.btnSelect.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingBar = (RatingBar) bindings[9];
        this.ratingBar.setTag(null);
        this.resContentLeftLayout = (RelativeLayout) bindings[2];
        this.resContentLeftLayout.setTag(null);
        this.textView2 = (TextView) bindings[5];
        this.textView2.setTag(null);
        this.tvProgress = (TextView) bindings[14];
        this.tvProgress.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new OnClickListener(this, 1);
        mSelectCallback = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // select listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because a full refresh already covers the model bit,
            // 0x1, tested through the 0x9 mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x2 from setItemListener, even though executeBindings
            // redraws nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for these three ids, casting the value to the matching type; a value
        // of the wrong type throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (120 == variableId) {
            setItemListener((ResPlayHistoryItemListener) variable);
        } else if (139 == variableId) {
            setModel((ResPlayHistoryItemModel) variable);
        } else if (7 == variableId) {
            setAdapter((ResourceHistoryAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemListener(@Nullable ResPlayHistoryItemListener itemListener) {
        // The listener is read again at click time in _internalCallbackOnClick, so a new one takes
        // effect without a redraw; the 0x2 bit only marks a pending rebind.
        this.mItemListener = itemListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Nullable

    public ResPlayHistoryItemListener getItemListener() {
        return mItemListener;
    }

    public void setModel(@Nullable ResPlayHistoryItemModel model) {
        // Moves observation of slot 0 to the new model, so the old model's change notices stop
        // reaching onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable

    public ResPlayHistoryItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable ResourceHistoryAdapter adapter) {
        // Stored without a dirty bit or rebind, and executeBindings never reads it, so changing it
        // leaves the row as it is.
        this.mAdapter = adapter;
    }

    @Nullable

    public ResourceHistoryAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed, so any other slot id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ResPlayHistoryItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ResPlayHistoryItemModel model, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean modelIsValid = false;
        ResPlayHistoryItemListener itemListener = mItemListener;
        String modelTitle = null;
        boolean modelIsMaster = false;
        boolean modelIsShowDelete = false;
        int modelIsRecommendViewVISIBLEViewGONE = 0;
        String modelWeightedPointString = null;
        boolean modelIsExcellent = false;
        Drawable modelIsSelectedBtnSelectDrawable = null;
        int modelIsShowDeleteViewVISIBLEViewGONE = 0;
        String modelCover = null;
        ResPlayHistoryItemModel model = mModel;
        String modelCreatorName = null;
        boolean modelIsSelected = false;
        boolean modelIsRecommend = false;
        int modelIsMasterViewVISIBLEViewGONE = 0;
        int creatorNameNullViewGONEViewVISIBLE = 0;
        int modelIsValidViewGONEViewVISIBLE = 0;
        boolean modelIsValidClickable = false;
        String modelUserAvatar = null;
        String modelPlayProgress = null;
        float modelWeightedPoint = 0f;
        int modelIsExcellentViewVISIBLEViewGONE = 0;

        // The 0x9 mask is true after setModel (0x1) or invalidateAll (0x8). With a null model
        // every value keeps its default: false flags, null strings and 0f, so the score text
        // becomes "0.0" and the overlay shows.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.isValid
                modelIsValid = model.isValid();
                // read model.title
                modelTitle = model.getTitle();
                // read model.isMaster
                modelIsMaster = model.isMaster();
                // read model.isShowDelete
                modelIsShowDelete = model.isShowDelete();
                // read model.isExcellent
                modelIsExcellent = model.isExcellent();
                // read model.cover
                modelCover = model.getCover();
                // read model.creatorName
                modelCreatorName = model.getCreatorName();
                // read model.isSelected
                modelIsSelected = model.isSelected();
                // read model.isRecommend
                modelIsRecommend = model.isRecommend();
                // read model.userAvatar
                modelUserAvatar = model.getUserAvatar();
                // read model.playProgress
                modelPlayProgress = model.getPlayProgress();
                // read model.weightedPoint
                modelWeightedPoint = model.getWeightedPoint();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // A valid row hides the mboundView15 overlay and lets mboundView1 take clicks. An
                // invalid row shows the overlay and turns off clickability.
                if (modelIsValid) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsMaster) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsShowDelete) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsExcellent) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsSelected) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelIsRecommend) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read model.isValid ? View.GONE : View.VISIBLE
            modelIsValidViewGONEViewVISIBLE = modelIsValid ? View.GONE : View.VISIBLE;
            // read model.isValid ? true : false
            modelIsValidClickable = modelIsValid;
            // read model.isMaster ? View.VISIBLE : View.GONE
            modelIsMasterViewVISIBLEViewGONE = modelIsMaster ? View.VISIBLE : View.GONE;
            // read model.isShowDelete ? View.VISIBLE : View.GONE
            modelIsShowDeleteViewVISIBLEViewGONE = modelIsShowDelete ? View.VISIBLE : View.GONE;
            // read model.isExcellent ? View.VISIBLE : View.GONE
            modelIsExcellentViewVISIBLEViewGONE = modelIsExcellent ? View.VISIBLE : View.GONE;
            // read model.creatorName == null
            boolean creatorNameIsNull = modelCreatorName == null;
            // read model.isSelected ? selected drawable : normal drawable
            modelIsSelectedBtnSelectDrawable = modelIsSelected
                    ? getDrawableFromResource(btnSelect, R.drawable.slp_te_res_center_ic_btn_selected)
                    : getDrawableFromResource(btnSelect, R.drawable.slp_te_res_center_ic_btn_select_normal);
            // read model.isRecommend ? View.VISIBLE : View.GONE
            modelIsRecommendViewVISIBLEViewGONE = modelIsRecommend ? View.VISIBLE : View.GONE;
            // read String.valueOf(model.weightedPoint)
            modelWeightedPointString = String.valueOf(modelWeightedPoint);
            if ((dirtyFlags & 0x9L) != 0) {
                if (creatorNameIsNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read model.creatorName == null ? View.GONE : View.VISIBLE
            creatorNameNullViewGONEViewVISIBLE = creatorNameIsNull ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnSelect, modelIsSelectedBtnSelectDrawable);
            // The item click listener is reattached on every pass, but its clickable flag follows
            // model.isValid.
            ViewBindingAdapter.setOnClick(this.mboundView1, mItemClickCallback, modelIsValidClickable);
            TextViewBindingAdapter.setText(this.mboundView10, modelWeightedPointString);
            this.mboundView11.setVisibility(modelIsMasterViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(modelIsExcellentViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(modelIsRecommendViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(modelIsValidViewGONEViewVISIBLE);
            // The cover loads with SlpResCenterConstant.RES_IC_DEFAULT_VIDEO as the fallback. The
            // avatar below loads as a circle with a default small avatar drawable.
            BindingAdapterUtil.loadImage(this.mboundView4, modelCover, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
            this.mboundView6.setVisibility(creatorNameNullViewGONEViewVISIBLE);
            BindingAdapterUtil.loadCircleImage(this.mboundView7, modelUserAvatar, getDrawableFromResource(mboundView7, R.drawable.slp_ic_circle_default_avatar_small));
            TextViewBindingAdapter.setText(this.mboundView8, modelCreatorName);
            RatingBarBindingAdapter.setRating(this.ratingBar, modelWeightedPoint);
            // resContentLeftLayout, which holds the select button, appears only when the model
            // asks for delete mode.
            this.resContentLeftLayout.setVisibility(modelIsShowDeleteViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView2, modelTitle);
            TextViewBindingAdapter.setText(this.tvProgress, modelPlayProgress);
        }
        // The select listener depends on no variable, so it is attached only on a full refresh.
        // For example, after the constructor's 0x8 it is set once; a later setModel (0x1) skips
        // this block and keeps the same listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.resContentLeftLayout.setOnClickListener(mSelectCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 for an item click, 2 for a
        // select toggle. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // itemListener != null && itemListener.onItemClick(callbackArg_0, model)
                // model
                ResPlayHistoryItemModel model = mModel;
                // itemListener
                ResPlayHistoryItemListener itemListener = mItemListener;


                boolean itemListenerJavaLangObjectNull = false;
                // mItemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {


                    itemListener.onItemClick((View)callbackArg_0, (ResPlayHistoryItemModel)model);
                }
                break;
            }
            case 2: {
                // model != null && model.toggleSelect()
                // model
                ResPlayHistoryItemModel model = mModel;


                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleSelect();
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpTeItemHistoryResInfoBinding)DataBindingUtil.<SlpTeItemHistoryResInfoBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_te_item_history_res_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes the fresh root to bind, which checks its tag.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_te_item_history_res_info, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeItemHistoryResInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag marks this item layout is accepted. Any other view, or a view with
        // no tag, throws a RuntimeException naming the tag found, instead of binding the wrong
        // hierarchy.
        if (!"layout/slp_te_item_history_res_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeItemHistoryResInfoBinding(bindingComponent, view);
    }
}
