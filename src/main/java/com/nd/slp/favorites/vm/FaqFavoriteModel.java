/*
 * Bindable state for a favourites screen: total count, selection counters for edit mode, filter
 * visibility, and labels built from the supplied Resources. Setters call notifyChange, which
 * refreshes every binding rather than a single property. The selection setters notify only while
 * edit mode is on, so values stored outside edit mode reach the UI on the next notifying setter,
 * such as setEditMode.
 */
package com.nd.slp.favorites.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import com.nd.app.factory.slp.teacher.R;

/**
 * 收藏通用模型
 */
public class FaqFavoriteModel extends BaseObservable {

	/** 我的收藏总数量 **/
	private int total;
	/** 被选中的项目数量(根据编辑状态实时改变) **/
	private int selectedCount;
	/** 是否全部被选择(根据编辑状态实时改变) **/
	private boolean isSelectedAll;
	/** 是否编辑状态 **/
	private boolean isEditMode;
	/** 是否显示过滤器 **/
	private boolean isShowFilter;
	/** 科目筛选条件 **/
	private String filterCourseCode;
	/** 资源 **/
	private Resources resources;

	/**
	 * Constructor
	 */
	public FaqFavoriteModel(Resources resources) {
		this.resources = resources;
	}

	public int getTotal() {
		return total;
	}

	@Bindable
	public String getTotalLabel(){
		// Totals up to 999 are shown as a number, while 1000 or more switches to the fixed maximum
		// label.
		return getTotal() <= 999 ? resources.getString(R.string.slp_faq_favorite_total_number_label, getTotal())
				: resources.getString(R.string.slp_faq_favorite_total_number_max_label);
	}

	public void setTotal(int total) {
		this.total = total;
		notifyChange();
	}

	@Bindable
	public boolean isEmptyResult() {
		// Only exactly 0 counts as empty.
		return total == 0;
	}

	@Bindable
	public int getSelectedCount() {
		return selectedCount;
	}

	@Bindable
	public Spanned getSelectedCountLabel(){
		// The formatted string is passed through Html.fromHtml, so markup in the resource renders
		// as styled text.
		String text = String.format(resources.getString(R.string.slp_faq_favorite_selected_label), selectedCount);
		return Html.fromHtml(text);
	}

	public void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
		// Outside edit mode the new count is stored silently.
		if (isEditMode) {
			notifyChange();
		}
	}

	@Bindable
	public boolean isSelectedAll() {
		return isSelectedAll;
	}

	public void setSelectedAll(boolean selectedAll) {
		isSelectedAll = selectedAll;
		// Like setSelectedCount, this refreshes bindings only while in edit mode.
		if (isEditMode) {
			notifyChange();
		}
	}

	@Bindable
	public boolean isEditMode() {
		return isEditMode;
	}

	public void setEditMode(boolean editMode) {
		isEditMode = editMode;
		notifyChange();
	}

	@Bindable
	public boolean isShowFilter() {
		return isShowFilter;
	}

	public void setShowFilter(boolean showFilter) {
		isShowFilter = showFilter;
		notifyChange();
	}

	@Bindable
	public String getCourseLabel(){
		return resources.getString(R.string.slp_faq_favorite_filter_all_courses);
	}
}
