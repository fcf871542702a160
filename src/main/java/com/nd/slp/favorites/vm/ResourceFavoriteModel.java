/*
 * Holds header, edit and filter state for the resource favorites screen, deriving the total,
 * selected-count and course labels from its fields. Unlike the other favorites models, the
 * selection setters notify listeners only while edit mode is on. Because notifyChange refreshes
 * every property, switching edit mode on also displays any selection values stored while it was
 * off.
 */
package com.nd.slp.favorites.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;

public class ResourceFavoriteModel extends BaseObservable{

    private int total;
    private  static final int MAX_SIZE = 999;
    private boolean isEditMode;
    private boolean isSelectedAll;
    private boolean isShowFilter;
    /**
     * The default covers both categories, so getCourseLabel starts out returning the all-courses
     * label.
     */
    private String filterCategory = "course,not_course";
    private Resources resources;
    /**
     * Null until set; a null or empty code also falls back to the all-courses label.
     */
    private String filterCourseCode;

    private int selectedCount;

    public ResourceFavoriteModel(Resources res) {
        resources = res;
    }

    public int getTotal() {
        return total;
    }

    @Bindable
    public String getTotalLabel() {
        // Above 999 the capped label appears; 999 or less is formatted into the count label.
        return getTotal() > MAX_SIZE ? resources.getString(R.string.slp_favorites_total_number_max_label) :
                resources.getString(R.string.slp_favorites_total_number_label, getTotal());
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
        String text = String.format(resources.getString(R.string.slp_favorite_selected_label), selectedCount);

        return Html.fromHtml(text);
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        // Outside edit mode the value is stored without notifying, and it shows up on the next
        // change notification.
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
        // Same rule as setSelectedCount: the select-all state is refreshed in the view only while
        // editing.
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

    @Bindable
    public String getCourseLabel() {
        // The course name shows only when the category is exactly "course" and a course code is
        // set. The combined default category or an empty code gives the all-courses label.
        return !TextUtils.isEmpty(filterCourseCode) && "course".equals(filterCategory) ?
                SlpDataStoreFactory.getItemName(CodeTable.COURSE, filterCourseCode) :
                resources.getString(R.string.slp_res_favorite_filter_all_courses);
    }
}
