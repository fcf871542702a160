/*
 * Binds one double-teacher favorite row to a DoubleTeacherFavoriteBean and a
 * DoubleTeacherFavoritesVM. The teacher and school names come straight from the bean. The photo,
 * course icon, professional title, teaching years, guide state with its background, guided-student
 * text and evaluation score are computed by the view model from that bean. Each setter records
 * which input changed in mDirtyFlags and requests a rebind, and executeBindings takes and clears
 * those bits under the lock before writing only the dirty views. The view model is observed in
 * slot 0, so its notifications re-dirty it through onFieldChange.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.network.bean.DoubleTeacherFavoriteBean;
import com.nd.slp.favorites.vm.DoubleTeacherFavoritesVM;

public class SlpFavItemFavoritesDoubleTeacherBinding extends ViewDataBinding {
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
   * Bit 1 marks the view model changed, bit 2 the model, and bit 4 a full refresh. The
   * constructor's invalidateAll replaces the initial all-ones value, and every later access
   * happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  /**
   * The named views are public for callers, while the mboundView fields (root, guided-student
   * text, course icon, guide state, score text) stay private.
   */
  @NonNull
  public final ImageView headerPhoto;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final TextView professional;
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final TextView schoolName;
  @NonNull
  public final TextView teachYear;
  @NonNull
  public final TextView teacherName;
  @Nullable
  private DoubleTeacherFavoriteBean mModel;
  @Nullable
  private DoubleTeacherFavoritesVM mViewModel;
  
  public SlpFavItemFavoritesDoubleTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The 1 reserves the single observable slot that setViewModel fills at index 0.
    super(bindingComponent, root, 1);
    // mapBindings yields 11 entries, and each view's tag is cleared after it is captured.
    Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.headerPhoto = ((ImageView)bindings[1]);
    this.headerPhoto.setTag(null);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView10 = ((TextView)bindings[10]);
    this.mboundView10.setTag(null);
    this.mboundView2 = ((ImageView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView7 = ((TextView)bindings[7]);
    this.mboundView7.setTag(null);
    this.mboundView9 = ((TextView)bindings[9]);
    this.mboundView9.setTag(null);
    this.professional = ((TextView)bindings[4]);
    this.professional.setTag(null);
    this.ratingBar = ((RatingBar)bindings[8]);
    this.ratingBar.setTag(null);
    this.schoolName = ((TextView)bindings[6]);
    this.schoolName.setTag(null);
    this.teachYear = ((TextView)bindings[5]);
    this.teachYear.setTag(null);
    this.teacherName = ((TextView)bindings[3]);
    this.teacherName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 4 replaces other pending bits. It matches both the 7 and 6 masks, so every view
      // rebinds on the next pass.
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
    // These ids match the ones passed to notifyPropertyChanged in the setters. An unknown id
    // returns false, and nothing is stored.
    if (139 == variableId) {
      setModel((DoubleTeacherFavoriteBean)variable);
    } else if (260 == variableId) {
      setViewModel((DoubleTeacherFavoritesVM)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setModel(@Nullable DoubleTeacherFavoriteBean Model)
  {
    this.mModel = Model;
    synchronized (this)
    {
      // Bit 2 triggers the name fields (mask 6) and also every view-model-derived view (mask 7),
      // because each view-model getter takes the model.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }
  
  @Nullable
  public DoubleTeacherFavoriteBean getModel()
  {
    return this.mModel;
  }
  
  public void setViewModel(@Nullable DoubleTeacherFavoritesVM ViewModel)
  {
    // This moves the slot-0 observer from the old view model to the new one before the field is
    // assigned.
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
  public DoubleTeacherFavoritesVM getViewModel()
  {
    return this.mViewModel;
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only slot 0 exists, so any other localFieldId reports no change.
    boolean localVariableChange = false;
    switch (localFieldId)
    {
    case 0: 
      localVariableChange = onChangeViewModel((DoubleTeacherFavoritesVM)object, fieldId);
    }
    return localVariableChange;
  }
  
  private boolean onChangeViewModel(DoubleTeacherFavoritesVM ViewModel, int fieldId)
  {
    boolean changed = true;
    // Only field id 0 re-marks the view model dirty. Other field ids return false and trigger
    // nothing.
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
    // The flags are snapshotted and cleared first. A setter that runs during the pass sets fresh
    // bits and requests another rebind.
    long dirtyFlags = 0L;
    float viewModelGetEvaluateModel = 0.0F;
    String modelGetSchoolName = null;
    String modelGetRealName = null;
    Drawable viewModelGetHeadPhotoPlaceHoldModel = null;
    Drawable viewModelGetCourseDrawableModel = null;
    String viewModelGetHeadPhotoModel = null;
    String viewModelGetGuideStateModel = null;
    String valueOfViewModelGetEvaluateModel = null;
    Drawable viewModelGetGuideStateBackgroundModel = null;
    String viewModelGetGuideStudentModel = null;
    String viewModelGetProfessionalModel = null;
    String viewModelGetTeachYearsModel = null;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    DoubleTeacherFavoriteBean model = this.mModel;
    DoubleTeacherFavoritesVM viewModel = this.mViewModel;
    if ((7L & dirtyFlags) != 0L)
    {
      // The names are read only when the model changed or a full refresh is pending. With a null
      // model they stay null and the text views are cleared.
      if (((6L & dirtyFlags) != 0L) && 
        (model != null))
      {
        modelGetSchoolName = model.getSchool_name();
        modelGetRealName = model.getReal_name();
      }
      // With a null view model, the photo, icon, placeholder and strings stay null and the
      // evaluation stays 0.0F.
      if (viewModel != null)
      {
        viewModelGetEvaluateModel = viewModel.getEvaluate(model);
        
        viewModelGetCourseDrawableModel = viewModel.getCourseDrawable(model);
        
        viewModelGetHeadPhotoModel = viewModel.getHeadPhoto(model);
        
        viewModelGetTeachYearsModel = viewModel.getTeachYears(model);
        
        viewModelGetProfessionalModel = viewModel.getProfessional(model);
        
        viewModelGetGuideStateModel = viewModel.getGuideState(model);
        
        viewModelGetGuideStudentModel = viewModel.getGuideStudent(model);
        
        viewModelGetHeadPhotoPlaceHoldModel = viewModel.getHeadPhotoPlaceHold();
        
        viewModelGetGuideStateBackgroundModel = viewModel.getGuideStateBackground(model);
      }
      // This runs even when the view model is null, so the score text shows 0.0 in that case. For
      // example, 4.5F becomes "4.5" while the rating bar gets the same float.
      valueOfViewModelGetEvaluateModel = String.valueOf(viewModelGetEvaluateModel);
    }
    if ((7L & dirtyFlags) != 0L)
    {
      // Both the photo URL and its placeholder drawable come from the view model.
      BindingAdapterUtil.loadCircleImage(this.headerPhoto, viewModelGetHeadPhotoModel, 
        viewModelGetHeadPhotoPlaceHoldModel);
      
      TextViewBindingAdapter.setText(this.mboundView10, viewModelGetGuideStudentModel);
      
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelGetCourseDrawableModel);
      
      // The guide-state view takes both its background drawable and its text from the view model
      // for the same model.
      ViewBindingAdapter.setBackground(this.mboundView7, viewModelGetGuideStateBackgroundModel);
      
      TextViewBindingAdapter.setText(this.mboundView7, viewModelGetGuideStateModel);
      
      TextViewBindingAdapter.setText(this.mboundView9, valueOfViewModelGetEvaluateModel);
      
      TextViewBindingAdapter.setText(this.professional, viewModelGetProfessionalModel);
      
      RatingBarBindingAdapter.setRating(this.ratingBar, viewModelGetEvaluateModel);
      
      TextViewBindingAdapter.setText(this.teachYear, viewModelGetTeachYearsModel);
    }
    // A change to the view model alone skips these two model-only texts.
    if ((6L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setText(this.schoolName, modelGetSchoolName);
      TextViewBindingAdapter.setText(this.teacherName, modelGetRealName);
    }
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // This delegates with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (SlpFavItemFavoritesDoubleTeacherBinding)DataBindingUtil.inflate(inflater, R.layout.slp_fav_item_favorites_double_teacher, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // This inflates with no parent and then calls bind, so the root-tag check applies here too.
    return bind(inflater.inflate(R.layout.slp_fav_item_favorites_double_teacher, null, false), bindingComponent);
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SlpFavItemFavoritesDoubleTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // This throws unless the root view carries the tag expected for this layout, so the binding is
    // never attached to a foreign view tree.
    if (!"layout/slp_fav_item_favorites_double_teacher_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SlpFavItemFavoritesDoubleTeacherBinding(bindingComponent, view);
  }
}
