/*
 * Binds the course detail layout to a LiveCourseDetailModel and routes two button clicks to a
 * LiveCourseDetailsActivity. Setters and model property-change callbacks OR bits into a shared
 * dirty mask under the object lock, then request a rebind. executeBindings later takes and clears
 * that mask and updates only the views whose bits are set. Values read from the model decide which
 * enroll buttons show, and some of those decisions gate further model reads in the same pass. Two
 * view stubs are wrapped as proxies, and any stub that has been inflated has its own bindings run
 * at the end of each pass.
 */
package com.nd.slp.activroom.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.activroom.LiveCourseDetailsActivity;
import com.nd.slp.activroom.model.LiveCourseDetailModel;

import java.util.List;

/**
 * Also acts as the click-callback listener: both button listeners call back into
 * _internalCallbackOnClick with their source id, 1 for go-to-study and 2 for enroll.
 */
public class SlpArActivityCourseDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * Null because the layout maps no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions. Slots 21 to 24 hold the two stubs and two plain layouts; slots 0 to 20 are the
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot numbers must match the casts in the constructor, e.g. slot 24 is cast to ViewStub
        // for stateViewStub and slot 22 to LinearLayout for llCourse.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 21);
        sViewsWithIds.put(R.id.ll_course, 22);
        sViewsWithIds.put(R.id.ll_grade, 23);
        sViewsWithIds.put(R.id.state_view_stub, 24);
    }
    
    // views
    @NonNull
    public final Button btnEnrollNumberFull;
    /**
     * Hidden when the course is full or enrolling is disabled. Its text switches between the
     * cancel and enroll strings depending on isEnroll.
     */
    @NonNull
    public final Button btnEnrollState;
    @NonNull
    public final Button btnGoToStudy;
    @NonNull
    public final Button btnNotYetStarted;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llCourse;
    @NonNull
    public final LinearLayout llEnrollState;
    @NonNull
    public final LinearLayout llGrade;
    /**
     * Slot 0, the layout root; its tag is cleared like the other bound views.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvKnowledgeNames;
    @NonNull
    private final TextView tvAttention;
    @NonNull
    private final ImageView ivCourseImage;
    @NonNull
    private final TextView tvGrade0;
    @NonNull
    private final TextView tvGrade1;
    @NonNull
    private final TextView tvGrade2;
    @NonNull
    private final TextView tvActualDuration;
    /**
     * Stays uninflated until something inflates the stub; only then does getBinding return a
     * binding that executeBindings runs.
     */
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvCourseType;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvPeopleNumber;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private LiveCourseDetailsActivity mActivity;
    /**
     * Observed through registration slot 1, so its property changes arrive in onFieldChange with
     * localFieldId 1.
     */
    @Nullable
    private com.nd.slp.activroom.model.LiveCourseDetailModel mDetailModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackGoToStudy;
    /**
     * Built with source id 2; setting it on btnEnrollState sends taps to onClickEnroll through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackEnroll;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the view graph from an already inflated root; use bind or inflate rather than calling
     * this directly, since bind checks the root tag first.
     */
    public SlpArActivityCourseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can register: slot 0 dispatches to
        // the loading-state handler, slot 1 to the detail model.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns 25 slots, matching the highest slot index 24 plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnEnrollNumberFull = (Button) bindings[19];
        // Clears the layout tag that mapBindings used to find this view, so the tag is free for
        // other use afterwards.
        this.btnEnrollNumberFull.setTag(null);
        this.btnEnrollState = (Button) bindings[20];
        this.btnEnrollState.setTag(null);
        this.btnGoToStudy = (Button) bindings[18];
        this.btnGoToStudy.setTag(null);
        this.btnNotYetStarted = (Button) bindings[17];
        this.btnNotYetStarted.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        // No setTag call here because views listed in sViewsWithIds are found by id, not by a
        // binding tag.
        this.llCourse = (LinearLayout) bindings[22];
        this.llEnrollState = (LinearLayout) bindings[16];
        this.llEnrollState.setTag(null);
        this.llGrade = (LinearLayout) bindings[23];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvKnowledgeNames = (TextView) bindings[14];
        this.tvKnowledgeNames.setTag(null);
        this.tvAttention = (TextView) bindings[15];
        this.tvAttention.setTag(null);
        this.ivCourseImage = (ImageView) bindings[3];
        this.ivCourseImage.setTag(null);
        this.tvGrade0 = (TextView) bindings[5];
        this.tvGrade0.setTag(null);
        this.tvGrade1 = (TextView) bindings[6];
        this.tvGrade1.setTag(null);
        this.tvGrade2 = (TextView) bindings[7];
        this.tvGrade2.setTag(null);
        this.tvActualDuration = (TextView) bindings[9];
        this.tvActualDuration.setTag(null);
        // Wrapped in a proxy so that, once the stub inflates, the inflated binding links back to
        // this one as its container.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[24]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[21]);
        this.titleViewStub.setContainingBinding(this);
        this.tvCourseName = (TextView) bindings[2];
        this.tvCourseName.setTag(null);
        this.tvCourseType = (TextView) bindings[4];
        this.tvCourseType.setTag(null);
        this.tvDuration = (TextView) bindings[11];
        this.tvDuration.setTag(null);
        this.tvIntroduce = (TextView) bindings[13];
        this.tvIntroduce.setTag(null);
        this.tvPeopleNumber = (TextView) bindings[10];
        this.tvPeopleNumber.setTag(null);
        this.tvTeacher = (TextView) bindings[12];
        this.tvTeacher.setTag(null);
        this.tvTime = (TextView) bindings[8];
        this.tvTime.setTag(null);
        // Marks the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallbackGoToStudy = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Created once and reused; the listeners are attached to the buttons only when a full
        // invalidation bit is present in executeBindings.
        mCallbackEnroll = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind every view, since every view block's mask includes the
        // invalidate-all bit.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x800000 rather than ORing it in. That bit appears in every view
     * block's mask, so one bit is enough to redo everything, and it also attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for the next executeBindings, which clears the mask to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by its numeric id to the typed setter. It returns false for any other id
     * so the caller knows the variable does not belong to this layout. A value of the wrong type
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((LiveCourseDetailsActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (66 == variableId) {
            setDetailModel((LiveCourseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, but no block in executeBindings tests that bit. The click handler reads
     * mActivity at click time, so a new activity takes effect without any view update.
     */
    public void setActivity(@Nullable LiveCourseDetailsActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveCourseDetailsActivity getActivity() {
        return mActivity;
    }
    /**
     * Stores the reference only: it sets no dirty bit, registers nothing and requests no rebind.
     * executeBindings never reads this value.
     */
    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        this.mLoadingState = loadingState;
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    /**
     * updateRegistration on slot 1 stops listening to the previous model and starts listening to
     * this one, so property changes from a replaced model no longer mark bits. Bit 0x2 is in every
     * model-reading mask, so a new model, or null, re-reads every model value.
     */
    public void setDetailModel(@Nullable com.nd.slp.activroom.model.LiveCourseDetailModel detailModel) {
        updateRegistration(1, detailModel);
        this.mDetailModel = detailModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.activroom.model.LiveCourseDetailModel getDetailModel() {
        return mDetailModel;
    }

    /**
     * Dispatches a property change by registration slot; a true result means a dirty bit was set
     * and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeDetailModel((com.nd.slp.activroom.model.LiveCourseDetailModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the all-properties id, by setting bit 0x1. That bit is excluded
     * from the 0xfffffa gate in executeBindings and is tested by no view block.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Each observed property of the model marks its own dirty bit.
    private boolean onChangeDetailModel(com.nd.slp.activroom.model.LiveCourseDetailModel DetailModel, int fieldId) {
        // fieldId 0 means every property changed, so it sets the same bit 0x2 as assigning a new
        // model and every model value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    // Bit 0x8 is tested only by the mask 0x80000a, so this change reloads ivCover
                    // and nothing else.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    // Bit 0x40 drives the course type text via mask 0x800042.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    // Bit 0x200 feeds isFromHistory, which decides both tvActualDuration
                    // visibility and whether llEnrollState is hidden.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    // Bit 0x20000 appears only in mask 0x820202, which decides llEnrollState
                    // visibility through the student-role check.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    // Bit 0x40000 is in four masks (0x8c0002, 0x840002, 0x940002, 0xa40002), so
                    // one change re-evaluates the not-started, enroll-text, go-to-study and
                    // full-enroll views.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    // Bit 0x200000 is shared by masks 0xa40002 and 0xe00002, so it updates both
                    // the full-enroll button and the enroll-state button visibility.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    // Bit 0x400000 is in mask 0xe00002 only, affecting btnEnrollState visibility.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass reads only the model values whose bits are dirty, computes visibilities as 0 for
     * visible and 8 for gone, then writes to the matching views. Bits above 0x800000 are set only
     * on the local copy of the mask. They record which branch a boolean took, so later reads in
     * the same pass happen only when that branch needs them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnrollDisabled = false;
        int notYetStartedVisibility = 0;
        boolean notStudentRole = false;
        int btnEnrollStateVisibility = 0;
        String durationParse2Minute = null;
        boolean isFullEnroll = false;
        boolean isStudentRole = false;
        int goToStudyVisibility = 0;
        String grade1 = null;
        String courseTypeString = null;
        String knowledgeNames = null;
        String synopsis = null;
        boolean isCanGotoStudy = false;
        String attention = null;
        boolean isCourseStart = false;
        int fullEnrollVisibility = 0;
        String grade2 = null;
        String coverImg = null;
        boolean notEnroll = false;
        boolean notCourseStart = false;
        boolean isInteractionCourse = false;
        int fromHistoryVisibility = 0;
        int grade2Visibility = 0;
        String enrollButtonText = null;
        String enrollStudentCount = null;
        String grade0 = null;
        String title = null;
        int enrollLayoutVisibility = 0;
        boolean isFromHistory = false;
        String teacherRealName = null;
        String actualDuration = null;
        Drawable courseImageResId0 = null;
        int grade0Visibility = 0;
        String startDate = null;
        // Local copy so that all reads in this pass come from one model even if setDetailModel
        // runs concurrently.
        LiveCourseDetailModel detailModel = mDetailModel;
        boolean isEnroll = false;
        int grade1Visibility = 0;
        List<String> grade = null;

        // 0xfffffa covers the model bits and the invalidate bit but leaves out 0x1 and 0x4, so a
        // loading-state or activity change alone skips all model reads.
        if ((dirtyFlags & 0xfffffaL) != 0) {
            if ((dirtyFlags & 0x801002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.durationParse2Minute
                        durationParse2Minute = detailModel.getDurationParse2Minute();
                    }
            }
            // Any of bits 0x200000, 0x400000, 0x2 or 0x800000 makes isFullEnroll needed for
            // btnEnrollState visibility.
            if ((dirtyFlags & 0xe00002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.isFullEnroll
                        isFullEnroll = detailModel.isFullEnroll();
                    }
                // Records the branch: full sets a bit that nothing later tests, while not full
                // sets 0x40000000000000L, which makes the pass read isEnrollDisabled further down.
                if((dirtyFlags & 0xe00002L) != 0) {
                    if(isFullEnroll) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x808002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.knowledgeNames
                        knowledgeNames = detailModel.getKnowledgeNames();
                    }
            }
            if ((dirtyFlags & 0x804002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.synopsis
                        synopsis = detailModel.getSynopsis();
                    }
            }
            if ((dirtyFlags & 0x810002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.attention
                        attention = detailModel.getAttention();
                    }
            }
            if ((dirtyFlags & 0x80000aL) != 0) {
                    if (detailModel != null) {
                        // read detailModel.coverImg
                        coverImg = detailModel.getCoverImg();
                    }
            }
            // With a null model, isInteractionCourse stays false and the text falls back to the
            // teach string.
            if ((dirtyFlags & 0x800042L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.isInteractionCourse
                        isInteractionCourse = detailModel.isInteractionCourse();
                    }
                // Records the branch in bits that no later block tests.
                if((dirtyFlags & 0x800042L) != 0) {
                    if(isInteractionCourse) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    courseTypeString = isInteractionCourse ? tvCourseType.getResources().getString(R.string.slp_ot_course_live_type_interaction) : tvCourseType.getResources().getString(R.string.slp_ot_course_live_type_teach);
            }
            if ((dirtyFlags & 0x800802L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.enrollStudentCount
                        enrollStudentCount = detailModel.getEnrollStudentCount();
                    }
            }
            if ((dirtyFlags & 0x800012L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.title
                        title = detailModel.getTitle();
                    }
            }
            // One read serves two masks: 0x800202 for tvActualDuration visibility and 0x820202 for
            // the enroll layout decision.
            if ((dirtyFlags & 0x820202L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.isFromHistory
                        isFromHistory = detailModel.isFromHistory();
                    }
                if((dirtyFlags & 0x800202L) != 0) {
                    if(isFromHistory) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Not from history sets 0x10000000000000L, which later triggers reading
                // isStudentRole; from history skips that read because the layout is hidden anyway.
                if((dirtyFlags & 0x820202L) != 0) {
                    if(isFromHistory) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0x800202L) != 0) {
                        // Example: isFromHistory true gives 0, so the actual duration shows; false
                        // gives 8, so it is gone.
                        fromHistoryVisibility = isFromHistory ? 0 : 8;
                }
            }
            if ((dirtyFlags & 0x802002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.teacherRealName
                        teacherRealName = detailModel.getTeacherRealName();
                    }
            }
            if ((dirtyFlags & 0x800402L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.actualDuration
                        actualDuration = detailModel.getActualDuration();
                    }
            }
            if ((dirtyFlags & 0x800022L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.courseImageResId
                        courseImageResId0 = detailModel.getCourseImageResId();
                    }
            }
            if ((dirtyFlags & 0x800102L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.startDateFormatted
                        startDate = detailModel.getStartDateFormatted();
                    }
            }
            // The wide mask 0xbc0002 reads isEnroll once for all four enroll-dependent decisions
            // that follow.
            if ((dirtyFlags & 0xbc0002L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.isEnroll
                        isEnroll = detailModel.isEnroll();
                    }
                // Enrolled sets 0x8000000000L, which later makes the pass read isCourseStart.
                if((dirtyFlags & 0x8c0002L) != 0) {
                    if(isEnroll) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x840002L) != 0) {
                    if(isEnroll) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Enrolled sets 0x800000000000L, which later makes the pass read isCanGotoStudy;
                // when not enrolled that read is skipped and the value stays false.
                if((dirtyFlags & 0x940002L) != 0) {
                    if(isEnroll) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Not enrolled sets 0x20000000000L, which later re-reads isFullEnroll for the
                // full-enroll button.
                if((dirtyFlags & 0xa40002L) != 0) {
                        // read !isEnroll
                        notEnroll = !isEnroll;
                    if ((dirtyFlags & 0xa40002L) != 0) {
                        if(notEnroll) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                }
                if((dirtyFlags & 0x840002L) != 0) {
                        enrollButtonText = isEnroll ? btnEnrollState.getResources().getString(R.string.slp_ot_course_enroll_cancel) : btnEnrollState.getResources().getString(R.string.slp_ot_course_to_enroll);
                }
            }
            // With a null model, grade stays null and all three grade views end up gone with null
            // text.
            if ((dirtyFlags & 0x800082L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.grade
                        grade = detailModel.getGrade();
                    }
                    // getFromList returns null for an index outside the list, so a two-entry list
                    // fills grade0 and grade1 and leaves grade2 null.
                    if (grade != null) {
                        grade1 = getFromList(grade, 1);
                        grade2 = getFromList(grade, 2);
                        grade0 = getFromList(grade, 0);
                    }
                boolean grade1Null = grade1 == null;
                boolean grade2Null = grade2 == null;
                boolean grade0Null = grade0 == null;
                // These three branch bits are not tested later; only the visibilities below are
                // used.
                if ((dirtyFlags & 0x800082L) != 0) {
                    if(grade1Null) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x800082L) != 0) {
                    if(grade2Null) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x800082L) != 0) {
                    if(grade0Null) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // Example: grades of one entry give grade0Visibility 0 and 8 for the other two.
                grade1Visibility = grade1Null ? 8 : 0;
                grade2Visibility = grade2Null ? 8 : 0;
                grade0Visibility = grade0Null ? 8 : 0;
            }
        }

        // Covers the case where isEnroll changed but the full-enroll bits did not. Then the
        // earlier read under 0xe00002 was skipped, yet notEnroll is true and the full-enroll
        // button still needs the value.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (detailModel != null) {
                    // read detailModel.isFullEnroll
                    isFullEnroll = detailModel.isFullEnroll();
                }
            if((dirtyFlags & 0xe00002L) != 0) {
                if(isFullEnroll) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        // Reached only when isFromHistory was false. With a null model, isStudentRole stays false,
        // so notStudentRole is true and the enroll layout hides.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (detailModel != null) {
                    // read detailModel.isStudentRole
                    isStudentRole = detailModel.isStudentRole();
                }
                // read !detailModel.isStudentRole
                notStudentRole = !isStudentRole;
        }
        // Reached only when enrolled; otherwise isCanGotoStudy keeps its default false.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                if (detailModel != null) {
                    // read detailModel.isCanGotoStudy
                    isCanGotoStudy = detailModel.isCanGotoStudy();
                }
        }
        // Reached only when enrolled; when not enrolled the value is never read and notCourseStart
        // stays false.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                if (detailModel != null) {
                    // read detailModel.isCourseStart
                    isCourseStart = detailModel.isCourseStart();
                }
                // read !detailModel.isCourseStart
                notCourseStart = !isCourseStart;
        }
        if ((dirtyFlags & 0x8c0002L) != 0) {
                // Example: enrolled with the course not yet started shows btnNotYetStarted; not
                // enrolled always hides it, whatever the start state.
                boolean enrollNotStarted = isEnroll ? notCourseStart : false;
            if ((dirtyFlags & 0x8c0002L) != 0) {
                if(enrollNotStarted) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                notYetStartedVisibility = enrollNotStarted ? 0 : 8;
        }
        if ((dirtyFlags & 0xa40002L) != 0) {
                // Example: not enrolled and full shows btnEnrollNumberFull; an enrolled user never
                // sees it.
                boolean notEnrollAndFull = notEnroll ? isFullEnroll : false;
            if ((dirtyFlags & 0xa40002L) != 0) {
                if(notEnrollAndFull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                fullEnrollVisibility = notEnrollAndFull ? 0 : 8;
        }
        if ((dirtyFlags & 0x940002L) != 0) {
                // Example: enrolled and allowed to study shows btnGoToStudy; enrolled but not
                // allowed hides it.
                boolean enrollAndCanGotoStudy = isEnroll ? isCanGotoStudy : false;
            if ((dirtyFlags & 0x940002L) != 0) {
                if(enrollAndCanGotoStudy) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                goToStudyVisibility = enrollAndCanGotoStudy ? 0 : 8;
        }
        if ((dirtyFlags & 0x820202L) != 0) {
                // Example: from history hides the layout. Otherwise it shows only for the student
                // role, since notStudentRole true also hides it.
                boolean hideEnrollLayout = isFromHistory ? true : notStudentRole;
            if ((dirtyFlags & 0x820202L) != 0) {
                if(hideEnrollLayout) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
                enrollLayoutVisibility = hideEnrollLayout ? 8 : 0;
        }
        // Reached only when isFullEnroll was false; a full course hides btnEnrollState without
        // consulting this flag.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (detailModel != null) {
                    // read detailModel.isEnrollDisabled
                    isEnrollDisabled = detailModel.isEnrollDisabled();
                }
        }
        if ((dirtyFlags & 0xe00002L) != 0) {
                // read isFullEnroll ? true : isEnrollDisabled
                boolean hideEnrollState = isFullEnroll ? true : isEnrollDisabled;
            if ((dirtyFlags & 0xe00002L) != 0) {
                if(hideEnrollState) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // Example: a full course gives 8; not full and not disabled gives 0, so the button
                // shows.
                btnEnrollStateVisibility = hideEnrollState ? 8 : 0;
        }
        if ((dirtyFlags & 0xa40002L) != 0) {
            this.btnEnrollNumberFull.setVisibility(fullEnrollVisibility);
        }
        // Only a full invalidation attaches the listeners, because they never change after
        // construction.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.btnEnrollState.setOnClickListener(mCallbackEnroll);
            this.btnGoToStudy.setOnClickListener(mCallbackGoToStudy);
        }
        if ((dirtyFlags & 0xe00002L) != 0) {
            this.btnEnrollState.setVisibility(btnEnrollStateVisibility);
        }
        if ((dirtyFlags & 0x840002L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, which avoids needless relayouts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnEnrollState, enrollButtonText);
        }
        if ((dirtyFlags & 0x940002L) != 0) {
            this.btnGoToStudy.setVisibility(goToStudyVisibility);
        }
        if ((dirtyFlags & 0x8c0002L) != 0) {
            this.btnNotYetStarted.setVisibility(notYetStartedVisibility);
        }
        if ((dirtyFlags & 0x80000aL) != 0) {
            // Passes the same placeholder drawable for both drawable arguments of loadImage;
            // coverImg may be null when the model is null.
            BindingAdapterUtil.loadImage(this.ivCover, coverImg, getDrawableFromResource(this.ivCover, R.drawable.slp_ic_placeholder_16x9), getDrawableFromResource(this.ivCover, R.drawable.slp_ic_placeholder_16x9));
        }
        if ((dirtyFlags & 0x820202L) != 0) {
            this.llEnrollState.setVisibility(enrollLayoutVisibility);
        }
        if ((dirtyFlags & 0x808002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKnowledgeNames, knowledgeNames);
        }
        if ((dirtyFlags & 0x810002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, attention);
        }
        if ((dirtyFlags & 0x800022L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCourseImage, courseImageResId0);
        }
        // The three grade views always update together because one grade bit covers all of them.
        if ((dirtyFlags & 0x800082L) != 0) {
            this.tvGrade0.setVisibility(grade0Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade0, grade0);
            this.tvGrade1.setVisibility(grade1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade1, grade1);
            this.tvGrade2.setVisibility(grade2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade2, grade2);
        }
        // Visibility and text of tvActualDuration use separate bits, so a history change does not
        // re-set the text.
        if ((dirtyFlags & 0x800202L) != 0) {
            this.tvActualDuration.setVisibility(fromHistoryVisibility);
        }
        if ((dirtyFlags & 0x800402L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualDuration, actualDuration);
        }
        if ((dirtyFlags & 0x800012L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, title);
        }
        if ((dirtyFlags & 0x800042L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseType, courseTypeString);
        }
        if ((dirtyFlags & 0x801002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, durationParse2Minute);
        }
        if ((dirtyFlags & 0x804002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, synopsis);
        }
        if ((dirtyFlags & 0x800802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeopleNumber, enrollStudentCount);
        }
        if ((dirtyFlags & 0x802002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, teacherRealName);
        }
        if ((dirtyFlags & 0x800102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, startDate);
        }
        // Nested bindings inside an inflated stub run as part of this pass; an uninflated stub has
        // no binding and is skipped.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the listener that fired: 1 is the go-to-study button and 2 is
        // the enroll button. With a null activity the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nd.slp.activroom.LiveCourseDetailsActivity activity = mActivity;
                // Checks the local copy, so a concurrent setActivity(null) cannot cause a null
                // dereference between the check and the call.
                if (activity != null) {
                    activity.gotoStudy(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.nd.slp.activroom.LiveCourseDetailsActivity activity = mActivity;
                if (activity != null) {
                    activity.onClickEnroll(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; attachToRoot controls whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and build the binding, so the result is tied to the
     * layout resource.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SlpArActivityCourseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.slp_ar_activity_course_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so layout parameters from a parent are not applied.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and then goes through bind, which checks the root tag before constructing.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_ar_activity_course_detail, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws if the view was not inflated from this layout, because the slot casts in the
     * constructor depend on that exact view tree.
     */
    @NonNull
    public static SlpArActivityCourseDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag string; any other view, or one with a null
        // tag, fails the check.
        if (!"layout/slp_ar_activity_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpArActivityCourseDetailBinding(bindingComponent, view);
    }
}
