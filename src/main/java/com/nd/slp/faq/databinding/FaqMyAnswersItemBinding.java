/*
 * Binds one row of the faq_my_answers_item layout to a MyAnswerItemModel and a
 * FaqMyAnswersAdapter. The model is observed in slot 0, and each property change it reports sets
 * one bit in mDirtyFlags. executeBindings later takes those bits, calls only the affected getters
 * and updates the matching views: the accepted icon's visibility and five TextViews. Bit 0x100,
 * set by invalidateAll, refreshes every view and attaches the one click listener on answerLayout.
 * Clicks come back through _internalCallbackOnClick, which reads the adapter and the model at
 * click time and hands them to the adapter.
 */
package com.nd.slp.faq.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.adapter.FaqMyAnswersAdapter;
import com.nd.slp.faq.vm.MyAnswerItemModel;

public class FaqMyAnswersItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for the model instance, 0x2 for the adapter, 0x4, 0x8, 0x10, 0x20, 0x40
     * and 0x80 for one model property each (see onChangeMyAnswerItem), and 0x100 for a full
     * refresh. The field starts with all bits set until the constructor's invalidateAll narrows it
     * to 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout answerLayout;
    @NonNull
    private final ImageView acceptedIcon;
    @NonNull
    private final TextView askTitleView;
    @NonNull
    private final TextView answerContentView;
    @NonNull
    private final TextView supportCountView;
    @NonNull
    private final TextView opposeCountView;
    @NonNull
    private final TextView createDateView;
    // variables
    @Nullable
    private FaqMyAnswersAdapter mAdapter;
    @Nullable
    private MyAnswerItemModel mMyAnswerItem;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FaqMyAnswersItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which setMyAnswerItem fills through updateRegistration;
        // the adapter is never observed.
        super(bindingComponent, root, 1);
        // Eight slots: the root at 0 and the seven bound views at 1 to 7. sViewsWithIds is null,
        // so none of these views is mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each bound view has its tag cleared once mapBindings has placed it in the array.
        this.rootLayout.setTag(null);
        this.answerLayout = (LinearLayout) bindings[1];
        this.answerLayout.setTag(null);
        this.acceptedIcon = (ImageView) bindings[2];
        this.acceptedIcon.setTag(null);
        this.askTitleView = (TextView) bindings[3];
        this.askTitleView.setTag(null);
        this.answerContentView = (TextView) bindings[4];
        this.answerContentView.setTag(null);
        this.supportCountView = (TextView) bindings[5];
        this.supportCountView.setTag(null);
        this.opposeCountView = (TextView) bindings[6];
        this.opposeCountView.setTag(null);
        this.createDateView = (TextView) bindings[7];
        this.createDateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x100, and every mask tested in executeBindings includes 0x100, so the
                // next pass rereads and rewrites everything.
                mDirtyFlags = 0x100L;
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
        // Id 142 selects the model and id 7 the adapter, the same ids each setter passes to
        // notifyPropertyChanged. A value of the wrong type fails the cast, and any other id
        // returns false.
        if (142 == variableId) {
            setMyAnswerItem((MyAnswerItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((FaqMyAnswersAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAnswerItem(@Nullable MyAnswerItemModel MyAnswerItem) {
        // Moves the slot-0 observation from the old model to the new one, or drops it when the new
        // one is null, before storing it, so changes reported by a replaced model no longer mark
        // this row dirty.
        updateRegistration(0, MyAnswerItem);
        this.mMyAnswerItem = MyAnswerItem;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new model makes the next pass rewrite all
            // six model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Nullable
    public MyAnswerItemModel getMyAnswerItem() {
        return mMyAnswerItem;
    }

    public void setAdapter(@Nullable FaqMyAnswersAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so changing the adapter updates
            // no view; the adapter is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FaqMyAnswersAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed, so a change from any other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyAnswerItem((MyAnswerItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyAnswerItem(MyAnswerItemModel MyAnswerItem, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1, which refreshes all views.
        // Each other id maps to one bit and one view: 4 to the accepted icon, 26 to askTitleView,
        // 17 to answerContentView, 226 to supportCountView, 152 to opposeCountView and 57 to
        // createDateView. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unknown field id leaves the flags untouched and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock; a change that lands during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.slp.faq.vm.MyAnswerItemModel myAnswerItem = mMyAnswerItem;
        java.lang.String myAnswerItemSupportCount = null;
        int myAnswerItemAcceptedVisibleGone = 0;
        java.lang.String myAnswerItemOpposeCount = null;
        java.lang.String myAnswerItemCreateDate = null;
        boolean myAnswerItemAccepted = false;
        java.lang.String myAnswerItemAnswerContent = null;
        com.nd.slp.faq.adapter.FaqMyAnswersAdapter adapter = mAdapter;
        java.lang.String myAnswerItemAskTitle = null;

        // 0x1fd is every bit except the adapter's 0x2, so a pass where only the adapter changed
        // skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Example: the model reports field 226, so dirtyFlags is 0x20. 0x20 & 0x121 is
            // non-zero, while the other property masks miss it, so only getSupportCount is called
            // and only supportCountView is set below.
            if ((dirtyFlags & 0x121L) != 0) {

                    // A null model leaves every value at its default: null for each text and false
                    // for accepted.
                    if (myAnswerItem != null) {
                        // read myAnswerItem.supportCount
                        myAnswerItemSupportCount = myAnswerItem.getSupportCount();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (myAnswerItem != null) {
                        // read myAnswerItem.accepted
                        myAnswerItemAccepted = myAnswerItem.isAccepted();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(myAnswerItemAccepted) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read myAnswerItem.accepted ? View.VISIBLE : View.GONE
                    myAnswerItemAcceptedVisibleGone = ((myAnswerItemAccepted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (myAnswerItem != null) {
                        // read myAnswerItem.opposeCount
                        myAnswerItemOpposeCount = myAnswerItem.getOpposeCount();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (myAnswerItem != null) {
                        // read myAnswerItem.createDate
                        myAnswerItemCreateDate = myAnswerItem.getCreateDate();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (myAnswerItem != null) {
                        // read myAnswerItem.answerContent
                        myAnswerItemAnswerContent = myAnswerItem.getAnswerContent();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (myAnswerItem != null) {
                        // read myAnswerItem.askTitle
                        myAnswerItemAskTitle = myAnswerItem.getAskTitle();
                    }
            }
        }
        // The listener is attached only on a full refresh and is never swapped, because it looks
        // up the adapter and the model when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.answerLayout.setOnClickListener(mCallback1);
        }
        // Each view is written only when its own bit, the model bit 0x1 or the full-refresh bit
        // 0x100 is set; with a null model the TextViews receive null text.
        if ((dirtyFlags & 0x105L) != 0) {

            this.acceptedIcon.setVisibility(myAnswerItemAcceptedVisibleGone);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.askTitleView, myAnswerItemAskTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerContentView, myAnswerItemAnswerContent);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportCountView, myAnswerItemSupportCount);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.opposeCountView, myAnswerItemOpposeCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, myAnswerItemCreateDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myAnswerItem
        com.nd.slp.faq.vm.MyAnswerItemModel myAnswerItem = mMyAnswerItem;
        // adapter
        com.nd.slp.faq.adapter.FaqMyAnswersAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;


        // The click is dropped while no adapter is set; a null model is passed through to the
        // adapter unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onClickMyAnswerItem(callbackArg_0, myAnswerItem);
        }
    }
    @NonNull
    public static FaqMyAnswersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqMyAnswersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FaqMyAnswersItemBinding)DataBindingUtil.<FaqMyAnswersItemBinding>inflate(inflater, R.layout.faq_my_answers_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqMyAnswersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqMyAnswersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check applies.
        return bind(inflater.inflate(R.layout.faq_my_answers_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqMyAnswersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqMyAnswersItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; otherwise a RuntimeException is thrown that
        // reports the tag actually found.
        if (!"layout/faq_my_answers_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqMyAnswersItemBinding(bindingComponent, view);
    }
}
