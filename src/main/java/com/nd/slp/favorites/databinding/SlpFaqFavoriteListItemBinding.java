/*
 * Binds one favourited FAQ list row to a FaqFavoriteItemModel, an AnswerItemHandler and a
 * FaqFavoriteListAdapter. Setters and observable change notifications mark bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * recomputes only the view values whose masks they touch: the select icon, row background, title,
 * answer, invalid marker and up to five attachment thumbnails. Taps and long presses reach nine
 * numbered listeners that call back into _internalCallbackOnClick and
 * _internalCallbackOnLongClick, which route each one to the handler or adapter set at that moment.
 * Instances come from the static inflate and bind factories, and bind checks the root view's
 * layout tag first.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.slp.favorites.adapter.FaqFavoriteListAdapter;
import com.nd.slp.favorites.util.AnswerItemHandler;
import com.nd.slp.favorites.vm.FaqFavoriteItemModel;

import java.util.List;

/**
 * Implements both callback Listener interfaces, so every listener created in the constructor
 * reports back here with its own source id.
 */
public class SlpFaqFavoriteListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * With no id map, every bound view is found only by its binding index in mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    
    /**
     * Bit set of parts needing a rebind; the mapping comment at the end of the class names each
     * bit. It starts as all ones, and the constructor's invalidateAll then narrows it to 0x8000.
     * It is read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1;
    
    
    /**
     * Views are named by binding index 0 to 10: 1 is the select icon, 2 the row body, 3 the title,
     * 4 the answer, 5 to 9 the five thumbnails, 10 the frame shown for invalid items.
     */
    private final android.widget.LinearLayout mboundView0;
    
    
    private final android.widget.ImageView mboundView1;
    
    
    private final android.widget.FrameLayout mboundView10;
    
    
    private final android.widget.LinearLayout mboundView2;
    
    
    private final android.widget.TextView mboundView3;
    
    
    private final android.widget.TextView mboundView4;
    
    
    private final android.widget.ImageView mboundView5;
    
    
    private final android.widget.ImageView mboundView6;
    
    
    private final android.widget.ImageView mboundView7;
    
    
    private final android.widget.ImageView mboundView8;
    
    
    private final android.widget.ImageView mboundView9;
    
    
    
    /**
     * Each listener carries a source id from 1 to 9 that the callback switches use. Views 1, 3 and
     * 5 to 9 get ids 1, 3 and 4 to 8; the long-press listeners on views 2 and 10 get ids 2 and 9.
     */
    private final android.view.View.OnClickListener mCallback79;
    
    
    private final android.view.View.OnLongClickListener mCallback82;
    
    
    private final android.view.View.OnClickListener mCallback77;
    
    
    private final android.view.View.OnClickListener mCallback80;
    
    
    private final android.view.View.OnClickListener mCallback78;
    
    
    private final android.view.View.OnClickListener mCallback81;
    
    
    private final android.view.View.OnClickListener mCallback74;
    
    
    private final android.view.View.OnClickListener mCallback76;
    
    
    private final android.view.View.OnLongClickListener mCallback75;
    
    /**
     * Read only when a thumbnail is tapped, never during executeBindings.
     */
    @Nullable
    private AnswerItemHandler mHandler;
    @Nullable
    private FaqFavoriteItemModel mModel;
    /**
     * Gets the select, item-click and long-click events, and is read only when those events fire.
     */
    @Nullable
    private FaqFavoriteListAdapter mAdapter;
    
    /**
     * The 6 passed to super is the number of observable slots, matching local field ids 0 to 5 in
     * onFieldChange. mapBindings returns the 11 views indexed as the fields expect.
     */
    public SlpFaqFavoriteListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Clearing each view's tag and then tagging the root lets the root view be matched back to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback82 = new android.databinding.generated.callback.OnLongClickListener(this, 9);
        mCallback77 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback80 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback78 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback81 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback74 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback76 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback75 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        // Sets the 0x8000 bit, which is part of every mask in executeBindings, so the first pass
        // computes every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs, so bits set before this call are dropped; 0x8000 already
        // covers them.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setHandler((AnswerItemHandler) variable);
        }
        else if (139 == variableId) {
            setModel((FaqFavoriteItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((FaqFavoriteListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AnswerItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only marks bit 0x40. That bit is outside the 0xff3f mask in executeBindings, so a
            // new handler changes no view; it is read when a thumbnail is tapped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public AnswerItemHandler getHandler() {
        return mHandler;
    }

    public void setModel(@Nullable FaqFavoriteItemModel Model) {
        // Registers the model in observable slot 2, dropping any earlier model there, so its
        // property changes arrive in onFieldChange as local field id 2.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public FaqFavoriteItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable FaqFavoriteListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is likewise outside the 0xff3f mask; the adapter is used only by the click
            // and long-click callbacks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FaqFavoriteListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 2 is the model, and 0, 3, 5, 1 and 4 hold
        // attachments 0, 1, 2, 3 and 4. An unknown slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAttachments(((AttachmentModel) object), fieldId);
            case 1 :
                return onChangeModelAttachments3(((AttachmentModel) object), fieldId);
            case 2 :
                return onChangeModel(((FaqFavoriteItemModel) object), fieldId);
            case 3 :
                return onChangeModelAttachments1(((AttachmentModel) object), fieldId);
            case 4 :
                return onChangeModelAttachments4(((AttachmentModel) object), fieldId);
            case 5 :
                return onChangeModelAttachments2(((AttachmentModel) object), fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) on attachment 0 sets its bit 0x1; any other property
     * change returns false and leaves the thumbnail alone.
     */
    private boolean onChangeModelAttachments(AttachmentModel ModelAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAttachments3(AttachmentModel ModelAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x4, which is part of every model mask, so
     * every model value is recomputed. Each other id sets one bit named in the flag mapping: 190
     * selected, 71 editMode, 246 isTop, 243 title, 14 answer, 31 attachments, 258 valid.
     */
    private boolean onChangeModel(FaqFavoriteItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAttachments1(AttachmentModel ModelAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAttachments4(AttachmentModel ModelAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAttachments2(AttachmentModel ModelAttachments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnswer = null;
        java.lang.String modelTitle = null;
        boolean modelIsTop = false;
        boolean modelEditMode = false;
        boolean modelValid = false;
        boolean modelSelected = false;
        List<AttachmentModel> modelAttachments = null;
        AttachmentModel modelAttachments0 = null;
        AttachmentModel modelAttachments1 = null;
        AttachmentModel modelAttachments2 = null;
        AttachmentModel modelAttachments3 = null;
        AttachmentModel modelAttachments4 = null;
        int modelAttachments0ViewINVISIBLEViewVISIBLE = 0;
        int modelAttachments1ViewINVISIBLEViewVISIBLE = 0;
        int modelAttachments2ViewINVISIBLEViewVISIBLE = 0;
        int modelAttachments3ViewINVISIBLEViewVISIBLE = 0;
        int modelAttachments4ViewINVISIBLEViewVISIBLE = 0;
        int modelEditModeViewVISIBLEViewGONE = 0;
        int modelValidViewVISIBLEViewGONE = 0;
        Drawable modelTopMboundView2AndroidDrawableSlpFaqFavoriteItemTopSelectorMboundView2AndroidDrawableSlpFaqFavoriteItemSelector = null;
        Drawable modelSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectNormal = null;
        // Reads the field once into a local, so the whole pass works from the same model even if
        // setModel runs on another thread.
        FaqFavoriteItemModel model = mModel;

        // 0xff3f covers the model, its properties and the five attachment slots, but not the
        // handler (0x40) or adapter (0x80), whose changes alone skip all of this.
        if ((dirtyFlags & 0xff3fL) != 0) {


                if ((dirtyFlags & 0x9004L) != 0) {

                        if (model != null) {
                            // read model.answer
                            modelAnswer = model.getAnswer();
                        }
                }
                // 0xa03f joins the model, attachments list and five slot bits, so the list is read
                // only when at least one thumbnail needs recomputing.
                if ((dirtyFlags & 0xa03fL) != 0) {

                        if (model != null) {
                            // read model.attachments
                            modelAttachments = model.getAttachments();
                        }

                        // Each slot also reacts to 0x2000, so replacing the whole attachments list
                        // re-reads all five entries.
                        if ((dirtyFlags & 0xa005L) != 0) {

                                // getFromList yields null for an index past the end of the list.
                                // With a two-item list, slots 0 and 1 are VISIBLE and slots 2 to 4
                                // are INVISIBLE, which keeps their space in the row.
                                if (modelAttachments != null) {
                                    // read model.attachments[0]
                                    modelAttachments0 = getFromList(modelAttachments, 0);
                                }
                                // Re-registering in slot 0 on every pass moves the observer to
                                // whichever attachment now sits at index 0, or clears it when the
                                // entry is null.
                                updateRegistration(0, modelAttachments0);


                                // read model.attachments[0] == null
                                boolean modelAttachments0JavaLangObjectNull = (modelAttachments0) == (null);
                            if((dirtyFlags & 0xa005L) != 0) {
                                if(modelAttachments0JavaLangObjectNull) {
                                        dirtyFlags |= 0x20000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000L;
                                }
                            }


                                // read model.attachments[0] == null ? View.INVISIBLE : View.VISIBLE
                                modelAttachments0ViewINVISIBLEViewVISIBLE = ((modelAttachments0JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                        }
                        // Index 3 uses slot 1 and bit 0x2, not slot 3, so the slot numbers do not
                        // follow the list indexes.
                        if ((dirtyFlags & 0xa006L) != 0) {

                                if (modelAttachments != null) {
                                    // read model.attachments[3]
                                    modelAttachments3 = getFromList(modelAttachments, 3);
                                }
                                updateRegistration(1, modelAttachments3);


                                // read model.attachments[3] == null
                                boolean modelAttachments3JavaLangObjectNull = (modelAttachments3) == (null);
                            if((dirtyFlags & 0xa006L) != 0) {
                                if(modelAttachments3JavaLangObjectNull) {
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L;
                                }
                            }


                                // read model.attachments[3] == null ? View.INVISIBLE : View.VISIBLE
                                modelAttachments3ViewINVISIBLEViewVISIBLE = ((modelAttachments3JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                        }
                        if ((dirtyFlags & 0xa024L) != 0) {

                                if (modelAttachments != null) {
                                    // read model.attachments[2]
                                    modelAttachments2 = getFromList(modelAttachments, 2);
                                }
                                updateRegistration(5, modelAttachments2);


                                // read model.attachments[2] == null
                                boolean modelAttachments2JavaLangObjectNull = (modelAttachments2) == (null);
                            if((dirtyFlags & 0xa024L) != 0) {
                                if(modelAttachments2JavaLangObjectNull) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                            }


                                // read model.attachments[2] == null ? View.INVISIBLE : View.VISIBLE
                                modelAttachments2ViewINVISIBLEViewVISIBLE = ((modelAttachments2JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                        }
                        if ((dirtyFlags & 0xa00cL) != 0) {

                                if (modelAttachments != null) {
                                    // read model.attachments[1]
                                    modelAttachments1 = getFromList(modelAttachments, 1);
                                }
                                updateRegistration(3, modelAttachments1);


                                // read model.attachments[1] == null
                                boolean modelAttachments1JavaLangObjectNull = (modelAttachments1) == (null);
                            if((dirtyFlags & 0xa00cL) != 0) {
                                if(modelAttachments1JavaLangObjectNull) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }


                                // read model.attachments[1] == null ? View.INVISIBLE : View.VISIBLE
                                modelAttachments1ViewINVISIBLEViewVISIBLE = ((modelAttachments1JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                        }
                        if ((dirtyFlags & 0xa014L) != 0) {

                                if (modelAttachments != null) {
                                    // read model.attachments[4]
                                    modelAttachments4 = getFromList(modelAttachments, 4);
                                }
                                updateRegistration(4, modelAttachments4);


                                // read model.attachments[4] == null
                                boolean modelAttachments4JavaLangObjectNull = (modelAttachments4) == (null);
                            if((dirtyFlags & 0xa014L) != 0) {
                                if(modelAttachments4JavaLangObjectNull) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }


                                // read model.attachments[4] == null ? View.INVISIBLE : View.VISIBLE
                                modelAttachments4ViewINVISIBLEViewVISIBLE = ((modelAttachments4JavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
                        }
                }
                // isTop picks one of two selector drawables for the row body (view 2), so pinned
                // items get their own background.
                if ((dirtyFlags & 0x8404L) != 0) {

                        if (model != null) {
                            // read model.isTop
                            modelIsTop = model.isTop();
                        }
                        if((dirtyFlags & 0x8404L) != 0) {
                                if(modelIsTop) {
                                        dirtyFlags |= 0x80000000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000000L;
                                }
                        }


                        // read model.isTop ? @drawable/slp_faq_favorite_item_top_selector : @drawable/slp_faq_favorite_item_selector
                        modelTopMboundView2AndroidDrawableSlpFaqFavoriteItemTopSelectorMboundView2AndroidDrawableSlpFaqFavoriteItemSelector = ((modelIsTop) ? (getDrawableFromResource(mboundView2, R.drawable.slp_faq_favorite_item_top_selector)) : (getDrawableFromResource(mboundView2, R.drawable.slp_faq_favorite_item_selector)));
                }
                if ((dirtyFlags & 0x8804L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
                // editMode decides whether the select icon shows. GONE removes its space, so the
                // row lays out without it outside edit mode.
                if ((dirtyFlags & 0x8204L) != 0) {

                        if (model != null) {
                            // read model.editMode
                            modelEditMode = model.isEditMode();
                        }
                        if((dirtyFlags & 0x8204L) != 0) {
                                if(modelEditMode) {
                                        dirtyFlags |= 0x200000000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000000L;
                                }
                        }


                        // read model.editMode ? View.VISIBLE : View.GONE
                        modelEditModeViewVISIBLEViewGONE = ((modelEditMode) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xc004L) != 0) {

                        // The value is negated before use, so the frame in view 10 shows only for
                        // items whose isValid is false. With no model, modelValid stays false and
                        // becomes true, so the frame shows.
                        if (model != null) {
                            // read model.valid
                            modelValid = model.isValid();
                        }


                        // read !model.valid
                        modelValid = !modelValid;
                        if((dirtyFlags & 0xc004L) != 0) {
                                if(modelValid) {
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                }
                        }


                        // read !model.valid ? View.VISIBLE : View.GONE
                        modelValidViewVISIBLEViewGONE = ((modelValid) ? (View.VISIBLE) : (View.GONE));
                }
                // With a null model, selected stays false and the unselected icon is chosen.
                if ((dirtyFlags & 0x8104L) != 0) {

                        if (model != null) {
                            // read model.selected
                            modelSelected = model.isSelected();
                        }
                        if((dirtyFlags & 0x8104L) != 0) {
                                if(modelSelected) {
                                        dirtyFlags |= 0x200000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000L;
                                }
                        }


                        // read model.selected ? @drawable/slp_faq_ic_btn_selected : @drawable/slp_faq_ic_btn_select_normal
                        modelSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectNormal = ((modelSelected) ? (getDrawableFromResource(mboundView1, R.drawable.slp_faq_ic_btn_selected)) : (getDrawableFromResource(mboundView1, R.drawable.slp_faq_ic_btn_select_normal)));
                }
        }

        // View 1 gets two separate updates: its drawable from selected (0x100) and its visibility
        // from editMode (0x200). Each runs only when its own bits are dirty.
        if ((dirtyFlags & 0x8104L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectedMboundView1AndroidDrawableSlpFaqIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x8204L) != 0) {

                this.mboundView1.setVisibility(modelEditModeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a pass that carries 0x8000, in practice the first one
        // after invalidateAll. They are final fields, so they never need replacing.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback74);
            this.mboundView10.setOnLongClickListener(mCallback82);
            this.mboundView2.setOnLongClickListener(mCallback75);
            this.mboundView3.setOnClickListener(mCallback76);
            this.mboundView5.setOnClickListener(mCallback77);
            this.mboundView6.setOnClickListener(mCallback78);
            this.mboundView7.setOnClickListener(mCallback79);
            this.mboundView8.setOnClickListener(mCallback80);
            this.mboundView9.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                this.mboundView10.setVisibility(modelValidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8404L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView2, modelTopMboundView2AndroidDrawableSlpFaqFavoriteItemTopSelectorMboundView2AndroidDrawableSlpFaqFavoriteItemSelector);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, modelAnswer);
        }
        // Visibility comes from the null check, and loadImage gets the slot's attachment plus
        // shared placeholder and error drawables. The same pattern repeats for views 6 to 9 with
        // attachments 1 to 4.
        if ((dirtyFlags & 0xa005L) != 0) {

                this.mboundView5.setVisibility(modelAttachments0ViewINVISIBLEViewVISIBLE);
                BindingAdapterUtil.loadImage(this.mboundView5, modelAttachments0, getDrawableFromResource(mboundView5, R.drawable.slp_ic_faq_thumbnail_place_holder), getDrawableFromResource(mboundView5, R.drawable.slp_ic_faq_thumbnail_error));
        }
        if ((dirtyFlags & 0xa00cL) != 0) {

                this.mboundView6.setVisibility(modelAttachments1ViewINVISIBLEViewVISIBLE);
                BindingAdapterUtil.loadImage(this.mboundView6, modelAttachments1, getDrawableFromResource(mboundView6, R.drawable.slp_ic_faq_thumbnail_place_holder), getDrawableFromResource(mboundView6, R.drawable.slp_ic_faq_thumbnail_error));
        }
        if ((dirtyFlags & 0xa024L) != 0) {

                this.mboundView7.setVisibility(modelAttachments2ViewINVISIBLEViewVISIBLE);
                BindingAdapterUtil.loadImage(this.mboundView7, modelAttachments2, getDrawableFromResource(mboundView7, R.drawable.slp_ic_faq_thumbnail_place_holder), getDrawableFromResource(mboundView7, R.drawable.slp_ic_faq_thumbnail_error));
        }
        if ((dirtyFlags & 0xa006L) != 0) {

                this.mboundView8.setVisibility(modelAttachments3ViewINVISIBLEViewVISIBLE);
                BindingAdapterUtil.loadImage(this.mboundView8, modelAttachments3, getDrawableFromResource(mboundView8, R.drawable.slp_ic_faq_thumbnail_place_holder), getDrawableFromResource(mboundView8, R.drawable.slp_ic_faq_thumbnail_error));
        }
        if ((dirtyFlags & 0xa014L) != 0) {

                this.mboundView9.setVisibility(modelAttachments4ViewINVISIBLEViewVISIBLE);
                BindingAdapterUtil.loadImage(this.mboundView9, modelAttachments4, getDrawableFromResource(mboundView9, R.drawable.slp_ic_faq_thumbnail_place_holder), getDrawableFromResource(mboundView9, R.drawable.slp_ic_faq_thumbnail_error));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        FaqFavoriteItemModel model = mModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        AnswerItemHandler handler = mHandler;
        // adapter
        FaqFavoriteListAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // model.attachments
        java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> modelAttachments = null;



        // Handler and model are read once at the top, so a click uses what was set when it fired.
        // Thumbnail clicks need both handler and model to be non-null and otherwise do nothing.
        // The index passed is the thumbnail's list position, 0 to 4.
        switch(sourceId) {
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        modelAttachments = model.getAttachments();




                        // Source 6 is view 7, the third thumbnail, so it passes index 2 with the
                        // whole attachments list.
                        handler.onClickThumbnail(callbackArg_0, modelAttachments, 2);
                    }
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        modelAttachments = model.getAttachments();




                        handler.onClickThumbnail(callbackArg_0, modelAttachments, 3);
                    }
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        modelAttachments = model.getAttachments();




                        handler.onClickThumbnail(callbackArg_0, modelAttachments, 0);
                    }
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        modelAttachments = model.getAttachments();




                        handler.onClickThumbnail(callbackArg_0, modelAttachments, 4);
                    }
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        modelAttachments = model.getAttachments();




                        handler.onClickThumbnail(callbackArg_0, modelAttachments, 1);
                    }
                }
                break;
            }
            // Source 1 is the select icon (view 1). Only the adapter is checked, so the model is
            // passed even when it is null.
            case 1: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {





                    adapter.onClickSelect(callbackArg_0, model);
                }
                break;
            }
            // Source 3 is the title (view 3), which reports a tap on the whole item.
            case 3: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {





                    adapter.onClickItem(callbackArg_0, model);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        FaqFavoriteListAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // model
        FaqFavoriteItemModel model = mModel;



        // Stays false when the adapter is null or the source id is unknown, so the long press is
        // not consumed.
        boolean result = false;
        // Sources 9 (frame, view 10) and 2 (row body, view 2) both call onLongClickItem, so a long
        // press on either one does the same thing.
        switch(sourceId) {
            case 9: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {





                    result = adapter.onLongClickItem(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {





                    result = adapter.onLongClickItem(callbackArg_0, model);
                }
                break;
            }
        }
        return result;
    }
    @NonNull
    public static SlpFaqFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then hands off to DataBindingUtil, which inflates
        // the row layout and returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static SlpFaqFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFaqFavoriteListItemBinding)DataBindingUtil.<SlpFaqFavoriteListItemBinding>inflate(inflater, R.layout.slp_faq_favorite_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFaqFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static SlpFaqFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result; layout params from
        // a parent are not applied here.
        return bind(inflater.inflate(R.layout.slp_faq_favorite_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFaqFavoriteListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFaqFavoriteListItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the row layout's tag; any other view, including one with no tag,
        // throws a RuntimeException instead of being bound by index.
        if (!"layout/slp_faq_favorite_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFaqFavoriteListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.attachments[0]
        flag 1 (0x2L): model.attachments[3]
        flag 2 (0x4L): model
        flag 3 (0x8L): model.attachments[1]
        flag 4 (0x10L): model.attachments[4]
        flag 5 (0x20L): model.attachments[2]
        flag 6 (0x40L): handler
        flag 7 (0x80L): adapter
        flag 8 (0x100L): model.selected
        flag 9 (0x200L): model.editMode
        flag 10 (0x400L): model.isTop
        flag 11 (0x800L): model.title
        flag 12 (0x1000L): model.answer
        flag 13 (0x2000L): model.attachments
        flag 14 (0x4000L): model.valid
        flag 15 (0x8000L): null
        flag 16 (0x10000L): model.attachments[1] == null ? View.INVISIBLE : View.VISIBLE
        flag 17 (0x20000L): model.attachments[1] == null ? View.INVISIBLE : View.VISIBLE
        flag 18 (0x40000L): model.attachments[4] == null ? View.INVISIBLE : View.VISIBLE
        flag 19 (0x80000L): model.attachments[4] == null ? View.INVISIBLE : View.VISIBLE
        flag 20 (0x100000L): model.selected ? @drawable/slp_faq_ic_btn_selected : @drawable/slp_faq_ic_btn_select_normal
        flag 21 (0x200000L): model.selected ? @drawable/slp_faq_ic_btn_selected : @drawable/slp_faq_ic_btn_select_normal
        flag 22 (0x400000L): !model.valid ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): !model.valid ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): model.attachments[2] == null ? View.INVISIBLE : View.VISIBLE
        flag 25 (0x2000000L): model.attachments[2] == null ? View.INVISIBLE : View.VISIBLE
        flag 26 (0x4000000L): model.attachments[3] == null ? View.INVISIBLE : View.VISIBLE
        flag 27 (0x8000000L): model.attachments[3] == null ? View.INVISIBLE : View.VISIBLE
        flag 28 (0x10000000L): model.attachments[0] == null ? View.INVISIBLE : View.VISIBLE
        flag 29 (0x20000000L): model.attachments[0] == null ? View.INVISIBLE : View.VISIBLE
        flag 30 (0x40000000L): model.isTop ? @drawable/slp_faq_favorite_item_top_selector : @drawable/slp_faq_favorite_item_selector
        flag 31 (0x80000000L): model.isTop ? @drawable/slp_faq_favorite_item_top_selector : @drawable/slp_faq_favorite_item_selector
        flag 32 (0x100000000L): model.editMode ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): model.editMode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
