/*
 * Binds one question item row. It copies fields from a QuestionItemModel into avatar, text, status
 * and attachment-icon views, and passes a click on the row to a QuestionItemHandler together with
 * the question's id. The model is observed in field slot 0, so each property change notification
 * arrives in onFieldChange and sets one dirty bit, while the setters and invalidateAll set further
 * bits. executeBindings reads the bits it has gathered and, for each view, reads the model and
 * updates the view only when that view's mask matches. The handler is read only on click, so
 * replacing it updates no views.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.handler.QuestionItemHandler;
import com.nd.slp.faq.vm.QuestionItemModel;

public class FaqCenterQuestionItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by binding tag and none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView questionTitle;
    // variables
    @Nullable
    private QuestionItemModel mQuestionItem;
    /**
     * Read only in _internalCallbackOnClick; its dirty bit 0x2 is left out of every view mask.
     */
    @Nullable
    private QuestionItemHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Dirty flag
    private  long mDirtyFlags = -1;

    public FaqCenterQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, the slot 0 that setQuestionItem registers the
        // model in; mapBindings has 12 slots, for the root at 0 through view 11.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Index 6 is the title, the only public view field; the other indices fill the private
        // fields.
        this.questionTitle = (android.widget.TextView) bindings[6];
        this.questionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit and every view mask in executeBindings includes
                // it, so one pass after this call rewrites all views and reattaches the listener.
                mDirtyFlags = 0x800L;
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
            // 165 selects the model and 109 the handler; any other id returns false.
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
        // Moves the observer in slot 0 to the new model, so property notifications come from the
        // current item only.
        updateRegistration(0, QuestionItem);
        this.mQuestionItem = QuestionItem;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so replacing the item refreshes every view driven by
            // the model.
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
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so this only makes hasPendingBindings true;
            // the new handler is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public QuestionItemHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered; any other slot returns false, which tells the
        // base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionItem((QuestionItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionItem(QuestionItemModel QuestionItem, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1; each other id sets one bit that
        // drives one view through the masks in executeBindings. Example: fieldId 256 sets 0x4,
        // which only the avatar mask 0x805 matches, so only the avatar is reloaded. An unknown id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 257) {
            // 257 sets 0x8, which only the user-name mask 0x809 matches. In the same way, 100
            // drives grade, 57 create date, 243 title, 46 content, 52 course name, 30 attachment
            // icon visibility and 23 answerer count.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a notification that arrives mid-pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // questionItem.answererCount
        String questionItemAnswererCount = null;
        // questionItem.createDate
        String questionItemCreateDate = null;
        // handler
        QuestionItemHandler handler = mHandler;
        // questionItem.title
        String questionItemTitle = null;
        // questionItem.userName
        String questionItemUserName = null;
        // questionItem.grade
        String questionItemGrade = null;
        // questionItem.questionStatusButtonBackground
        android.graphics.drawable.Drawable questionItemQuestionStatusButtonBackground = null;
        // questionItem.courseName
        String questionItemCourseName = null;
        // questionItem
        QuestionItemModel questionItem = mQuestionItem;
        // questionItem.attachmentIconVisibility
        int questionItemAttachmentIconVisibility = 0;
        // questionItem.statusName
        String questionItemStatusName = null;
        // questionItem.userAvatar
        String questionItemUserAvatar = null;
        // questionItem.content
        String questionItemContent = null;

        // 0xffd is every bit except the handler's 0x2, so a change to the handler alone skips all
        // model reads. With a null model the reads are skipped and the defaults stay: null strings
        // and drawable, and visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Status background and name have no bit of their own, so they change only on a full
            // refresh, a new item, or a fieldId 0 notification.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.questionStatusButtonBackground
                        questionItemQuestionStatusButtonBackground = questionItem.getQuestionStatusButtonBackground();
                        // read questionItem.statusName
                        questionItemStatusName = questionItem.getStatusName();
                    }
            }
            // Each mask is the full-refresh bit 0x800, plus the whole-item bit 0x1, plus that
            // property's own bit; for example 0x809 = 0x800 | 0x8 | 0x1, so a single property
            // notification calls only one getter.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.userName
                        questionItemUserName = questionItem.getUserName();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.title
                        questionItemTitle = questionItem.getTitle();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.courseName
                        questionItemCourseName = questionItem.getCourseName();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.createDate
                        questionItemCreateDate = questionItem.getCreateDate();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.attachmentIconVisibility
                        questionItemAttachmentIconVisibility = questionItem.getAttachmentIconVisibility();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.answererCount
                        questionItemAnswererCount = questionItem.getAnswererCount();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.content
                        questionItemContent = questionItem.getContent();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.grade
                        questionItemGrade = questionItem.getGrade();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (questionItem != null) {
                        // read questionItem.userAvatar
                        questionItemUserAvatar = questionItem.getUserAvatar();
                    }
            }
        }

        // The listener uses no model data, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // With a null model the default 0 leaves the icon visible.
            this.mboundView10.setVisibility(questionItemAttachmentIconVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Goes through the adapter rather than calling setText directly; the adapter skips the
            // update when the text has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, questionItemAnswererCount);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // The default small circle avatar is resolved on each pass and handed to the loader
            // together with the URL, which is null when the model is null.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadCircleImage(this.mboundView2, questionItemUserAvatar, getDrawableFromResource(this.mboundView2, R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questionItemUserName);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionItemGrade);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, questionItemCreateDate);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, questionItemContent);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Background and text always update together because both are guarded by the same
            // 0x801 mask.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, questionItemQuestionStatusButtonBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, questionItemStatusName);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, questionItemCourseName);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, questionItemTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        QuestionItemHandler handler = mHandler;
        // questionItem
        QuestionItemModel questionItem = mQuestionItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;




        // The click is dropped unless both the handler and the model are set. The question id is
        // read here at click time, not at bind time, so it always matches the current item.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // questionItem != null
            boolean questionItemJavaLangObjectNull = false;


            questionItemJavaLangObjectNull = (questionItem) != (null);
            if (questionItemJavaLangObjectNull) {



                handler.onClickQuestionItem(callbackArg_0, questionItem.getQuestionId());
            }
        }
    }
    @NonNull
    public static FaqCenterQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent so its layout params apply, and lets DataBindingUtil
        // create the binding.
        return (FaqCenterQuestionItemBinding)DataBindingUtil.<FaqCenterQuestionItemBinding>inflate(inflater, R.layout.faq_center_question_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqCenterQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.faq_center_question_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqCenterQuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterQuestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including one with no tag, throws here instead of producing
        // a binding that does not match the layout.
        if (!"layout/faq_center_question_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqCenterQuestionItemBinding(bindingComponent, view);
    }
}
