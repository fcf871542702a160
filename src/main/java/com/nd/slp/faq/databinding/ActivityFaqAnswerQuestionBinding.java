/*
 * Binds the answer-question screen's layout to a FaqAnswerQuestionActivity. The constructor
 * resolves the layout's views into typed fields, wraps the title and state view stubs, and creates
 * one click callback. Rebinding is driven by mDirtyFlags, a bit set guarded by synchronizing on
 * the binding: invalidateAll and setActivity set bits and request a rebind, and executeBindings
 * takes and clears them. During a binding pass the click listener goes onto the inner linear
 * layout, and at click time it calls the activity's knowledge-plus handler when an activity is
 * set.
 */
package com.nd.slp.faq.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView;

public class ActivityFaqAnswerQuestionBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout contains no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root frame and
        // the inner linear layout, have no entry because they are found through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 2);
        sViewsWithIds.put(R.id.edt_answer, 3);
        sViewsWithIds.put(R.id.answer_knowledge_root_layout, 4);
        sViewsWithIds.put(R.id.answer_knowledge_items_layout, 5);
        sViewsWithIds.put(R.id.ppv_answer, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
    // views
    @NonNull
    public final FlowLayout answerKnowledgeItemsLayout;
    @NonNull
    public final LinearLayout answerKnowledgeRootLayout;
    @NonNull
    public final EditText edtAnswer;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final PhotoPickerView ppvAnswer;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private com.nd.slp.faq.FaqAnswerQuestionActivity mActivity;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityFaqAnswerQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Eight slots cover indexes 0 through 7, matching the largest index placed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.answerKnowledgeItemsLayout = (com.nd.sdp.slp.sdk.view.FlowLayout) bindings[5];
        this.answerKnowledgeRootLayout = (android.widget.LinearLayout) bindings[4];
        this.edtAnswer = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag used to locate this view, so the tag is free for other use after
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ppvAnswer = (com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView) bindings[6];
        // Stubs are wrapped so that once a stub inflates, its own binding can be reached and
        // rebound together with this one.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so this replaces any pending bits with only the 0x2
                // bit that covers the listener setup.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5 is accepted; any other id returns false so the caller knows the
        // variable was not set.
        boolean variableSet = true;
            // BR.activity
            if (5 == variableId) {
                setActivity((com.nd.slp.faq.FaqAnswerQuestionActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(@Nullable com.nd.slp.faq.FaqAnswerQuestionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x1 under the same lock as executeBindings, then reports the property
            // change and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.FaqAnswerQuestionActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags while holding the lock, so changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.slp.faq.FaqAnswerQuestionActivity activity = mActivity;

        // The listener is set only when bit 0x2 is present, which invalidateAll sets;
        // setActivity's 0x1 bit alone does not reattach it, since the activity is read at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
        // A stub counts only after it has inflated and has a binding of its own; until then it is
        // skipped.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean activityJavaLangObjectNull = false;
        // Reads the current activity at click time; with no activity set the click is ignored.
        com.nd.slp.faq.FaqAnswerQuestionActivity activity = mActivity;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.onClickKnowledgePlus(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
@NonNull
    public static ActivityFaqAnswerQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityFaqAnswerQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which also handles attaching to the given parent.
        return (ActivityFaqAnswerQuestionBinding)android.databinding.DataBindingUtil.<ActivityFaqAnswerQuestionBinding>inflate(inflater, R.layout.activity_faq_answer_question, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityFaqAnswerQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityFaqAnswerQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_faq_answer_question, null, false), bindingComponent);
    }
@NonNull
    public static ActivityFaqAnswerQuestionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityFaqAnswerQuestionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, carrying the tag the data binding framework
        // assigns to it; any other view causes a RuntimeException.
        if (!"layout/activity_faq_answer_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqAnswerQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
