/*
 * Binds one favorites exam-answer list item to its model and click listener. The constructor maps
 * nine views from the inflated layout. The model and listener setters set dirty bits and ask for a
 * rebind, and executeBindings later turns a snapshot of those bits into text, drawables,
 * visibility and click state on the views. Clicks come back through two numbered callbacks: one
 * hands the current model to the item listener, the other toggles the model's selection. The dirty
 * bits are shared state guarded by the instance lock: 0x1 means the model changed, 0x2 the
 * listener, and 0x4 a full invalidation.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.module.favorites.listener.OnItemClickListener;
import com.nd.android.slp.teacher.module.favorites.vm.FavoritesExamAnswerItemModel;
import com.nd.app.factory.slp.teacher.R;

/**
 * Implements OnClickListener.Listener so that both generated click callbacks call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class SlpTeacherItemFavoritesExamAnswerBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds the nine bound views only through their
        // binding tags, not through extra id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private OnItemClickListener mItemListener;
    @Nullable
    private FavoritesExamAnswerItemModel mModel;
    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x4.
     * Bits 0x8 to 0x1000 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView examName;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    public final RelativeLayout resContentLeftLayout;
    @Nullable
    private final View.OnClickListener mCallback192;
    @Nullable
    private final View.OnClickListener mCallback191;

    public SlpTeacherItemFavoritesExamAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, which here is just the model, registered
        // under local id 0 in setModel.
        super(bindingComponent, root, 1);
        // Each view's binding tag gives its slot in the nine-element array, and each tag is
        // cleared with setTag(null) once the view has been taken from the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSelect = (ImageView) bindings[3];
        this.btnSelect.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.examName = (TextView) bindings[4];
        this.examName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.resContentLeftLayout = (RelativeLayout) bindings[2];
        this.resContentLeftLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new OnClickListener(this, 2);
        mCallback191 = new OnClickListener(this, 1);
        // Forces a first full bind, which is the only pass where the left layout's click listener
        // is attached.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it, which drops any pending 0x1 or 0x2. That
                // loses nothing, because 0x4 & 0x5 = 0x4 is nonzero, so all model-driven views
                // refresh, and the 0x4 check also reattaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from setters not yet bound, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 120 and 139 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable. A value
        // of the wrong type fails the cast.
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

    public void setItemListener(@Nullable OnItemClickListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own, because the listener is read
            // fresh on each click rather than pushed into a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public OnItemClickListener getItemListener() {
        return mItemListener;
    }
    public void setModel(@Nullable FavoritesExamAnswerItemModel Model) {
        // Observes the new model under local id 0, replacing the previous model's registration, so
        // later change notifications from it reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FavoritesExamAnswerItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FavoritesExamAnswerItemModel Model, int fieldId) {
        // Only a fieldId of 0 marks the model dirty and returns true. Any other property id
        // returns false, and no rebind follows from it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter running during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoritesExamAnswerItemModelCollectQuestionCount = null;
        java.lang.String favoritesExamAnswerItemModelStandardAnswerCount = null;
        java.lang.String favoritesExamAnswerItemModelTypicalFaultCount = null;
        android.graphics.drawable.Drawable contentContainerAndroidDrawableFavoritesExamAnswerItemModelIsTopSlpStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpStudentSelectorFavoritesItemBg = null;
        java.lang.String favoritesExamAnswerItemModelExamName = null;
        int favoritesExamAnswerItemModelIsValidViewGONEInt0ViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable btnSelectAndroidDrawableFavoritesExamAnswerItemModelIsSelectedSlpStudentIcBtnSelectedBtnSelectAndroidDrawableSlpStudentIcBtnSelectNormal = null;
        int favoritesExamAnswerItemModelIsShowDeleteViewGONEViewVISIBLEInt0ViewGONE = 0;
        boolean favoritesExamAnswerItemModelIsValid = false;
        boolean favoritesExamAnswerItemModelIsTop = false;
        boolean favoritesExamAnswerItemModelIsSelected = false;
        boolean favoritesExamAnswerItemModelIsShowDelete = false;

        // Reads the field once so that the whole pass works with a single model even if setModel
        // runs at the same time.
        FavoritesExamAnswerItemModel model = mModel;

        // 0x5 covers a model change (0x1) or a full invalidation (0x4). A listener-only change
        // (0x2) skips all of this.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value keeps its default: null text, a normal background
                // and icon, mboundView8 VISIBLE, the left layout GONE and the container not
                // clickable.
                if (model != null) {
                    // read model.isTop
                    favoritesExamAnswerItemModelIsTop = model.isTop();
                    // read model.isValid
                    favoritesExamAnswerItemModelIsValid = model.isValid();
                    // read model.collectQuestionCount
                    favoritesExamAnswerItemModelCollectQuestionCount = model.getCollectQuestionCount();
                    // read model.standardAnswerCount
                    favoritesExamAnswerItemModelStandardAnswerCount = model.getStandardAnswerCount();
                    // read model.isShowDelete
                    favoritesExamAnswerItemModelIsShowDelete = model.isShowDelete();
                    // read model.typicalFaultCount
                    favoritesExamAnswerItemModelTypicalFaultCount = model.getTypicalFaultCount();
                    // read model.examName
                    favoritesExamAnswerItemModelExamName = model.getExamName();
                    // read model.isSelected
                    favoritesExamAnswerItemModelIsSelected = model.isSelected();
                }
            // Each of these blocks records on the local flags which branch the conditional below
            // takes: 0x1000 or 0x800 for isTop, 0x40|0x100 or 0x20|0x80 for isValid, 0x10 or 0x8
            // for isShowDelete, and 0x400 or 0x200 for isSelected.
            if((dirtyFlags & 0x5L) != 0) {
                if(favoritesExamAnswerItemModelIsTop) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(favoritesExamAnswerItemModelIsValid) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(favoritesExamAnswerItemModelIsShowDelete) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(favoritesExamAnswerItemModelIsSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // model.isTop ? highlighted background : normal background
                contentContainerAndroidDrawableFavoritesExamAnswerItemModelIsTopSlpStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpStudentSelectorFavoritesItemBg = favoritesExamAnswerItemModelIsTop ? getDrawableFromResource(contentContainer, R.drawable.slp_student_selector_favorites_item_istop_bg) : getDrawableFromResource(contentContainer, R.drawable.slp_student_selector_favorites_item_bg);
                // model.isValid ? View.GONE : View.VISIBLE
                favoritesExamAnswerItemModelIsValidViewGONEInt0ViewGONEViewVISIBLE = favoritesExamAnswerItemModelIsValid ? View.GONE : View.VISIBLE;
                // model.isShowDelete ? View.VISIBLE : View.GONE
                favoritesExamAnswerItemModelIsShowDeleteViewGONEViewVISIBLEInt0ViewGONE = favoritesExamAnswerItemModelIsShowDelete ? View.VISIBLE : View.GONE;
                // model.isSelected ? selected icon : normal icon
                btnSelectAndroidDrawableFavoritesExamAnswerItemModelIsSelectedSlpStudentIcBtnSelectedBtnSelectAndroidDrawableSlpStudentIcBtnSelectNormal = favoritesExamAnswerItemModelIsSelected ? getDrawableFromResource(btnSelect, R.drawable.slp_student_ic_btn_selected) : getDrawableFromResource(btnSelect, R.drawable.slp_student_ic_btn_select_normal);
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnSelect, btnSelectAndroidDrawableFavoritesExamAnswerItemModelIsSelectedSlpStudentIcBtnSelectedBtnSelectAndroidDrawableSlpStudentIcBtnSelectNormal);
            // The third argument makes the container clickable only when the model is valid, so an
            // invalid item's clicks never reach callback 1.
            ViewBindingAdapter.setOnClick(this.contentContainer, mCallback191, favoritesExamAnswerItemModelIsValid);
            ViewBindingAdapter.setBackground(this.contentContainer, contentContainerAndroidDrawableFavoritesExamAnswerItemModelIsTopSlpStudentSelectorFavoritesItemIstopBgContentContainerAndroidDrawableSlpStudentSelectorFavoritesItemBg);
            TextViewBindingAdapter.setText(this.examName, favoritesExamAnswerItemModelExamName);
            TextViewBindingAdapter.setText(this.mboundView5, favoritesExamAnswerItemModelCollectQuestionCount);
            TextViewBindingAdapter.setText(this.mboundView6, favoritesExamAnswerItemModelStandardAnswerCount);
            TextViewBindingAdapter.setText(this.mboundView7, favoritesExamAnswerItemModelTypicalFaultCount);
            // The opposite of clickability: a valid item hides mboundView8 (GONE) and an invalid
            // one shows it (VISIBLE).
            this.mboundView8.setVisibility(favoritesExamAnswerItemModelIsValidViewGONEInt0ViewGONEViewVISIBLE);
            // The left layout, which holds the select icon, is shown only while the model reports
            // isShowDelete.
            this.resContentLeftLayout.setVisibility(favoritesExamAnswerItemModelIsShowDeleteViewGONEViewVISIBLEInt0ViewGONE);
        }
        // Only a full invalidation attaches this listener. The callback is final and never
        // changes, so a model-only pass has no reason to set it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.resContentLeftLayout.setOnClickListener(mCallback192);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                FavoritesExamAnswerItemModel model = mModel;
                // itemListener != null
                boolean javaLangObjectNull = false;
                // itemListener
                OnItemClickListener itemListener = mItemListener;

                javaLangObjectNull = (itemListener) != (null);
                if (javaLangObjectNull) {

                    // The model is passed as it stands and may be null. A null listener means the
                    // click is ignored.
                    itemListener.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                FavoritesExamAnswerItemModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                // A null model makes the click do nothing.
                if (modelJavaLangObjectNull) {

                    // The icon changes only if the model then reports a change with field id 0,
                    // which marks 0x1 dirty and leads to a rebind with the new isSelected value.
                    model.toggleSelect();
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. The same holds for the other overloads that
        // take no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent's layout params apply and the view can be
        // attached to root when attachToRoot is true.
        return (SlpTeacherItemFavoritesExamAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.slp_teacher_item_favorites_exam_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the new root by the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.slp_teacher_item_favorites_exam_answer, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherItemFavoritesExamAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout's binding tag, and the
        // exception message includes the tag that was actually found.
        if (!"layout/slp_teacher_item_favorites_exam_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full bind, so the caller only has
        // to set the model and listener.
        return new SlpTeacherItemFavoritesExamAnswerBinding(bindingComponent, view);
    }
}
