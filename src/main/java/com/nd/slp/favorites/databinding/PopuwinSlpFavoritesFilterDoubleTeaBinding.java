/*
 * Binds a filter popup layout to a DoubleTeacherFavoritesVM. The constructor looks up five views,
 * creates three click callbacks and marks the whole binding dirty. Setting the view model, or a
 * change to its courses list, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads flowItemBRId, courses and dpToPix(78) from the view model,
 * and fills flCourse through BindingAdapterUtil.setFlowViewItem. Clicks reach
 * _internalCallbackOnClick by source id and call doReset, doFilter or onClickFilterCancel on the
 * current view model.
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
import com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM;
import com.wefika.flowlayout.FlowLayout;

public class PopuwinSlpFavoritesFilterDoubleTeaBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FlowLayout flCourse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private DoubleTeacherFavoritesVM mViewModel;
    /**
     * Bit 0x1 means the courses list changed, 0x2 means the view model was set or notified, and
     * 0x4 means a full rebind. The field starts at -1, but the constructor's invalidateAll
     * replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PopuwinSlpFavoritesFilterDoubleTeaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: slot 0 holds the courses list and slot 1 the view
        // model, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Returns the layout's five bound views in an array indexed 0 to 4, which the casts below
        // unpack in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flCourse = (FlowLayout) bindings[1];
        this.flCourse.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback71 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback72 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, leaving just 0x4. That bit falls under both the 0x7
                // mask for the flow layout and the 0x4 mask for listeners, so the next pass redoes
                // everything.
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
        // Only id 260 is accepted and routed to setViewModel; any other id leaves state unchanged
        // and returns false so the caller knows the variable was not set here.
        if (260 == variableId) {
            setViewModel((DoubleTeacherFavoritesVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DoubleTeacherFavoritesVM ViewModel) {
        // Moves slot 1 observation from the previous view model to this one, or drops it when
        // null, so later notifications with field id 0 reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public DoubleTeacherFavoritesVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for the courses list, 1
        // for the view model; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourses((ObservableList<CommonCodeItemBean>) object, fieldId);
            case 1 :
                return onChangeViewModel((DoubleTeacherFavoritesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourses(ObservableList<CommonCodeItemBean> ViewModelCourses, int fieldId) {
        // Only field id 0 marks the list dirty and returns true; any other id is ignored and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DoubleTeacherFavoritesVM ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change arriving while bindings run sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFlowItemBRId = 0;
        ObservableList<CommonCodeItemBean> viewModelCourses = null;
        DoubleTeacherFavoritesVM viewModel = mViewModel;
        int viewModelDpToPixInt78 = 0;

        // The 0x7 mask covers all three bits, so any change rereads all three values; with a null
        // view model they stay null and 0 and the flow layout is filled from a null list.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.flowItemBRId
                viewModelFlowItemBRId = viewModel.flowItemBRId;
                // read viewModel.courses
                viewModelCourses = viewModel.courses;
                // read viewModel.dpToPix(78)
                viewModelDpToPixInt78 = viewModel.dpToPix(78);
            }
            // Re-registering slot 0 moves list observation to whatever list the view model holds
            // now, or removes it when that list or the view model is null.
            updateRegistration(0, viewModelCourses);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapterUtil.setFlowViewItem(this.flCourse, viewModelCourses, R.layout.flowview_slp_item_favorites_filter_double_tea_course, viewModelFlowItemBRId, "viewModel", viewModelDpToPixInt78);
        }
        // Listeners are attached only on a full rebind; setting a new view model (0x2) does not
        // reattach them because the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback70);
            this.mboundView3.setOnClickListener(mCallback71);
            this.mboundView4.setOnClickListener(mCallback72);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DoubleTeacherFavoritesVM viewModel = mViewModel;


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
                DoubleTeacherFavoritesVM viewModel = mViewModel;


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
                DoubleTeacherFavoritesVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickFilterCancel();
                }
                break;
            }
        }
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates the layout and
        // builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopuwinSlpFavoritesFilterDoubleTeaBinding)DataBindingUtil.<PopuwinSlpFavoritesFilterDoubleTeaBinding>inflate(inflater, R.layout.popuwin_slp_favorites_filter_double_tea, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.popuwin_slp_favorites_filter_double_tea, null, false), bindingComponent);
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopuwinSlpFavoritesFilterDoubleTeaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, or an untagged one, throws
        // before a binding is created.
        if (!"layout/popuwin_slp_favorites_filter_double_tea_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuwinSlpFavoritesFilterDoubleTeaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.courses
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
