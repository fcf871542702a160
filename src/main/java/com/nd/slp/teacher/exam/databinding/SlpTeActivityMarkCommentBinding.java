/*
 * Keeps the views of a comment screen in step with a MarkCommentVm: an EditText for the comment, a
 * TextView for a limit tip and a submit Button. The view model and its four observable fields are
 * registered under local ids 0–4. Each change sets a bit in mDirtyFlags and schedules
 * executeBindings, which reads only the values whose bits are set and pushes them into the views.
 * Typed text flows back into viewModel.comment through commentAttrChanged, and a button click
 * reaches the view model's activity through _internalCallbackOnClick. Until setViewModel is
 * called, the text views get null text and the button stays disabled.
 */
package com.nd.slp.teacher.exam.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm;

/**
 * Implements OnClickListener.Listener so the one click listener built in the constructor, with
 * source id 1, calls back into _internalCallbackOnClick.
 */
public class SlpTeActivityMarkCommentBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText etComment;
    @NonNull
    private final android.widget.TextView tvLimitTip;
    @NonNull
    private final android.widget.Button btnComment;
    /**
     * Created once in the constructor and attached to btnComment only during a rebind that carries
     * bit 0x20, which invalidateAll sets.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private MarkCommentVm mViewModel;
    /**
     * Two-way path for the comment: executeBindings attaches it to etComment as the text-change
     * listener, and it copies the current text into viewModel.comment. When the view model or its
     * comment field is null, the typed text is dropped rather than stored.
     */
    private android.databinding.InverseBindingListener commentAttrChanged = new android.databinding.InverseBindingListener() {
        {}
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.get()
            //         is viewModel.comment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // localize variables for thread safety
            // viewModel.comment
            android.databinding.ObservableField<java.lang.String> viewModelComment = null;
            // viewModel
            com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.comment;

                boolean viewModelCommentJavaLangObjectNull = false;



                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    // Setting the field fires the registration under local id 1, which marks bit
                    // 0x2; the next rebind refreshes both the EditText text and the button's
                    // enabled state, since 0x2 is in masks 0x32 and 0x33.
                    viewModelComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SlpTeActivityMarkCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed up is the number of local observable ids this binding uses, 0 to 4,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // With no includes and no id table, the 4 slots come only from tagged views: 0 is the root
        // layout, 1 the EditText, 2 the limit TextView and 3 the Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etComment = (android.widget.EditText) bindings[1];
        this.etComment.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLimitTip = (android.widget.TextView) bindings[2];
        this.tvLimitTip.setTag(null);
        this.btnComment = (android.widget.Button) bindings[3];
        this.btnComment.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Runs the first pass with bit 0x20, so the first executeBindings attaches the text
        // listener and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x20 instead of OR-ing. 0x20 alone passes every mask test
                // in executeBindings except the 0x400 one, because every mask includes it, so
                // every view is refreshed and both listeners are attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits left by a change whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 260 is the only variable id this binding accepts; any other id returns false, so the
            // caller learns the value was not applied.
            if (260 == variableId) {
                setViewModel((MarkCommentVm) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable MarkCommentVm ViewModel) {
        // Registering under local id 4 means a change that the view model reports with field id 0
        // marks bit 0x10 through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask used to read view-model fields (0x33, 0x32, 0x34, 0x38),
            // so a new view model makes all four fields be re-read and re-registered on the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under the same id 260 that setVariable accepts.
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public MarkCommentVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0–3 are the four observable fields registered in executeBindings, and 4 is the
        // view model. Each handler sets its bit from the flag mapping and returns true only for
        // fieldId 0, which tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditStatus((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelComment((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLimitTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsOnlyShowComment((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEditStatus(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEditStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComment(android.databinding.ObservableField<java.lang.String> ViewModelComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitTip(android.databinding.ObservableField<java.lang.String> ViewModelLimitTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnlyShowComment(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsOnlyShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model's own field-id-0 change sets 0x10, the same bit setViewModel sets, so all
     * four of its fields get re-read.
     */
    private boolean onChangeViewModel(com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isEditStatus
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEditStatus = null;
        // viewModel.comment.get()
        java.lang.String viewModelCommentGet = null;
        // viewModel.isOnlyShowComment.get() ? 8 : 0
        int visibility = 0;
        // viewModel.limitTip.get()
        java.lang.String viewModelLimitTipGet = null;
        // viewModel.comment
        android.databinding.ObservableField<java.lang.String> viewModelComment = null;
        // !viewModel.isOnlyShowComment.get()
        boolean focusable = false;
        // viewModel.isEditStatus.get()
        java.lang.Boolean viewModelIsEditStatusGet1 = null;
        // viewModel.isOnlyShowComment.get()
        java.lang.Boolean viewModelIsOnlyShowCommentGet = null;
        // viewModel.comment.get().trim()
        java.lang.String viewModelCommentGetTrim = null;
        // viewModel.comment.get().trim().length() > 0
        boolean viewModelCommentGetTrimLength0 = false;
        // viewModel.limitTip
        android.databinding.ObservableField<java.lang.String> viewModelLimitTip = null;
        // safeUnbox(viewModel.isEditStatus.get())
        boolean viewModelIsEditStatusGet = false;
        // viewModel.comment.get().trim().length()
        int viewModelCommentGetTrimLength = 0;
        // viewModel.isOnlyShowComment
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsOnlyShowComment = null;
        // viewModel
        com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm viewModel = mViewModel;
        // viewModel.isEditStatus.get() ? true : viewModel.comment.get().trim().length() > 0
        boolean enableSubmit = false;

        // 0x3f covers bits 0–5, the bits that changes set directly. Bits 0x40 and above are only
        // ever set below, in the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 means isEditStatus (0x1), comment (0x2), the view model (0x10) or a full
            // invalidate (0x20); any of these can change whether submit is enabled.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditStatus
                    viewModelIsEditStatus = viewModel.isEditStatus;
                }
                // Registering under local id 0 routes later changes of isEditStatus to
                // onChangeViewModelIsEditStatus.
                updateRegistration(0, viewModelIsEditStatus);

                if (viewModelIsEditStatus != null) {
                    // read viewModel.isEditStatus.get()
                    viewModelIsEditStatusGet1 = viewModelIsEditStatus.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // counts as not in edit status.
                viewModelIsEditStatusGet = android.databinding.DynamicUtil.safeUnbox(viewModelIsEditStatusGet1);

                if((dirtyFlags & 0x33L) != 0) {
                    // 0x800 marks the edit-status branch and 0x400 the other; only 0x400 leads to
                    // the trimmed-length check of the comment below.
                    if(viewModelIsEditStatusGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x32 re-reads the comment text when the comment field, the view model or everything
            // changed; the value feeds the EditText.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.comment;
                }
                updateRegistration(1, viewModelComment);

                if (viewModelComment != null) {
                    // read viewModel.comment.get()
                    viewModelCommentGet = viewModelComment.get();
                }
            }
            // 0x34 re-reads the limit tip for tvLimitTip on a change of limitTip, the view model
            // or everything.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limitTip
                    viewModelLimitTip = viewModel.limitTip;
                }
                updateRegistration(2, viewModelLimitTip);

                if (viewModelLimitTip != null) {
                    // read viewModel.limitTip.get()
                    viewModelLimitTipGet = viewModelLimitTip.get();
                }
            }
            // 0x38 re-reads isOnlyShowComment, which drives both the button's visibility and the
            // EditText's focusability.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isOnlyShowComment
                    viewModelIsOnlyShowComment = viewModel.isOnlyShowComment;
                }
                updateRegistration(3, viewModelIsOnlyShowComment);

                if (viewModelIsOnlyShowComment != null) {
                    // read viewModel.isOnlyShowComment.get()
                    viewModelIsOnlyShowCommentGet = viewModelIsOnlyShowComment.get();
                }

                boolean viewModelIsOnlyShowCommentGet01 = android.databinding.DynamicUtil.safeUnbox(viewModelIsOnlyShowCommentGet);

                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsOnlyShowCommentGet01) {
                            // These branch bits live only in the local copy, and no later test
                            // reads 0x40–0x200.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // In comment-only mode the submit button is GONE, and focusable false stops the
                // EditText from taking focus from touch or keys.
                visibility = ((viewModelIsOnlyShowCommentGet01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !viewModel.isOnlyShowComment.get() ? true : false
                focusable = !viewModelIsOnlyShowCommentGet01;
            }
        }
        // comment is only needed when not in edit status
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when a 0x33 change found edit status false. The comment is read again here
            // because the 0x32 block may have been skipped, for example when only isEditStatus
            // (0x1) changed.
            if (viewModel != null) {
                // read viewModel.comment
                viewModelComment = viewModel.comment;
            }
            updateRegistration(1, viewModelComment);

            if (viewModelComment != null) {
                // read viewModel.comment.get()
                viewModelCommentGet = viewModelComment.get();
            }
            // Each step is null-guarded, so a null comment leaves the length at 0 and keeps submit
            // disabled outside edit status.
            if (viewModelCommentGet != null) {
                // read viewModel.comment.get().trim()
                viewModelCommentGetTrim = viewModelCommentGet.trim();
            }
            if (viewModelCommentGetTrim != null) {
                // read viewModel.comment.get().trim().length()
                viewModelCommentGetTrimLength = viewModelCommentGetTrim.length();
            }
            // read viewModel.comment.get().trim().length() > 0
            viewModelCommentGetTrimLength0 = viewModelCommentGetTrimLength > 0;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // read viewModel.isEditStatus.get() ? true : viewModel.comment.get().trim().length() > 0
            enableSubmit = ((viewModelIsEditStatusGet) ? (true) : (viewModelCommentGetTrimLength0));
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, viewModelCommentGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.etComment.setFocusable(focusable);
            this.etComment.setFocusableInTouchMode(focusable);
            this.btnComment.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a 0x20 pass, so the text listener and the click listener are
            // installed once per invalidateAll and not on every field change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentAttrChanged);
            this.btnComment.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitTip, viewModelLimitTipGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // With no view model, enableSubmit stays false and the button is disabled.
            this.btnComment.setEnabled(enableSubmit);
        }
    }
    /**
     * sourceId is not checked, since the only listener is built with id 1. A click calls comment()
     * on the activity from viewModel.getView() and does nothing when either the view model or that
     * activity is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nd.slp.exam.teacher.module.mark.vm.MarkCommentVm viewModel = mViewModel;
        // viewModel.getView()
        com.nd.slp.exam.teacher.module.mark.MarkCommentActivity viewModelGetView = null;
        // viewModel.getView() != null
        boolean viewModelGetViewJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetView = viewModel.getView();

            viewModelGetViewJavaLangObjectNull = (viewModelGetView) != (null);
            if (viewModelGetViewJavaLangObjectNull) {




                viewModelGetView.comment();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEditStatus
        flag 1 (0x2L): viewModel.comment
        flag 2 (0x4L): viewModel.limitTip
        flag 3 (0x8L): viewModel.isOnlyShowComment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isOnlyShowComment.get() ? 8 : 0
        flag 7 (0x80L): viewModel.isOnlyShowComment.get() ? 8 : 0
        flag 8 (0x100L): !viewModel.isOnlyShowComment.get() ? true : false
        flag 9 (0x200L): !viewModel.isOnlyShowComment.get() ? true : false
        flag 10 (0x400L): viewModel.isEditStatus.get() ? true : viewModel.comment.get().trim().length() > 0
        flag 11 (0x800L): viewModel.isEditStatus.get() ? true : viewModel.comment.get().trim().length() > 0
    flag mapping end*/

    @NonNull
    public static SlpTeActivityMarkCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil decides the attachment to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityMarkCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SlpTeActivityMarkCommentBinding>inflate(inflater, R.layout.slp_te_activity_mark_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeActivityMarkCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityMarkCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.slp_te_activity_mark_comment, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeActivityMarkCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeActivityMarkCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/slp_te_activity_mark_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeActivityMarkCommentBinding(bindingComponent, view);
    }
}
