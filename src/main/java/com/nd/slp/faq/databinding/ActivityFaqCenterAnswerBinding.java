/*
 * Binds an answer-editing layout to a FaqCenterAnswerViewModel. The inflate and bind factories end
 * in the constructor, which takes seven views from the hierarchy and schedules a full first bind.
 * Changes to the view model or to its content field set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, moves the content listener to the current
 * field and pushes its string into the EditText. In the other direction, a text watcher copies
 * every edit back into viewModel.content, so one shared field carries text both ways.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.teacher.vm.FaqCenterAnswerViewModel;
import com.nd.slp.faq.teacher.widget.PhotoPickerView;

public class ActivityFaqCenterAnswerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the array returned by mapBindings and must match the casts in
        // the constructor; slots 0 and 1, the root and the EditText, are not listed here, yet the
        // constructor reads them too.
        sViewsWithIds.put(R.id.answer_knowledge_root_layout, 2);
        sViewsWithIds.put(R.id.faq_tea_plus_knowledge_btn, 3);
        sViewsWithIds.put(R.id.answer_knowledge_items_layout, 4);
        sViewsWithIds.put(R.id.answer_plus_knowledge_tips, 5);
        sViewsWithIds.put(R.id.ppv_answer, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private FaqCenterAnswerViewModel mViewModel;
    @NonNull
    public final FlowLayout answerKnowledgeItemsLayout;
    @NonNull
    public final LinearLayout answerKnowledgeRootLayout;
    @NonNull
    public final TextView answerPlusKnowledgeTips;
    @NonNull
    public final PhotoPickerView ppvAnswer;
    @NonNull
    public final LinearLayout faqTeaPlusKnowledgeBtn;
    @NonNull
    private final EditText mboundView1;
    /**
     * Fires when the EditText's text changes and copies it into viewModel.content; if the view
     * model or its content field is null, the edit is dropped silently.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.content.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            FaqCenterAnswerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.content
                android.databinding.ObservableField<String> viewModelContent = null;
                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;
                // viewModel.content
                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {



                    // Setting the field notifies its observers, including this binding through
                    // registration slot 0, so a rebind follows carrying the text just typed.
                    viewModelContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor immediately narrows it to 0x4 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaqCenterAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: 0 for the content field and 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 7 is the number of view slots, indices 0 to 6, that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.answerKnowledgeItemsLayout = (FlowLayout) bindings[4];
        this.answerKnowledgeRootLayout = (LinearLayout) bindings[2];
        this.answerPlusKnowledgeTips = (TextView) bindings[5];
        this.faqTeaPlusKnowledgeBtn = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.ppvAnswer = (PhotoPickerView) bindings[6];
        setRootTag(root);
        // Schedules the first bind so the text watcher is installed and the text is written even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone still passes the 0x7 mask in executeBindings, so
            // a full pass rereads everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is still set, that is, while a change has not yet been written
            // to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 260 is recognised; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type makes the cast throw ClassCastException.
        if (260 == variableId) {
            setViewModel((FaqCenterAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FaqCenterAnswerViewModel ViewModel) {
        // Moves the slot 1 listener from the old view model to the new one before storing it, so a
        // replaced model no longer marks this binding dirty; passing null just unregisters.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that the view model variable changed.
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterAnswerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true means a bit was set
        // and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((FaqCenterAnswerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        // ObservableField.set reports fieldId 0, so each set marks bit 0x1; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterAnswerViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the view model dirty; notifications for
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and cause another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field From ViewModelContent
        android.databinding.ObservableField<String> viewModelContent = null;
        // viewModelContent.get()
        java.lang.String viewModelContentGet = null;
        // viewModel
        FaqCenterAnswerViewModel viewModel = mViewModel;

        // Any of the three bits rereads the content; for example, after setViewModel dirtyFlags is
        // 0x2, and 0x2 & 0x7 = 2 is not zero, so the new model's field is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Re-registering on each pass follows whichever field object the current view
                // model holds; with a null view model, slot 0 is unregistered and the text becomes
                // null.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null string leaves the EditText empty.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
        // Only bit 0x4 installs the watcher, so it is attached on full invalidations and not on
        // every content change; dirtyFlags 0x1 & 0x4 = 0 skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates this binding for it and attaches the result
        // to root only when attachToRoot is true.
        return (ActivityFaqCenterAnswerBinding)DataBindingUtil.<ActivityFaqCenterAnswerBinding>inflate(inflater, R.layout.activity_faq_center_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.activity_faq_center_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view causes a RuntimeException naming
        // the tag that was found.
        if (!"layout/activity_faq_center_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterAnswerBinding(bindingComponent, view);
    }
}
