/*
 * Binds an inflated layout two ways: an EditText is kept in sync with the content ObservableField
 * of a FaqCenterAnswerViewModel, and a PhotoPickerView is exposed by id. Setting the view model,
 * or a change notice from the model or its content field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the flags, re-registers the current content field
 * and pushes its text into the EditText. User edits flow back through an inverse listener that
 * writes the EditText text into viewModel.content. Static inflate and bind methods create
 * instances, and bind rejects views whose tag does not match this layout.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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

import com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel;
import com.nd.android.slp.teacher.widget.PhotoPickerView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.BR;

public class ActivityFaqCenterAnswerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Value 2 is the slot in the bindings array where mapBindings puts the view with id
        // ppv_answer; the constructor reads ppvAnswer from that slot.
        sViewsWithIds.put(R.id.ppv_answer, 2);
    }

    @NonNull
    public final PhotoPickerView ppvAnswer;
    /**
     * Called when the EditText text changes, once executeBindings has installed it as the text
     * watcher's change listener; if viewModel or its content field is null, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel
            com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting the field notifies its observers; because executeBindings registered
                    // this field at slot 0, the notice reaches onFieldChange case 0.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    // variables
    @Nullable
    private FaqCenterAnswerViewModel mViewModel;

    // bit 0: viewModel.content, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1;

    public ActivityFaqCenterAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: slot 0 for viewModel.content and slot 1 for
        // viewModel, matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings fills a 3-element array: the root LinearLayout at 0, the EditText at 1 and
        // the id-mapped PhotoPickerView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used to locate bound views are cleared once the views are captured; the root
        // instead gets this binding through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.ppvAnswer = (PhotoPickerView) bindings[2];
        setRootTag(root);
        // Sets bit 2 so the first executeBindings both fills the text and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, which loses nothing, because the
            // full-rebind bit alone passes every check in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((FaqCenterAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FaqCenterAnswerViewModel viewModel) {
        // Slot 1 now observes the new model instead of the old one, so its change notices reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterAnswerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so the object cast in each
        // case matches what was registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object notice (BR._all) marks bit 0 dirty; a notice for any other field id
        // returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while
            // binding sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.content
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        // viewModel
        com.nd.android.slp.teacher.module.faq.vm.FaqCenterAnswerViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the content: for example 0x1 (content changed), 0x2 (new
        // model) or 0x4 (full rebind) each pass the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelContent = viewModel.content;
                }
                // Registers slot 0 with the current content field, or with null when there is no
                // model, so a replaced field is observed and the old one is dropped.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the model or its content field is null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 2 is set, as it is on the first pass after the constructor, so
            // the watcher is not re-attached on every content update.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFaqCenterAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faq_center_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply; bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_faq_center_answer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqCenterAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails here with a RuntimeException instead of
        // building a binding over the wrong views.
        if (!"layout/activity_faq_center_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterAnswerBinding(bindingComponent, view);
    }
}
