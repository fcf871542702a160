/*
 * Binds one selectable course item: a CheckedTextView that shows a CommonCodeItemBean's name. The
 * view is checked and colored by whether that bean is the view model's currentCourse. A click
 * calls DoubleTeacherFavoritesVM.checkCourse with the bean. Because the binding observes both the
 * view model and its currentCourse ObservableField, a change to currentCourse rebinds every item
 * bound to that view model. Bits in mDirtyFlags record which inputs changed, and executeBindings
 * applies only the view updates those bits call for.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM;

public class FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckedTextView mboundView1;
    // variables
    @Nullable
    private CommonCodeItemBean mModel;
    @Nullable
    private DoubleTeacherFavoritesVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: slot 0 for the currentCourse field and slot 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 drives the first full pass. Trace: dirtyFlags 0x8 passes the 0xf check, so
            // the check state and color are set. It passes the 0x8 check, so the listener is
            // attached. It passes the 0xc check, so the text is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 139 routes to the item bean and id 260 to the view model. Other ids return false.
        if (139 == variableId) {
            setModel((CommonCodeItemBean) variable);
        } else if (260 == variableId) {
            setViewModel((DoubleTeacherFavoritesVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CommonCodeItemBean Model) {
        // The bean is not registered for observation. Only bit 0x4 is set, so later changes inside
        // the bean are not picked up until setModel or invalidateAll runs again.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public CommonCodeItemBean getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable DoubleTeacherFavoritesVM ViewModel) {
        // updateRegistration moves the observer from any previous view model to this one, so its
        // change notifications reach onChangeViewModel. A null argument just drops the old
        // registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        switch (localFieldId) {
            case 0:
                // Slot 0 is the currentCourse field and slot 1 is the view model; any other slot
                // is ignored.
                return onChangeViewModelCurrentCourse((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModel((DoubleTeacherFavoritesVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentCourse(ObservableField<CommonCodeItemBean> ViewModelCurrentCourse, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other property ids return false and do not schedule a
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DoubleTeacherFavoritesVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentCourseModelOnCheckedBoolean = false;
        com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean viewModelCurrentCourseGet = null;
        int viewModelCurrentCourseModelOnCheckedViewBoolean0 = 0;
        com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean model = mModel;
        java.lang.String oModelName = null;
        ObservableField<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> viewModelCurrentCourse = null;
        com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM viewModel = mViewModel;

        // Any of the four input bits (0x1 course, 0x2 view model, 0x4 bean, 0x8 invalidate)
        // recomputes the check state.
        if ((dirtyFlags & 0xfL) != 0) {


            // The name is reread only when the bean (0x4) or invalidate (0x8) bit is set.
            // Otherwise oModelName stays null, but the text is not touched either, because the 0xc
            // check below fails too.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.name
                        oModelName = model.getName();
                    }
            }
            if (viewModel != null) {
                // read viewModel.currentCourse
                viewModelCurrentCourse = viewModel.currentCourse;
            }
            // Re-registering on every pass keeps observation on whichever currentCourse field the
            // current view model holds. Passing null drops it.
            updateRegistration(0, viewModelCurrentCourse);


            // The selected bean is compared with the item's bean by reference, not by content.
            // When both are null, for example with no view model and no bean, the item counts as
            // checked.
            if (viewModelCurrentCourse != null) {
                // read viewModel.currentCourse.get()
                viewModelCurrentCourseGet = viewModelCurrentCourse.get();
            }


            // read viewModel.currentCourse.get() == model
            viewModelCurrentCourseModelOnCheckedBoolean = (viewModelCurrentCourseGet) == (model);
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelCurrentCourseModelOnCheckedBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // The two color ints are picked purely by the check state and handed to
            // BindingAdapterUtil.setTextColor.
            if(viewModelCurrentCourseModelOnCheckedBoolean) {
                    viewModelCurrentCourseModelOnCheckedViewBoolean0 = 0xff3fd1ad;
            } else {
                    viewModelCurrentCourseModelOnCheckedViewBoolean0 = 0xff333333;
            }
        }
        // The check state and color are always applied together, so they cannot disagree.
        if ((dirtyFlags & 0xfL) != 0) {

                this.mboundView1.setChecked(viewModelCurrentCourseModelOnCheckedBoolean);
                com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, viewModelCurrentCourseModelOnCheckedViewBoolean0);
        }
        // The listener is attached only on an invalidate pass (bit 0x8), not on ordinary data
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
        }
        // The text is refreshed when the bean changed or on an invalidate pass.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, oModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // The fields are read at click time, not at bind time, so the click uses the latest bean
        // and view model. A null bean is passed on unchanged.
        com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean model = mModel;
        com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.checkCourse(model);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding>inflate(inflater, R.layout.flowview_slp_item_favorites_filter_double_tea_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.flowview_slp_item_favorites_filter_double_tea_course, null, false), bindingComponent);
    }

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout string, otherwise a RuntimeException reports
        // the tag it found.
        if (!"layout/flowview_slp_item_favorites_filter_double_tea_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding(bindingComponent, view);
    }
}
