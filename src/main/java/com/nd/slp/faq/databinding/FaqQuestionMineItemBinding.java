/*
 * Binds one row of the faq_question_mine_item layout to a QuestionItemModel, showing its title,
 * status and description. The model is observed in slot 0, and each property change it reports
 * sets one bit in mDirtyFlags. executeBindings takes those bits, calls only the matching getters
 * and updates the views; statusView receives three independent bindings: background, text and text
 * color. A QuestionItemHandler can be stored and read back, but no binding here reads it, and the
 * container LinearLayout is exposed by id without being bound.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.faq.handler.QuestionItemHandler;
import com.nd.slp.faq.vm.QuestionItemModel;

public class FaqQuestionMineItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only container is looked up by id, and it takes slot 4; slots 1 to 3 hold the bound
        // TextViews and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }

    /**
     * Bits are 0x1 for the model instance, 0x4 for the title, 0x8 for the status background, 0x10
     * for the status text, 0x20 for the status color, 0x40 for the description and 0x80 for a full
     * refresh. All bits start set until invalidateAll narrows them to 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    private QuestionItemHandler mHandler;
    @Nullable
    private QuestionItemModel mQuestionItem;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView descView;

    public FaqQuestionMineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which setQuestionItem fills through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[4];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.descView = (TextView) bindings[3];
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every mask executeBindings tests, so the next pass reapplies all
                // five view updates.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 165 selects the model and id 109 the handler; a value of the wrong type fails the
        // cast, and any other id returns false.
        if (165 == variableId) {
            setQuestionItem((QuestionItemModel) variable);
        }
        else if (109 == variableId) {
            setHandler((QuestionItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionItem(@Nullable QuestionItemModel QuestionItem) {
        // Re-registers slot 0 on the new model so that only its changes mark this row dirty;
        // passing null just drops the observation.
        updateRegistration(0, QuestionItem);
        this.mQuestionItem = QuestionItem;
        synchronized(this) {
            // 0x1 is in every per-view mask, so the next pass refreshes the title, all three
            // status bindings and the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public QuestionItemModel getQuestionItem() {
        return mQuestionItem;
    }

    public void setHandler(@Nullable QuestionItemHandler Handler) {
        // Stores the handler only: it sets no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, and executeBindings never reads it.
        this.mHandler = Handler;
    }
    @Nullable
    public QuestionItemHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionItem((QuestionItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionItem(QuestionItemModel QuestionItem, int fieldId) {
        // Field id 0, the whole object, marks every view through 0x1. The other ids map one to
        // one: 243 to the title, 220 to the status background, 218 to the status text, 219 to the
        // status color and 65 to the description. Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and triggers a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String questionItemStatusName = null;
        com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
        java.lang.String questionItemTitle = null;
        int questionItemStatusTextColor = 0;
        java.lang.String questionItemDescMultiple = null;
        android.graphics.drawable.Drawable questionItemStatusViewBackgroundDrawable = null;

        // 0xfd covers every bit except 0x2, so the getters run whenever any model bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Example: field 218 changes and dirtyFlags becomes 0x10. Only 0x91 matches, so only
            // getStatusName is called and only statusView's text is reset; its background and
            // color keep their current values.
            if ((dirtyFlags & 0x91L) != 0) {

                    // A null model leaves null text, color 0 and a null drawable, and these values
                    // are still written to the views below.
                    if (questionItem != null) {
                        // read questionItem.statusName
                        questionItemStatusName = questionItem.getStatusName();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.title
                        questionItemTitle = questionItem.getTitle();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.statusTextColor
                        questionItemStatusTextColor = questionItem.getStatusTextColor();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.descMultiple
                        questionItemDescMultiple = questionItem.getDescMultiple();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.statusViewBackgroundDrawable
                        questionItemStatusViewBackgroundDrawable = questionItem.getStatusViewBackgroundDrawable();
                    }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, questionItemTitle);
        }
        // The background, text and color of statusView are applied in separate blocks, each gated
        // by its own bit, so one status property changing does not rewrite the other two.
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, questionItemStatusViewBackgroundDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, questionItemStatusName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The text color goes through BindingAdapterUtil rather than a platform adapter, and
            // it receives 0 when the model is null.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.statusView, questionItemStatusTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, questionItemDescMultiple);
        }
    }
    @NonNull
    public static FaqQuestionMineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionMineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FaqQuestionMineItemBinding)DataBindingUtil.<FaqQuestionMineItemBinding>inflate(inflater, R.layout.faq_question_mine_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqQuestionMineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionMineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check applies.
        return bind(inflater.inflate(R.layout.faq_question_mine_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqQuestionMineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionMineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; otherwise a RuntimeException is thrown that
        // reports the tag actually found.
        if (!"layout/faq_question_mine_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqQuestionMineItemBinding(bindingComponent, view);
    }
}
