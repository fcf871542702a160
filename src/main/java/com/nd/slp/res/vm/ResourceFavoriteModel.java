/*
 * Holds the observable UI state of a favorites list: the total count, edit mode with its selection
 * count and select-all flag, and the category and course filter. Setters store a value and call
 * notifyChange so every binding re-reads. The selection setters skip that notification outside
 * edit mode, so their values appear on the next full refresh, such as the one setEditMode
 * triggers.
 */
package com.nd.slp.res.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;

public class ResourceFavoriteModel extends BaseObservable {
    private Resources resources;
    private boolean isShowFilter;
    /**
     * The default category covers both kinds, so getCourseLabel shows the all-courses text until a
     * single category is chosen.
     */
    private String filterCategory = "course,not_course";
    private String filterCourseCode;
    private int total;
    private boolean isEditMode;
    private boolean isSelectedAll;
    private int selectedCount;

    public ResourceFavoriteModel(Resources resources) {
        this.resources = resources;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Totals above 999 use a fixed label with no number; for example, 1000 shows the max label
     * while 999 is formatted into the normal one.
     */
    @Bindable
    public String getTotalLabel() {
        return getTotal() > 999 ? resources.getString(R.string.slp_res_center_favorite_total_number_max_label) : resources.getString(R.string.slp_res_center_favorite_total_number_label, getTotal());
    }

    public void setTotal(int total) {
        this.total = total;
        notifyChange();
    }

    @Bindable
    public boolean isEmptyResult() {
        return total == 0;
    }

    @Bindable
    public int getSelectedCount() {
        return selectedCount;
    }

    @Bindable
    public Spanned getSelectedCountLabel() {
        // The count is placed into the resource format string, and the result is parsed as HTML so
        // markup in that string renders as styling.
        String tmpLabel = String.format(resources.getString(R.string.slp_res_center_favorite_selected_label), selectedCount);
        return Html.fromHtml(tmpLabel);
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        // Outside edit mode the count is stored without a refresh; turning edit mode on calls
        // notifyChange and brings the stored value into view.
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
    public String getFilterCategory() {
        return filterCategory;
    }

    public void setFilterCategory(String filterCategory) {
        this.filterCategory = filterCategory;
        notifyChange();
    }

    public String getFilterCourseCode() {
        return filterCourseCode;
    }

    public void setFilterCourseCode(String filterCourseCode) {
        this.filterCourseCode = filterCourseCode;
        notifyChange();
    }

    /**
     * A course name is looked up only when the category is exactly "course" and a course code is
     * set; with the default "course,not_course" the all-courses text is shown.
     */
    @Bindable
    public String getCourseLabel() {
        return !TextUtils.isEmpty(filterCourseCode) && "course".equals(filterCategory) ?
                SlpDataStoreFactory.getItemName(CodeTable.COURSE, filterCourseCode) :
                resources.getString(R.string.slp_res_center_favorite_filter_all_courses);
    }
}
