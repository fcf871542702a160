/*
 * Data-binding model for one favorited exam row. It wraps a CollectionInfo and exposes its name,
 * validity, top flag and localized counts. It also keeps row UI state, namely whether the row is
 * selected and whether the delete button shows. Each selection change first refreshes the bound
 * views through notifyChange, then reports the new state to the single OnSelectedChange listener,
 * if one is set.
 */
package com.nd.android.slp.teacher.module.favorites.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.android.slp.teacher.entity.CollectionInfo;
import com.nd.android.slp.teacher.module.favorites.listener.OnSelectedChange;
import com.nd.app.factory.slp.teacher.R;

public class FavoritesExamAnswerItemModel extends BaseObservable {
	private Context mContext;
	private CollectionInfo mExam;
	//是否被选中
	private boolean selected;
	//是否显示删除按钮
	private boolean showDelete;
	private OnSelectedChange mChange;


	public FavoritesExamAnswerItemModel(Context context, CollectionInfo data) {
		mContext = context;
		mExam = data;
	}

	public CollectionInfo getExam() {
		return mExam;
	}

	/**
	 * Views are refreshed and the listener is told even when the value does not change.
	 */
	public void setSelected(boolean select) {
		selected = select;
		notifyChange();
		if (mChange != null) {
			mChange.onSelected(this, selected);
		}
	}

	public void toggleSelect() {
		selected = !selected;
		notifyChange();
		if (mChange != null) {
			mChange.onSelected(this, selected);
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

	public void setShowDelete(boolean show) {
		showDelete = show;
		// notifyChange refreshes every bindable property of the row, not only showDelete.
		notifyChange();
	}

	@Bindable
	public boolean isValid() {
		return mExam.is_valid();
	}

	public boolean isTop() {
		return mExam.isTop();
	}

	public String getExamName() {
		return mExam.getName();
	}

	public String getCollectQuestionCount() {
		// The collected-question total is the sum of both kinds, so 3 typical faults and 2
		// standard answers give 5, which is formatted into the string resource.
		int count = mExam.getTypical_fault_count() + mExam.getStandard_answer_count();
		return String.format(mContext.getString(R.string.slp_teacher_favorites_exam_answer_item_collect_question_count), count);
	}

	public String getStandardAnswerCount() {
		return String.format(mContext.getString(R.string.slp_teacher_favorites_exam_answer_item_standard_answer_count), mExam.getStandard_answer_count());
	}

	public String getTypicalFaultCount() {
		return String.format(mContext.getString(R.string.slp_teacher_favorites_exam_answer_item_typical_fault_count), mExam.getTypical_fault_count());
	}

	/**
	 * Only one listener is held, so each call replaces the previous one.
	 */
	public void addOnSelectedChange(OnSelectedChange change) {
		mChange = change;
	}
}
