/*
 * Binds the question visible-range screen, where three text views act as choices. Clicking a
 * choice calls the activity's onClickRange with a fixed range key and that choice's label from
 * resources. The constructor maps the inflated view tree into fields, creates one click callback
 * per choice and schedules a first bind. executeBindings attaches those callbacks and then rebinds
 * the title layout held by the view stub, if that layout has been inflated. The activity is read
 * only when a click arrives, and instances come from the static inflate and bind factories, which
 * check the layout's root tag.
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
import com.nd.slp.faq.QuestionVisibleRangeActivity;

public class ActivityQuestionVisibleRangeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Only the title stub is found by id, at index 4, after the root and the three text views
        // at indices 0 to 3; this is why mapBindings is sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private QuestionVisibleRangeActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    // Dirty flag
    private  long mDirtyFlags = -1;

    /**
     * The 0 passed to super means no observed fields, because the activity is a plain variable
     * read on demand. The constructor ends with invalidateAll so the listeners get attached on the
     * first pass.
     */
    public ActivityQuestionVisibleRangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so only the tag set by
        // setRootTag stays in the tree.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        // Links the proxy to this binding so that the layout it inflates is bound as a child,
        // which executeBindings then refreshes.
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback218 = new OnClickListener(this, 1);
        mCallback220 = new OnClickListener(this, 3);
        mCallback219 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and it also replaces the
                // initial -1, so the first pass sees only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the activity bit 0x1, even though
            // executeBindings does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 5 is the only id this binding accepts; any other id returns false so the caller
            // knows the variable was not taken.
            if (5 == variableId) {
                setActivity((QuestionVisibleRangeActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(@Nullable QuestionVisibleRangeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x1. Clicks read mActivity directly, so a new activity takes effect at the
            // next click without waiting for the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public QuestionVisibleRangeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed field is registered and so no change notification can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        QuestionVisibleRangeActivity activity = mActivity;

        // Listeners are attached only on a full refresh (0x2); a plain setActivity (0x1) skips
        // this because the callbacks look up mActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback218);
            this.mboundView2.setOnClickListener(mCallback219);
            this.mboundView3.setOnClickListener(mCallback220);
        }
        // The stub holds a binding only after it has been inflated; until then there is nothing to
        // refresh.
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case passes a fixed key plus the label text from resources, and a null activity
        // drops the click. Example: tapping view 2 calls onClickRange with teacher_visible and the
        // teacher label string.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                QuestionVisibleRangeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickRange("all", mboundView1.getResources().getString(R.string.slp_faq_question_visible_range_all));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                QuestionVisibleRangeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickRange("teacher_visible", mboundView2.getResources().getString(R.string.slp_faq_question_visible_range_teacher));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                QuestionVisibleRangeActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickRange("student_visible", mboundView3.getResources().getString(R.string.slp_faq_question_visible_range_student));
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent so its layout params apply, and lets DataBindingUtil
        // create the binding.
        return (ActivityQuestionVisibleRangeBinding)DataBindingUtil.<ActivityQuestionVisibleRangeBinding>inflate(inflater, R.layout.activity_question_visible_range, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_question_visible_range, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionVisibleRangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including one with no tag, throws here instead of producing
        // a binding that does not match the layout.
        if (!"layout/activity_question_visible_range_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuestionVisibleRangeBinding(bindingComponent, view);
    }
}
