/*
 * Binds an ExamQuestionBarMode to a result bar made of a RelativeLayout background, a result
 * ImageView and a position TextView. Setting the mode, or a change on a watched property of it,
 * ORs a bit into pendingFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those flags and updates only the views whose masks they hit. The icon and
 * background follow answerStatus: 5 picks the correct drawables, 30 the part ones, and any other
 * value the error ones. Instances come from the static inflate and bind factories, which check the
 * root view's layout tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.util.BindingAdapterUtil;
import com.nd.slp.student.exam.vm.ExamQuestionBarMode;

public class SlpLayoutAnalyseQuizBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ImageView ivCorrect;
    @Nullable
    private ExamQuestionBarMode questionMode;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any bind runs. Bits 1, 2, 4 and 8 mark property changes and 16 marks a full refresh; bits 32
     * to 4096 are only set on a local copy inside executeBindings.
     */
    private long pendingFlags = -1;
    @NonNull
    private final RelativeLayout barLayout;
    @NonNull
    private final TextView barText;

    public SlpLayoutAnalyseQuizBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the three tagged views under root: index 0 is the bar layout, 1 the icon and 2
        // the text; each tag is then cleared.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.ivCorrect = (ImageView) bindings[1];
        this.ivCorrect.setTag(null);
        this.barLayout = (RelativeLayout) bindings[0];
        this.barLayout.setTag(null);
        this.barText = (TextView) bindings[2];
        this.barText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a mode is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (31, 17) contains 16, so a full refresh runs every
            // branch.
            this.pendingFlags = 16L;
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
        // Only variable id 166 is accepted; returning false for any other id tells the caller this
        // binding did not take it.
        if (166 == variableId) {
            setQuestionMode((ExamQuestionBarMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestionMode(@Nullable ExamQuestionBarMode questionMode) {
        // Moves the change listener in local slot 0 to the new mode, so its later property changes
        // reach onFieldChange with localFieldId 0.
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
     * A whole-object change (field 0) sets bit 1, and ids 224, 248 and 61 set bits 2, 4 and 8; any
     * other id returns false and asks for no rebind. Icon and background are gated by mask 17, so
     * bits 2, 4 and 8 alone refresh only the text.
     */
    private boolean onChangeQuestionMode(ExamQuestionBarMode QuestionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId != 61) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable ivCorrectDrawable = null;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Drawable notCorrectIconDrawable = null;
        ExamQuestionBarMode questionMode = this.questionMode;
        int answerStatus = 0;
        int curPostion = 0;
        boolean subQuestion = false;
        int total = 0;
        Drawable notAllCorrectBgDrawable = null;
        Drawable bgDrawable = null;
        boolean isCorrect = false;
        // 31 covers bits 1 to 16, so any pending change rereads the mode; with a null mode the
        // values stay 0 and false.
        if ((31 & dirtyFlags) != 0) {
            if ((17 & dirtyFlags) != 0) {
                if (questionMode != null) {
                    answerStatus = questionMode.answerStatus();
                }
                isCorrect = answerStatus == 5;
                if ((17 & dirtyFlags) != 0) {
                    // Records which drawables are needed: correct adds 256 and 4096, otherwise 128
                    // and 2048. Example: dirty 16 with status 5 gives 4368, and 4368 & 2176 is 0,
                    // so the not-correct drawables are never loaded.
                    dirtyFlags = isCorrect ? ((256 | dirtyFlags) | 4096) : ((128 | dirtyFlags) | 2048);
                }
            }
            if (questionMode != null) {
                curPostion = questionMode.getCurPostion();
                subQuestion = questionMode.isSubQuestion();
                total = questionMode.getTotal();
            }
        }
        // 2176 is 128 | 2048, the two bits set only when the answer is not correct.
        if ((2176 & dirtyFlags) != 0) {
            // Status 30 picks the part drawables. The bits 64, 32, 1024 and 512 set below record
            // that choice and are not read again.
            boolean isPart = answerStatus == 30;
            if ((128 & dirtyFlags) != 0) {
                if (isPart) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((2048 & dirtyFlags) != 0) {
                if (isPart) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((128 & dirtyFlags) != 0) {
                if (isPart) {
                    notCorrectIconDrawable = getDrawableFromResource(this.ivCorrect, R.drawable.slp_ic_quiz_part);
                } else {
                    notCorrectIconDrawable = getDrawableFromResource(this.ivCorrect, R.drawable.slp_ic_quiz_error);
                }
            }
            if ((2048 & dirtyFlags) != 0) {
                if (isPart) {
                    notAllCorrectBgDrawable = getDrawableFromResource(this.barLayout, R.drawable.slp_analyse_quiz_bar_not_all_correct_bg);
                } else {
                    notAllCorrectBgDrawable = getDrawableFromResource(this.barLayout, R.drawable.slp_color_ffeded);
                }
            }
        }
        // A correct answer loads its own icon and background; otherwise the drawables chosen above
        // are used. A null mode leaves answerStatus at 0, which gives the error drawables.
        if ((17 & dirtyFlags) != 0) {
            if (isCorrect) {
                ivCorrectDrawable = getDrawableFromResource(this.ivCorrect, R.drawable.slp_ic_quiz_correct);
            } else {
                ivCorrectDrawable = notCorrectIconDrawable;
            }
            if (isCorrect) {
                bgDrawable = getDrawableFromResource(this.barLayout, R.drawable.slp_color_ebfde5);
            } else {
                bgDrawable = notAllCorrectBgDrawable;
            }
        }
        if ((17 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCorrect, ivCorrectDrawable);
            ViewBindingAdapter.setBackground(this.barLayout, bgDrawable);
        }
        // The text is rebuilt for any pending bit, from curPostion, subQuestion and total.
        if ((31 & dirtyFlags) != 0) {
            BindingAdapterUtil.setBarText(this.barText, subQuestion, total, curPostion);
        }
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpLayoutAnalyseQuizBarBinding) DataBindingUtil.inflate(inflater, R.layout.slp_layout_analyse_quiz_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.slp_layout_analyse_quiz_bar, null, false), bindingComponent);
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpLayoutAnalyseQuizBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout may be bound; any other tag throws a RuntimeException
        // that shows the tag found.
        if ("layout/slp_layout_analyse_quiz_bar_0".equals(view.getTag())) {
            return new SlpLayoutAnalyseQuizBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
