/*
 * Fills one list row with an exam name, three count texts and the isTop, isValid, isShowDelete and
 * isSelected state of a FavoritesExamAnswerItemModel, and routes the row's taps. The setters and
 * the model's change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes the model's
 * values and the chosen drawables into the views. Taps on contentContainer go to the
 * OnItemClickListener with the current model, and taps on resContentLeftLayout toggle the model's
 * selection. Instances come from the static inflate and bind methods, which demand the layout's
 * root tag.
 */
package com.nd.slp.teacher.exam.databinding;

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
import com.nd.slp.exam.teacher.module.favorites.listener.OnItemClickListener;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;

public class SlpTeItemFavoritesExamAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    private OnItemClickListener mItemListener;

    @Nullable
    private FavoritesExamAnswerItemModel mModel;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @NonNull
    public final android.widget.ImageView btnSelect;

    @NonNull
    public final android.widget.LinearLayout contentContainer;

    @NonNull
    public final android.widget.TextView examName;

    @NonNull
    private final android.widget.TextView mboundView5;

    @NonNull
    private final android.widget.TextView mboundView6;

    @NonNull
    private final android.widget.TextView mboundView7;

    @NonNull
    private final android.widget.FrameLayout mboundView8;

    @NonNull
    public final android.widget.RelativeLayout resContentLeftLayout;

    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * Pending-work bits: 0x1 means the model was replaced or changed, 0x2 the listener was
     * replaced, and 0x4 a full refresh. The -1 start value is overwritten by invalidateAll in the
     * constructor, and executeBindings reads and zeroes it in one locked step.
     */
    private long mDirtyFlags = -1L;

    public SlpTeItemFavoritesExamAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot, which setModel fills at index 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings collects the root's tagged views into a 9-entry array, and each index below
        // maps to one field. For example, 0 is the root FrameLayout and 8 is the FrameLayout whose
        // visibility follows isValid.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSelect = (android.widget.ImageView) bindings[3];
        // The tag was only needed for mapBindings to find the view, so it is cleared once the view
        // is held in a field.
        this.btnSelect.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.examName = (android.widget.TextView) bindings[4];
        this.examName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.resContentLeftLayout = (android.widget.RelativeLayout) bindings[2];
        this.resContentLeftLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        // Source id 1 (mCallback90) is for contentContainer and id 2 (mCallback91) for
        // resContentLeftLayout. _internalCallbackOnClick dispatches on these ids, so they must
        // stay in step with its switch.
        mCallback91 = new OnClickListener(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x4 alone rebinds every view, because the model block
                // tests mask 0x5 and the left-layout listener tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 listener bit that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 120 goes to setItemListener and 139 to setModel, the same ids those setters pass to
            // notifyPropertyChanged. Any other id returns false, and a value of the wrong type
            // fails the cast with ClassCastException.
            if (120 == variableId) {
                setItemListener((OnItemClickListener) variable);
            }
            else if (139 == variableId) {
                setModel((FavoritesExamAnswerItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItemListener(@Nullable OnItemClickListener itemListener) {
        this.mItemListener = itemListener;
        synchronized(this) {
            // The listener is drawn nowhere and is read only at click time, so this bit leads to a
            // rebind pass in which no view changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    public void setModel(@Nullable FavoritesExamAnswerItemModel model) {
        // Moves observation slot 0 from the old model to the new one, so later notifications from
        // this model reach onFieldChange. A null model just leaves the slot empty.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public FavoritesExamAnswerItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model slot registered in setModel. There is no other slot, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FavoritesExamAnswerItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FavoritesExamAnswerItemModel Model, int fieldId) {
        // Field id 0 is the notification that all properties changed. A change reported for a
        // single property id returns false, so it schedules no rebind and the row keeps its old
        // values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsTop = false;
        android.graphics.drawable.Drawable modelIsTopContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemBg = null;
        java.lang.String modelCollectQuestionCount = null;
        java.lang.String modelStandardAnswerCount = null;
        boolean modelIsSelected = false;
        int modelIsValidMboundView8AndroidVisibilityGONEMboundView8AndroidVisibilityVISIBLE = 0;
        boolean modelIsValid = false;
        int modelIsShowDeleteResContentLeftLayoutAndroidVisibilityVISIBLEResContentLeftLayoutAndroidVisibilityGONE = 0;
        java.lang.String modelExamName = null;
        android.graphics.drawable.Drawable modelIsSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectNormal = null;
        java.lang.String modelTypicalFaultCount = null;
        boolean modelIsShowDelete = false;
        OnItemClickListener itemListener = mItemListener;
        com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel model = mModel;


        // Mask 0x5 is the model bit 0x1 or the full-refresh bit 0x4. A pass caused only by the
        // listener bit 0x2 skips every model read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every local keeps its default: texts are null and flags are
                // false. That gives the plain background, the unselected icon, mboundView8
                // VISIBLE, resContentLeftLayout GONE and a container that is not clickable.
                if (model != null) {
                    // read model.isTop
                    modelIsTop = model.isTop();
                    // read model.isValid
                    modelIsValid = model.isValid();
                    // read model.collectQuestionCount
                    modelCollectQuestionCount = model.getCollectQuestionCount();
                    // read model.standardAnswerCount
                    modelStandardAnswerCount = model.getStandardAnswerCount();
                    // read model.typicalFaultCount
                    modelTypicalFaultCount = model.getTypicalFaultCount();
                    // read model.isShowDelete
                    modelIsShowDelete = model.isShowDelete();
                    // read model.examName
                    modelExamName = model.getExamName();
                    // read model.isSelected
                    modelIsSelected = model.isSelected();
                }
            // The branch bits below go only into the local copy, never into mDirtyFlags: 0x80 or
            // 0x100 for isTop, 0x200/0x800 or 0x400/0x1000 for isValid, 0x20 or 0x40 for
            // isShowDelete, and 0x8 or 0x10 for isSelected.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsTop) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsValid) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsShowDelete) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isTop ? @android:drawable/slp_te_student_selector_favorites_item_istop_bg : @android:drawable/slp_te_student_selector_favorites_item_bg
                modelIsTopContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemBg = modelIsTop ? getDrawableFromResource(contentContainer, R.drawable.slp_te_student_selector_favorites_item_istop_bg) : getDrawableFromResource(contentContainer, R.drawable.slp_te_student_selector_favorites_item_bg);
                // read model.isValid ? View.GONE : View.VISIBLE
                modelIsValidMboundView8AndroidVisibilityGONEMboundView8AndroidVisibilityVISIBLE = modelIsValid ? View.GONE : View.VISIBLE;
                // read model.isShowDelete ? View.VISIBLE : View.GONE
                modelIsShowDeleteResContentLeftLayoutAndroidVisibilityVISIBLEResContentLeftLayoutAndroidVisibilityGONE = modelIsShowDelete ? View.VISIBLE : View.GONE;
                // read model.isSelected ? @android:drawable/slp_te_student_ic_btn_selected : @android:drawable/slp_te_student_ic_btn_select_normal
                modelIsSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectNormal = modelIsSelected ? getDrawableFromResource(btnSelect, R.drawable.slp_te_student_ic_btn_selected) : getDrawableFromResource(btnSelect, R.drawable.slp_te_student_ic_btn_select_normal);
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

                // Every setter below runs on each pass that includes the model bit, whether or not
                // its own value changed.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnSelect, modelIsSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectedBtnSelectAndroidDrawableSlpTeStudentIcBtnSelectNormal);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentContainer, modelIsTopContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpTeStudentSelectorFavoritesItemBg);
                // ViewBindingAdapter.setOnClick attaches mCallback90 and sets clickable to
                // isValid, so an invalid row ignores taps. For isValid false the same pass also
                // shows mboundView8, which is GONE only when isValid is true.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.contentContainer, mCallback90, modelIsValid);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.examName, modelExamName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelCollectQuestionCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelStandardAnswerCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelTypicalFaultCount);
                this.mboundView8.setVisibility(modelIsValidMboundView8AndroidVisibilityGONEMboundView8AndroidVisibilityVISIBLE);
                this.resContentLeftLayout.setVisibility(modelIsShowDeleteResContentLeftLayoutAndroidVisibilityVISIBLEResContentLeftLayoutAndroidVisibilityGONE);
        }
        // The left-layout listener depends on no data, so it is attached only on a full refresh,
        // that is after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                this.resContentLeftLayout.setOnClickListener(mCallback91);
        }
    }
    /**
     * Each branch reads the fields at tap time rather than using values cached by the last rebind.
     * So a model or listener set since then is already in effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel model = mModel;
                // itemListener != null
                boolean itemListenerJavaLangObjectNull = false;
                // itemListener
                com.nd.slp.exam.teacher.module.favorites.listener.OnItemClickListener itemListener = mItemListener;



                // Without a listener a container tap does nothing. The model is passed along even
                // when it is null.
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {



                    itemListener.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerItemModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // A null model makes a left-layout tap a no-op.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // The new selection reaches btnSelect only once the model notifies this
                    // binding with field id 0 and a rebind runs.
                    model.toggleSelect();
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, as do the other overloads that take no
        // component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it created for it.
        // attachToRoot decides whether the row is added to root.
        return (SlpTeItemFavoritesExamAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.slp_te_item_favorites_exam_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout_ attributes are ignored before bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.slp_te_item_favorites_exam_answer, null, false), bindingComponent);
    }

    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpTeItemFavoritesExamAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view, including
        // one with a null tag, throws RuntimeException naming the tag it found.
        if (!"layout/slp_te_item_favorites_exam_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeItemFavoritesExamAnswerBinding(bindingComponent, view);
    }
}
