/*
 * Binds a report filter popup layout to a ReportFavoritesViewModel, filling two flow layouts:
 * flCourse from the courses list and mboundView1 from the reportTypes list. Both lists and the
 * view model are observed, each through its own slot, and each change sets its own bit in
 * mDirtyFlags so executeBindings refills only the flow layout whose source changed. The item
 * binding id and the dpToPix(78) size are read from the view model on every pass and shared by
 * both layouts. Three click callbacks, attached on a full rebind, call doReset, doFilter or
 * onClickFilterCancel on the current view model.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.vm.ReportFavoritesViewModel;
import com.wefika.flowlayout.FlowLayout;

public class PopuwinSlpFavoritesFilterReportBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FlowLayout flCourse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FlowLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private ReportFavoritesViewModel mViewModel;
    /**
     * Bit 0x1 means reportTypes changed, 0x2 means courses changed, 0x4 means the view model was
     * set or notified, and 0x8 means a full rebind; the constructor's invalidateAll narrows the
     * initial -1 to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PopuwinSlpFavoritesFilterReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: 0 for reportTypes, 1 for courses, 2 for the view model, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Six bound views come back indexed 0 to 5; index 1 is the report type flow layout and
        // index 2 the course flow layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flCourse = (FlowLayout) bindings[2];
        this.flCourse.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FlowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback141 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback142 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback143 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x8 is kept, and it is part of every mask in executeBindings, so both flow
                // layouts and the listeners are rebound.
                mDirtyFlags = 0x8L;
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
        // Id 260 is the only variable accepted; other ids return false without touching state.
        if (260 == variableId) {
            setViewModel((ReportFavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReportFavoritesViewModel ViewModel) {
        // Slot 2 observation follows the new view model; a null one removes it, and later
        // notifications with field id 0 set 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public ReportFavoritesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler and dirty bit, which is what lets executeBindings refill
        // only the affected flow layout.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportTypes((ObservableList<CommonCodeItemBean>) object, fieldId);
            case 1 :
                return onChangeViewModelCourses((ObservableList<CommonCodeItemBean>) object, fieldId);
            case 2 :
                return onChangeViewModel((ReportFavoritesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportTypes(ObservableList<CommonCodeItemBean> ViewModelReportTypes, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourses(ObservableList<CommonCodeItemBean> ViewModelCourses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReportFavoritesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving mid-pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFlowItemBRId = 0;
        ObservableList<CommonCodeItemBean> viewModelReportTypes = null;
        ObservableList<CommonCodeItemBean> viewModelCourses = null;
        ReportFavoritesViewModel viewModel = mViewModel;
        int viewModelDpToPixInt78 = 0;

        // 0xf matches any dirty bit, so the shared item id and dpToPix(78) are read whenever
        // anything changed; with a null view model they remain 0.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.flowItemBRId
                viewModelFlowItemBRId = viewModel.flowItemBRId;
                // read viewModel.dpToPix(78)
                viewModelDpToPixInt78 = viewModel.dpToPix(78);
            }
            // 0xd is 0x8, 0x4 and 0x1: a full rebind, a new view model or a reportTypes change. If
            // only courses changed, the dirty value is 0x2, and 0x2 AND 0xd is 0, so reportTypes
            // is neither reread nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportTypes
                        viewModelReportTypes = viewModel.reportTypes;
                    }
                    // Moves slot 0 observation onto the view model's current reportTypes list, or
                    // drops it when that list or the view model is null.
                    updateRegistration(0, viewModelReportTypes);
            }
            // 0xe is 0x8, 0x4 and 0x2, the same test for the courses list; a reportTypes-only
            // change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courses
                        viewModelCourses = viewModel.courses;
                    }
                    updateRegistration(1, viewModelCourses);
            }
        }
        // Uses the same 0xe mask as the read above, so flCourse is refilled exactly when
        // viewModelCourses was reloaded and never from the initial null by mistake.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapterUtil.setFlowViewItem(this.flCourse, viewModelCourses, R.layout.flowview_slp_item_favorites_filter_report_course, viewModelFlowItemBRId, "viewModel", viewModelDpToPixInt78);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Paired with the 0xd read; for example, a dirty value of 0x1 refills only mboundView1
            // and leaves flCourse as it was.
            BindingAdapterUtil.setFlowViewItem(this.mboundView1, viewModelReportTypes, R.layout.flowview_slp_item_favorites_filter_report_type, viewModelFlowItemBRId, "viewModel", viewModelDpToPixInt78);
        }
        // Listeners are attached only on a full rebind, since each click reads mViewModel afresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback141);
            this.mboundView4.setOnClickListener(mCallback142);
            this.mboundView5.setOnClickListener(mCallback143);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportFavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doReset();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportFavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doFilter();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportFavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickFilterCancel();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopuwinSlpFavoritesFilterReportBinding)DataBindingUtil.<PopuwinSlpFavoritesFilterReportBinding>inflate(inflater, R.layout.popuwin_slp_favorites_filter_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.popuwin_slp_favorites_filter_report, null, false), bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root tag, so a binding is never built
        // over the wrong layout.
        if (!"layout/popuwin_slp_favorites_filter_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuwinSlpFavoritesFilterReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.reportTypes
        flag 1 (0x2L): viewModel.courses
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
