/*
 * Binds one course option in a filter row: a checked text view shows a course item's name, is
 * checked and recolored when that item is the same instance as the view model's current course,
 * and passes the item to the view model's checkCourse on click. setModel, setViewModel and change
 * events from the view model or its currentCourse field only set bits in a shared dirty mask and
 * request a rebind. executeBindings later takes and clears that mask under the lock and updates
 * only the view properties whose bits are set. The currentCourse field is observed in slot 0 and
 * the view model in slot 1, matching the cases in onFieldChange.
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
import com.nd.slp.favorites.vm.ReportFavoritesViewModel;

public class FlowviewSlpItemFavoritesFilterReportCourseBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable 
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mRootLayout;
  @NonNull
  private final CheckedTextView mCheckView;
  @Nullable
  private final android.view.View.OnClickListener mCallback;

  // variables
  @Nullable
  private CommonCodeItemBean mModel;
  @Nullable
  private ReportFavoritesViewModel mViewModel;
  
  /**
   * Pending-update bits: 1 = currentCourse field changed, 2 = view model replaced or changed, 4 =
   * model replaced, 8 = full refresh including the click listener. The field starts as all ones,
   * but the constructor's invalidateAll replaces that with 8 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public FlowviewSlpItemFavoritesFilterReportCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    // With no include or id tables, the two bound views are found by their tags: the root layout
    // at index 0 and the check view at index 1; both tags are then cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mCheckView = (CheckedTextView) bindings[1];
    this.mCheckView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Schedules the first full pass; without it the click listener would never be attached,
    // because only bit 8 attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 8 rather than OR-ing is enough for a full refresh, because both masks used in
      // executeBindings (0xc and 0xf) include bit 8.
      mDirtyFlags = 8L;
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
    boolean variableSet = true;
      // Unknown ids return false so the caller knows the variable was not taken; a value of the
      // wrong type for a known id fails at the cast with ClassCastException.
      if (139 == variableId) {
      setModel((CommonCodeItemBean) variable);
    }
    else if (260 == variableId) {
      setViewModel((ReportFavoritesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable CommonCodeItemBean Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 4 is in both the 0xc and 0xf masks, so a new model refreshes the text, the checked
      // state and the color, but not the listener.
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }
  @Nullable
  public CommonCodeItemBean getModel() {
    return mModel;
  }
  public void setViewModel(@Nullable ReportFavoritesViewModel ViewModel) {
    // Moves the slot-1 observer from the old view model to the new one before storing it; the
    // currentCourse field is re-registered in slot 0 on the next executeBindings.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2;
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
    // Slots match the updateRegistration calls; returning true asks for a rebind, and unknown
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentCourse((ObservableField<CommonCodeItemBean>) object, fieldId);
      case 1 :
        return onChangeViewModel((ReportFavoritesViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentCourse(ObservableField<CommonCodeItemBean> ViewModelCurrentCourse, int fieldId) {
    // Only field id 0 marks this row dirty; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 1;
        }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ReportFavoritesViewModel ViewModel, int fieldId) {
    // A view model event with any other field id is ignored here, even though currentCourse is
    // read from it.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 2;
        }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared in one locked step, so a change arriving during this pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelName = null;
    android.databinding.ObservableField<CommonCodeItemBean> viewModelCurrentCourse = null;
    boolean isModelEqualsViewModelCurrentCourse = false;
    CommonCodeItemBean viewModelCurrentCourseGet = null;
    CommonCodeItemBean model = mModel;
    int viewModelCurrentCourseColor = 0;
    ReportFavoritesViewModel viewModel = mViewModel;

    // Mask 0xc covers bits 4 and 8, so the name is read only after a model change or a full
    // refresh; a null model leaves the name null.
    if ((dirtyFlags & 0xcL) != 0) {
      if (model != null) {
        // read model.name
        modelName = model.getName();
      }
    }
    // Mask 0xf covers every bit, so any change recomputes the selection. Example: if only the
    // currentCourse field changed, dirtyFlags is 1, which skips the name and listener blocks but
    // enters this one.
    if ((dirtyFlags & 0xfL) != 0) {
      if (viewModel != null) {
        // read viewModel.currentCourse
        viewModelCurrentCourse = viewModel.currentCourse;
      }
      // Registering on every pass keeps slot 0 on the current view model's field; a null view
      // model passes null and stops observing the old field.
      updateRegistration(0, viewModelCurrentCourse);

      if (viewModelCurrentCourse != null) {
        // read viewModel.currentCourse.get()
        viewModelCurrentCourseGet = viewModelCurrentCourse.get();
      }

      // Reference comparison: the row is selected only when the view model holds this exact bean
      // instance. Two nulls compare equal, so a row with no model is checked when no course is
      // selected.
      isModelEqualsViewModelCurrentCourse = (model) == (viewModelCurrentCourseGet);
      if((dirtyFlags & 0xfL) != 0) {
        if(isModelEqualsViewModelCurrentCourse) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
      }

      // highlight the selected course
      viewModelCurrentCourseColor = ((isModelEqualsViewModelCurrentCourse) ? (0xff3fd1ad) : (0xff333333));
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The checked state and the text color both follow the same comparison, so they cannot
      // disagree.
      this.mCheckView.setChecked(isModelEqualsViewModelCurrentCourse);
      BindingAdapterUtil.setTextColor(this.mCheckView, viewModelCurrentCourseColor);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener object never changes, so it is attached only on a full refresh.
      this.mCheckView.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.mCheckView, modelName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    CommonCodeItemBean model = mModel;
    // viewModel
    ReportFavoritesViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click with no view model does nothing; otherwise the current model, which may be null, is
    // handed to checkCourse.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.checkCourse(model);
    }
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root before it is bound.
    return DataBindingUtil.<FlowviewSlpItemFavoritesFilterReportCourseBinding>inflate(inflater, R.layout.flowview_slp_item_favorites_filter_report_course, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is detached and no parent layout params apply, then
    // binds it through the tag check.
    return bind(inflater.inflate(R.layout.flowview_slp_item_favorites_filter_report_course, null, false), bindingComponent);
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FlowviewSlpItemFavoritesFilterReportCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag string; any other view, including one with no tag,
    // throws RuntimeException instead of binding the wrong views.
    if (!"layout/flowview_slp_item_favorites_filter_report_course_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FlowviewSlpItemFavoritesFilterReportCourseBinding(bindingComponent, view);
  }
}
