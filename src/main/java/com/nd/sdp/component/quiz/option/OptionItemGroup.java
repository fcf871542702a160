/*
 * buildOptions replaces all children with one view per option, seeded from the option's mode,
 * content, checked state and mark state. setSelected keeps the model's checked array in step as
 * views are toggled.
 */
package com.nd.sdp.component.quiz.option;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nd.sdp.component.quiz.option.data.QuizOption;

/**
 * 选项组：按 QuizOption 逐项生成 OptionItemView（第 i 个子视图即第 i 个选项），单选时选中一项即取消其他项，
 * 选中状态写回 QuizOption 的 checkedArray。
 */
public class OptionItemGroup extends LinearLayout {
    private QuizOption mOption;

    public OptionItemGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public OptionItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void buildOptions(QuizOption option) {
        // Rebuilding from scratch means a second buildOptions call drops the earlier views and
        // their state.
        removeAllViews();
        mOption = option;
        boolean[] checked = option.createCheckedItems();
        boolean[] marked = option.createMarkItems();
        // The content array must hold at least size() entries, and so must the checked and mark
        // arrays.
        for (int i = 0; i < option.size(); i++) {
            addView(new OptionItemView.Builder(getContext(), this, 0)
                    .setMode(option.getMode())
                    .setIndex(i)
                    .setLatexClickListener(option.getOnLatexClickListener())
                    .setContent(option.getContentArray()[i])
                    .setSelected(checked[i])
                    .setEnabled(option.isEnabled())
                    .setRemarkShowed(marked[i])
                    .build());
        }
    }

    /**
     * Needs buildOptions first, since mOption is null until then. In single-choice mode, checking
     * index 2 while 1 is checked turns view 1 off and stores 0 and 1 as false and 2 as true; the
     * view at the index itself is not changed here.
     */
    public void setSelected(int index, boolean checked) {
        if (checked && OptionItemView.isSingleByMode(mOption.getMode())) {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != index) {
                    ((OptionItemView) getChildAt(i)).setOptionState(false);
                    mOption.getCheckedArray().put(i, false);
                }
            }
        }
        // Unchecking clears only this index, in either mode.
        mOption.getCheckedArray().put(index, checked);
    }
}
