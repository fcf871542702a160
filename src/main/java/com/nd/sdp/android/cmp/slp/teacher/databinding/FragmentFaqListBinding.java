/*
 * Binds the FAQ list fragment layout to a FaqListViewModel. The constructor finds the layout's
 * views, and setViewModel and the observer callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads those bits, hands the question list to the RecyclerViewExt and shows
 * or hides an ImageView. Two observer slots are used: slot 1 watches the view model and slot 0
 * watches its mQuestions list. The static inflate and bind methods create instances, and bind
 * rejects views whose tag does not name this layout.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.android.slp.teacher.databinding.BindingAdapterUtil;
import com.nd.android.slp.teacher.entity.FaqCenterQuestionInfo;
import com.nd.android.slp.teacher.module.faq.vm.FaqListViewModel;
import com.nd.app.factory.slp.teacher.R;

public class FragmentFaqListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerViewExt recycleViewExt;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private FaqListViewModel mViewModel;

    static {
        sIncludes = null;
        // swipeLayout has no binding expression, so it is found by its id rather than by tag and
        // stored in slot 3.
        sViewsWithIds = new SparseIntArray();
        FragmentFaqListBinding.sViewsWithIds.put(R.id.swipeLayout, 3);
    }

    public FragmentFaqListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the number of observer slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 3 cover all four views, so the array has length 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentFaqListBinding.sIncludes, FragmentFaqListBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag that mapBindings used to locate this view, freeing the tag for other
        // uses.
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.recycleViewExt = (RecyclerViewExt)bindings[1];
        this.recycleViewExt.setTag((Object)null);
        this.swipeLayout = (SwipeRefreshLayout)bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Marks everything dirty so the first binding pass runs even before a view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x7 mask in executeBindings, so the next pass rebinds both
            // views even when mViewModel is null.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes and clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 166: {
                this.setViewModel((FaqListViewModel)variable);
                break;
            }
            // Unknown ids return false, so the caller can tell this layout does not declare that
            // variable.
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final FaqListViewModel ViewModel) {
        // Moves the slot-1 observer from any previous view model to this one, so its notifications
        // arrive as localFieldId 1.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Nullable
    public FaqListViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Returning true tells the base class that a rebind is needed.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                changed = this.onChangeViewModelMQuestions((ObservableList<FaqCenterQuestionInfo>)object, fieldId);
                break;
            }
            case 1: {
                changed = this.onChangeViewModel((FaqListViewModel)object, fieldId);
                break;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelMQuestions(final ObservableList<FaqCenterQuestionInfo> ViewModelMQuestions, final int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty; any other id is ignored and returns false.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                changed = true;
                break;
            }
        }
        return changed;
    }

    private boolean onChangeViewModel(final FaqListViewModel ViewModel, final int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x2; notifications for other field ids leave the flags
            // unchanged.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                changed = true;
                break;
            }
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE = 0;
        boolean viewModelMQuestionsSizeInt0 = false;
        ObservableList<FaqCenterQuestionInfo> viewModelMQuestions = null;
        int viewModelMQuestionsSize = 0;
        final FaqListViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                viewModelMQuestions = viewModel.mQuestions;
            }
            // Re-registers slot 0 on the current list, or on null when there is none. When
            // mQuestions is replaced, the observer follows the new list and drops the old one.
            this.updateRegistration(0, viewModelMQuestions);
            if (viewModelMQuestions != null) {
                viewModelMQuestionsSize = viewModelMQuestions.size();
            }
            // A missing list keeps the size at 0, so it counts as empty just like a list with no
            // items.
            viewModelMQuestionsSizeInt0 = (viewModelMQuestionsSize == 0);
            if ((dirtyFlags & 0x7L) != 0x0L) {
                if (viewModelMQuestionsSizeInt0) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, 3 questions give 8 and hide the
            // image, while 0 questions give 0 and show it.
            viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE = (viewModelMQuestionsSizeInt0 ? 0 : 8);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.mboundView2.setVisibility(viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE);
            // The list may be null here when there is no view model or it has no mQuestions.
            BindingAdapterUtil.setFaqListData(this.recycleViewExt, viewModelMQuestions);
        }
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout id.
        return (FragmentFaqListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_faq_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.fragment_faq_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFaqListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag check makes sure the view came from this layout; any other view throws and the
        // message includes its actual tag.
        if (!"layout/fragment_faq_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFaqListBinding(bindingComponent, view);
    }
}
