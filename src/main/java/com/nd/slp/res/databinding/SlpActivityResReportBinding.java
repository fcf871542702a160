/*
 * Binds the resource-report screen's views to a ResourceReportViewModel and to the hosting
 * SlpResourceReportActivity. Setters and observable-field callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose bits are set. The content text is two-way: viewModel.content fills the EditText, and
 * a text watcher writes edits back through contentTextAttrChanged. Clicks on the EditText and the
 * submit button return through _internalCallbackOnClick, which forwards them to the activity.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.slp.res.SlpResourceReportActivity;
import com.nd.slp.res.vm.ResourceReportViewModel;
import com.wefika.flowlayout.FlowLayout;

public class SlpActivityResReportBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No included layouts; sViewsWithIds lists the views found by resource id instead of by
     * binding tag, each with its slot in the mapBindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reverse half of the content binding: the text watcher attached in executeBindings calls
     * onChange on every edit, and it copies the EditText's current text into viewModel.content.
     */
    private InverseBindingListener contentTextAttrChanged = new InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            String contentValue = TextViewBindingAdapter.getTextString(contentEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            ResourceReportViewModel viewModel = mViewModel;
            // viewModel.content
            ObservableField<String> viewModelContent = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContent = viewModel.content;
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    // Written only when both the view model and its content field exist; otherwise
                    // the edit stays in the view alone.
                    viewModelContent.set(((java.lang.String) (contentValue)));
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final FlowLayout flowLayout;
    @NonNull
    private final EditText contentEditText;
    @NonNull
    private final TextView countTipView;
    @NonNull
    private final Button submitButton;
    /**
     * Not driven by any expression, so these are public for the activity to use directly.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private SlpResourceReportActivity mActivity;
    /**
     * Built once in the constructor with callback id 2 (submit) and id 1 (scroll to bottom);
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener submitListener;
    @Nullable
    private ResourceReportViewModel mViewModel;
    @Nullable
    private final android.view.View.OnClickListener scrollBottomListener;
    // State
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 follow the five tagged views in slots 0 to 4, which is why mapBindings is
        // asked for an array of 7.
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.title_view_stub, 5);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.scrollView, 6);
    }

    public SlpActivityResReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots; updateRegistration uses ids 0 to 3, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, this.sIncludes, this.sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) (bindings[0]));
        // Tags are cleared once the views are mapped; the root gets its own tag from setRootTag
        // below.
        this.rootLayout.setTag(null);
        this.flowLayout = ((FlowLayout) (bindings[1]));
        this.flowLayout.setTag(null);
        this.contentEditText = ((EditText) (bindings[2]));
        this.contentEditText.setTag(null);
        this.countTipView = ((TextView) (bindings[3]));
        this.countTipView.setTag(null);
        this.submitButton = ((Button) (bindings[4]));
        this.submitButton.setTag(null);
        this.scrollView = ((ScrollView) (bindings[6]));
        // The stub is wrapped so the binding of its layout, once inflated, can be reached and
        // refreshed at the end of executeBindings.
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        submitListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        scrollBottomListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit so the first pass attaches listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 content, 0x2 countTip, 0x4 isEditable, 0x8 view model, 0x10 activity, 0x20
            // full refresh. Plain assignment is enough because 0x20 is part of every mask
            // executeBindings tests.
            dirtyFlags = 0x20L;
        }
        // Schedules executeBindings for later instead of running it now, so several setter calls
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the same ones passed to notifyPropertyChanged in the setters; any other id
        // returns false and is left unset.
        if (5 == variableId) {
            setActivity(((SlpResourceReportActivity) (variable)));
        } else if (260 == variableId) {
            setViewModel(((ResourceReportViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SlpResourceReportActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SlpResourceReportActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable ResourceReportViewModel ViewModel) {
        // Registering before storing means notifications from the new model reach onFieldChange
        // case 3, and the old model's registration in slot 3 is replaced.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public ResourceReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the caller a
        // dirty bit was set and a rebind is due.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelContent(((ObservableField<String>) object), fieldId);
        case 1:
            return onChangeViewModelCountTip(((ObservableField<String>) object), fieldId);
        case 2:
            return onChangeViewModelIsEditable(((ObservableField<Boolean>) object), fieldId);
        case 3:
            return onChangeViewModel(((ResourceReportViewModel) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // fieldId 0 is the whole-object notification, which ObservableField.set sends; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCountTip(ObservableField<String> ViewModelCountTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEditable(ObservableField<Boolean> ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ResourceReportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field commands
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelCountTipGet = null;
        java.lang.Boolean viewModelIsEditableGet = null;
        boolean viewModelIsEditableGetBooleanUnbox = false;
        SlpResourceReportActivity activity = mActivity;
        ObservableField<String> viewModelContent = null;
        ObservableField<String> viewModelCountTip = null;
        ObservableField<Boolean> viewModelIsEditable = null;
        ResourceReportViewModel viewModel = mViewModel;

        // 0x2f is every bit that needs the view model read. Example: after setViewModel only 0x8
        // is set, so content, countTip and isEditable are all re-read, because 0x8 is inside 0x29,
        // 0x2a and 0x2c.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Re-registered on each read so that, if viewModel.content is swapped for a new
                // ObservableField, later sets on the new one still flag bit 0x1.
                updateRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.countTip
                    viewModelCountTip = viewModel.countTip;
                }
                updateRegistration(1, viewModelCountTip);

                if (viewModelCountTip != null) {
                    // read viewModel.countTip.get()
                    viewModelCountTipGet = viewModelCountTip.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel.isEditable;
                }
                updateRegistration(2, viewModelIsEditable);

                if (viewModelIsEditable != null) {
                    // read viewModel.isEditable.get()
                    viewModelIsEditableGet = viewModelIsEditable.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing isEditable value
                // disables the EditText.
                viewModelIsEditableGetBooleanUnbox = DynamicUtil.safeUnbox(viewModelIsEditableGet);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs only when the view model is replaced or on a full refresh. Example: a content
            // edit sets only 0x1, and 0x1 & 0x28 is 0, so the flow layout is not rebuilt.
            com.nd.slp.res.SlpResourceReportActivity.flowLayoutData(this.flowLayout, viewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text already matches, which
            // keeps the watcher round trip from looping.
            TextViewBindingAdapter.setText(this.contentEditText, viewModelContentGet);
        }
        // Listeners and the text watcher are attached only on a full refresh, so they are set
        // once, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentEditText.setOnClickListener(scrollBottomListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (null), (null), (null), contentTextAttrChanged);
            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only when the activity changes (0x10) or on a full refresh.
            com.nd.slp.res.SlpResourceReportActivity.onFocus(this.contentEditText, activity);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.contentEditText.setEnabled(viewModelIsEditableGetBooleanUnbox);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.countTipView, viewModelCountTipGet);
        }
        // Only after the stub has been inflated does it have a binding to refresh.
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity
        SlpResourceReportActivity activity = mActivity;
        // activity.onSubmit()
        boolean activityOnSubmitJavaLangObjectNull = false;
        // activity.scrollBottom()
        boolean activityScrollBottomJavaLangObjectNull = false;

        // The activity is read once into a local. Id 1 comes from the EditText click, id 2 from
        // the submit button, and a click with no activity set does nothing.
        switch(sourceId) {
            case 1: {
                // activity.scrollBottom()


                activityScrollBottomJavaLangObjectNull = (activity) != (null);
                if (activityScrollBottomJavaLangObjectNull) {
                    activity.scrollBottom();
                }
                break;
            }
            case 2: {
                // activity.onSubmit()


                activityOnSubmitJavaLangObjectNull = (activity) != (null);
                if (activityOnSubmitJavaLangObjectNull) {
                    activity.onSubmit();
                }
                break;
            }
        }
    }

    @NonNull
    public static SlpActivityResReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpActivityResReportBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_res_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before wrapping it.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_res_report, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout stamps this tag on its root view; any other view, including one from a
        // different layout, is rejected with a RuntimeException.
        if (!"layout/slp_activity_res_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityResReportBinding(bindingComponent, view);
    }
}
