/*
 * Binds an ExamQuestionBarMode to a bar made of a RelativeLayout, a mark CheckBox and a position
 * TextView. Setting the mode, or a change on a watched property of it, sets a bit in pendingFlags
 * under the object lock. executeBindings then takes and clears those bits and updates only the
 * views whose masks they hit. The checkbox is checked from isMark and hidden for sub-questions,
 * and the text comes from BindingAdapterUtil.setBarText. Instances come from the static inflate
 * and bind factories, which check the root view's layout tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.util.BindingAdapterUtil;
import com.nd.slp.student.exam.vm.ExamQuestionBarMode;

public class SlpLayoutResponseQuizBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final CheckBox cbMark;
    @Nullable
    private ExamQuestionBarMode questionMode;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32. Bits 1
     * to 16 mark property changes and 32 a full refresh; 64 and 128 are only set on a local copy
     * in executeBindings.
     */
    private long pendingFlags = -1;
    @NonNull
    private final RelativeLayout barLayout;
    @NonNull
    private final TextView barText;

    public SlpLayoutResponseQuizBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the bar layout, 1 the checkbox and 2 the text; each tag is cleared after it
        // is taken.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.cbMark = (CheckBox) bindings[1];
        this.cbMark.setTag(null);
        this.barLayout = (RelativeLayout) bindings[0];
        this.barLayout.setTag(null);
        this.barText = (TextView) bindings[2];
        this.barText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is present in every mask used by executeBindings (63, 61, 37, 35), so a full
            // refresh updates every view.
            this.pendingFlags = 32L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (166 == variableId) {
            setQuestionMode((ExamQuestionBarMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestionMode(@Nullable ExamQuestionBarMode questionMode) {
        // Moves the listener in local slot 0 to the new mode so that its property changes reach
        // onFieldChange.
        updateRegistration(0, questionMode);
        this.questionMode = questionMode;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Nullable
    public ExamQuestionBarMode getQuestionMode() {
        return this.questionMode;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionMode((ExamQuestionBarMode) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets bit 1, and ids 132, 224, 248 and 61 set bits 2, 4, 8 and 16; any other id
     * returns false and no rebind follows.
     */
    private boolean onChangeQuestionMode(ExamQuestionBarMode QuestionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else if (fieldId != 61) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        int visibility = 0;
        boolean isMark = false;
        ExamQuestionBarMode questionMode = this.questionMode;
        int curPostion = 0;
        boolean subQuestion = false;
        int total = 0;
        if ((63 & dirtyFlags) != 0) {
            // 61 is 63 without bit 2, so a change flagged with bit 2 alone rereads only isMark.
            // Example: dirty 2 gives 63 & 2 = 2 and 61 & 2 = 0, and 35 & 2 = 2, so only the
            // checkbox state changes.
            if ((61 & dirtyFlags) != 0) {
                if (questionMode != null) {
                    curPostion = questionMode.getCurPostion();
                    subQuestion = questionMode.isSubQuestion();
                    total = questionMode.getTotal();
                }
                if ((37 & dirtyFlags) != 0) {
                    // Bits 128 and 64 record the subQuestion choice and are not tested again.
                    dirtyFlags = subQuestion ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                if ((37 & dirtyFlags) != 0) {
                    // 37 is 1 | 4 | 32, so bits 8 or 16 refresh the text without touching
                    // visibility. The value 8 is View.GONE, and 0 is View.VISIBLE.
                    visibility = subQuestion ? 8 : 0;
                }
            }
            // 35 is 1 | 2 | 32; with a null mode isMark stays false and the box ends up unchecked.
            if ((35 & dirtyFlags) != 0 && questionMode != null) {
                isMark = questionMode.isMark();
            }
        }
        if ((35 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbMark, isMark);
        }
        if ((37 & dirtyFlags) != 0) {
            this.cbMark.setVisibility(visibility);
        }
        if ((61 & dirtyFlags) != 0) {
            BindingAdapterUtil.setBarText(this.barText, subQuestion, total, curPostion);
        }
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpLayoutResponseQuizBarBinding) DataBindingUtil.inflate(inflater, R.layout.slp_layout_response_quiz_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_layout_response_quiz_bar, null, false), bindingComponent);
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutResponseQuizBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout may be bound; any other tag throws a RuntimeException
        // that names the tag found.
        if ("layout/slp_layout_response_quiz_bar_0".equals(view.getTag())) {
            return new SlpLayoutResponseQuizBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
