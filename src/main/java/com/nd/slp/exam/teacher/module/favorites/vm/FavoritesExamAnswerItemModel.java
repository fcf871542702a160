/*
 * Wraps one collection record for data binding, exposing its name, validity, pin state and
 * formatted counts. It also tracks selection and delete-button visibility. Each selection change
 * first refreshes the bound views through `notifyChange` and then tells the single registered
 * `OnSelectedChange` listener, so a parent can keep its selected count in step.
 */
package com.nd.slp.exam.teacher.module.favorites.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.entity.CollectionInfo;
import com.nd.slp.exam.teacher.module.favorites.listener.OnSelectedChange;

/**
 * 学生端-我的收藏-试题/答案-单条试题/答案Item
 */
public class FavoritesExamAnswerItemModel extends BaseObservable {
    private Context mContext;
    private CollectionInfo mExam;
    /**
     * Only one listener is held; `addOnSelectedChange` replaces any earlier one.
     */
    private OnSelectedChange mChange;

    private boolean selected; // 是否选中
    private boolean showDelete; // 是否显示删除按钮

    public FavoritesExamAnswerItemModel(Context context, CollectionInfo data) {
        this.mContext = context;
        this.mExam = data;
    }

    public CollectionInfo getExam() {
        return mExam;
    }

    /**
     * The listener is notified even when the value does not change, so a listener that counts
     * selections must tolerate repeated reports of the same state.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;

        notifyChange();

        if (mChange != null) {
            mChange.onSelected(this, this.selected);
        }
    }

    public void toggleSelect() {
        this.selected = !this.selected;

        notifyChange();

        if (mChange != null) {
            mChange.onSelected(this, this.selected);
        }
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;

        notifyChange();
    }

    /**
     * This and the following getters read the wrapped record directly, so the record passed to the
     * constructor must be non-null before they are used.
     */
    @Bindable
    public boolean isValid() {
        return mExam.is_valid();
    }

    // 是否置顶
    public boolean isTop() {
        return mExam.isTop();
    }

    public String getExamName() {
        return mExam.getName();
    }

    /**
     * 收集题目个数 = Standard_answer_count + Typical_fault_count
     */
    public String getCollectQuestionCount() {
        // The count is the sum of typical faults and standard answers; for example, 3 faults and 2
        // standard answers give 5, which is inserted into the string resource.
        int cnt = mExam.getTypical_fault_count() + mExam.getStandard_answer_count();
        return String.format(mContext.getString(R.string.slp_te_favorites_exam_answer_item_collect_question_count), cnt);
    }

    /**
     * 标准答案条目个数
     */
    public String getStandardAnswerCount() {
        return String.format(mContext.getString(R.string.slp_te_favorites_exam_answer_item_standard_answer_count),
                mExam.getStandard_answer_count());
    }

    /**
     * 典型错误条目个数
     */
    public String getTypicalFaultCount() {
        return String.format(mContext.getString(R.string.slp_te_favorites_exam_answer_item_typical_fault_count),
                mExam.getTypical_fault_count());
    }

    /**
     * Passing null removes the listener, after which selection changes only refresh bindings.
     */
    public void addOnSelectedChange(OnSelectedChange change) {
        this.mChange = change;
    }
}
