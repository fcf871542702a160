/*
 * Binds one report-favorite list row to a ReportFavorites model and a ReportFavoritesViewModel. It
 * fills in the course logo, course name, exam name, end date and a colored status label, and shows
 * or hides the end-date row. Each setter stores its variable, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views whose inputs are dirty. The view model is also observed in slot 0, so its change
 * notifications come back through onFieldChange as the same dirty bit.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.network.bean.ReportFavorites;
import com.nd.slp.favorites.vm.ReportFavoritesViewModel;

public class RecycelviewItemSlpFavoritesReportBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  /**
   * Pending-change bits: 1 means the view model changed, 2 the model, and 4 a full refresh. The
   * initial all-ones value is replaced by 4 when the constructor calls invalidateAll. Every later
   * read or write happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  /**
   * The view fields follow the indices of the mapBindings array: 1 is the logo, 2 the course name,
   * 3 the end-date row container, 4 the end-date text, 5 the exam name and 6 the status label.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @Nullable
  private ReportFavorites mModel;
  @Nullable
  private ReportFavoritesViewModel mViewModel;
  
  public RecycelviewItemSlpFavoritesReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The 1 reserves one observable slot, which setViewModel fills at index 0 through
    // updateRegistration.
    super(bindingComponent, root, 1);
    // mapBindings returns 7 entries, one per bound view, and each view's tag is cleared once it
    // has been captured.
    Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((ImageView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((LinearLayout)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((TextView)bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((TextView)bindings[6]);
    this.mboundView6.setTag(null);
    // This links the root view back to this binding before invalidateAll schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 4 instead of ORing it replaces any other pending bits. Bit 4 alone still matches
      // both the 7 mask and the 6 mask in executeBindings, so every view is refreshed.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return (this.mDirtyFlags != 0L);
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // These are the same ids that setModel and setViewModel pass to notifyPropertyChanged. Any
    // other id returns false, meaning the variable does not belong to this layout.
    if (139 == variableId) {
      setModel((ReportFavorites)variable);
    } else if (260 == variableId) {
      setViewModel((ReportFavoritesViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setModel(@Nullable ReportFavorites Model)
  {
    this.mModel = Model;
    synchronized (this)
    {
      // Bit 2 satisfies both the 7 mask (view-model-derived views) and the 6 mask (exam name),
      // because every view-model getter is also given the model.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }
  
  @Nullable
  public ReportFavorites getModel()
  {
    return this.mModel;
  }
  
  public void setViewModel(@Nullable ReportFavoritesViewModel ViewModel)
  {
    // This moves the slot-0 observer to the new view model before the field is assigned, so that
    // later notifications from it reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(260);
    super.requestRebind();
  }
  
  @Nullable
  public ReportFavoritesViewModel getViewModel()
  {
    return this.mViewModel;
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean localVariableChange = false;
    // Only slot 0 is registered, so any other localFieldId falls through and reports no change.
    switch (localFieldId)
    {
    case 0: 
      localVariableChange = onChangeViewModel((ReportFavoritesViewModel)object, fieldId);
    }
    return localVariableChange;
  }
  
  private boolean onChangeViewModel(ReportFavoritesViewModel ViewModel, int fieldId)
  {
    boolean changed = true;
    // Only field id 0 re-marks the view model dirty, which rebinds every view-model-derived view.
    // Any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
    } else {
      changed = false;
    }
    return changed;
  }
  
  protected void executeBindings()
  {
    // All values are computed from the snapshot of the flags before any view is written. A setter
    // that runs after the snapshot sets new bits and requests another pass, so its change is not
    // lost.
    long dirtyFlags = 0L;
    String viewModelGetCourseNameModel = null;
    int viewModelGetStatusColorModel = 0;
    String modelGetExamName = null;
    boolean viewModelIsDisplayEndDate = false;
    String viewModelGetCourseLogoModel = null;
    String viewModelGetStatusLabelModel = null;
    String modelGetEndDate = null;
    boolean modelGetEndDateIsNull = false;
    String viewModelGetEndDateModel = null;
    boolean isModelInvalid = false;
    boolean modelIsValid = false;
    int endDateRowVisibility = 0;
    boolean hideEndDateRow = false;
    boolean isModelInvalidOrEndDateNull = false;
    boolean viewModelIsNotDisplayEndDate = false;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ReportFavorites model = this.mModel;
    ReportFavoritesViewModel viewModel = this.mViewModel;
    if ((7L & dirtyFlags) != 0L)
    {
      if (((6L & dirtyFlags) != 0L) && 
        (model != null)) {
        modelGetExamName = model.getExam_name();
      }
      // A null model leaves modelIsValid false, so a missing model is treated as invalid and the
      // end-date row ends up hidden.
      if (model != null) {
        modelIsValid = model.isIs_valid();
      }
      // The view-model getters receive the model even when it is null. With a null view model, the
      // strings stay null and the status color stays 0.
      if (viewModel != null)
      {
        viewModelGetCourseNameModel = viewModel.getCourseName(model);
        
        viewModelGetStatusColorModel = viewModel.getStatusColor(model);
        
        viewModelGetCourseLogoModel = viewModel.getCourseLogo(model);
        
        viewModelGetStatusLabelModel = viewModel.getStatusLabel(model);
        
        viewModelGetEndDateModel = viewModel.getEndDate(model);
      }
      if (!modelIsValid) {
        isModelInvalid = true;
      } else {
        isModelInvalid = false;
      }
      // Bit 0x80 is set only for a valid model, and it is the only path to the end_date null check
      // below.
      if ((7L & dirtyFlags) != 0L) {
        if (isModelInvalid) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    if ((0x80L & dirtyFlags) != 0L)
    {
      if (model != null) {
        modelGetEndDate = model.getEnd_date();
      }
      modelGetEndDateIsNull = modelGetEndDate == null;
    }
    if ((7L & dirtyFlags) != 0L)
    {
      if (isModelInvalid) {
        isModelInvalidOrEndDateNull = true;
      } else {
        isModelInvalidOrEndDateNull = modelGetEndDateIsNull;
      }
      if ((7L & dirtyFlags) != 0L) {
        if (isModelInvalidOrEndDateNull) {
          dirtyFlags |= 16L;
        } else {
          dirtyFlags |= 8L;
        }
      }
    }
    // Bit 8 means the model is valid and has an end_date, and only then is isDisplayEndDate
    // consulted. A null view model counts as not displaying the date.
    if ((8L & dirtyFlags) != 0L)
    {
      if (viewModel != null) {
        viewModelIsDisplayEndDate = viewModel.isDisplayEndDate();
      }
      viewModelIsNotDisplayEndDate = !viewModelIsDisplayEndDate;
    }
    if ((7L & dirtyFlags) != 0L)
    {
      // The end date row is hidden for invalid reports, missing end dates, or when the view model hides it
      if (isModelInvalidOrEndDateNull) {
        hideEndDateRow = true;
      } else {
        hideEndDateRow = viewModelIsNotDisplayEndDate;
      }
      if ((7L & dirtyFlags) != 0L) {
        if (hideEndDateRow) {
          dirtyFlags |= 64L;
        } else {
          dirtyFlags |= 32L;
        }
      }
      // 8 and 0 are View.GONE and View.VISIBLE. For example, a valid model with a non-null
      // end_date and isDisplayEndDate true gives 0, while is_valid false gives 8 whatever the date
      // is.
      if (hideEndDateRow) {
        endDateRowVisibility = 8;
      } else {
        endDateRowVisibility = 0;
      }
    }
    if ((7L & dirtyFlags) != 0L)
    {
      // The same course placeholder drawable is passed for both drawable arguments, and it is
      // loaded from resources on each pass.
      BindingAdapterUtil.loadImage(this.mboundView1, viewModelGetCourseLogoModel, 
        getDrawableFromResource(this.mboundView1, R.drawable.slp_fav_ic_course_place_holder), 
        getDrawableFromResource(this.mboundView1, R.drawable.slp_fav_ic_course_place_holder));
      
      TextViewBindingAdapter.setText(this.mboundView2, viewModelGetCourseNameModel);
      
      this.mboundView3.setVisibility(endDateRowVisibility);
      
      // The displayed text is the view model's getEndDate result, whereas the visibility decision
      // above tested the model's raw end_date for null.
      TextViewBindingAdapter.setText(this.mboundView4, viewModelGetEndDateModel);
      
      TextViewBindingAdapter.setText(this.mboundView6, viewModelGetStatusLabelModel);
      
      // The label's text and its color both come from the view model, so they are written together
      // whenever either input changes.
      BindingAdapterUtil.setTextColor(this.mboundView6, viewModelGetStatusColorModel);
    }
    // The exam name is written only when the model changed or a full refresh is pending. A change
    // to the view model alone leaves this text untouched.
    if ((6L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView5, modelGetExamName);
    }
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // This delegates with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (RecycelviewItemSlpFavoritesReportBinding)DataBindingUtil.inflate(inflater, R.layout.recycelview_item_slp_favorites_report, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // This inflates with no parent and then goes through bind, so the root-tag check below also
    // applies here.
    return bind(inflater.inflate(R.layout.recycelview_item_slp_favorites_report, null, false), bindingComponent);
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static RecycelviewItemSlpFavoritesReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // This throws unless the root carries the tag expected for this layout, so a binding is never
    // built over another layout's view tree.
    if (!"layout/recycelview_item_slp_favorites_report_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RecycelviewItemSlpFavoritesReportBinding(bindingComponent, view);
  }
}
