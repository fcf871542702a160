/*
 * Holds page-level state for the play-history screen for data binding: the role, the chosen course
 * filter, whether the course and delete panels show, and two selection flags. The course getters
 * fall back to string resources when no course item is chosen. Every setter except setRole calls
 * notifyChange so all bound views refresh.
 */
package com.nd.slp.res.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

public class ResPlayHistoryModel extends BaseObservable {
    /**
     * Defaults to STUDENT until setRole is called, and setRole does not notify bindings.
     */
    private String role = "STUDENT";
    private Resources resources;

    /**
     * selectAll and hasSelect are not derived from each other or from the rows here, so callers
     * must set both.
     */
    private boolean selectAll;
    private boolean hasSelect;
    private boolean showCoursesLayout;
    private boolean showDeleteLayout;
    private CommonCodeItemBean selectedCourseItem;

    public ResPlayHistoryModel(Resources resources) {
        this.resources = resources;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public CommonCodeItemBean getSelectedCourseItem() {
        return selectedCourseItem;
    }

    public void setSelectedCourseItem(CommonCodeItemBean selectedCourseItem) {
        this.selectedCourseItem = selectedCourseItem;
        notifyChange();
    }

    /**
     * With no course chosen this returns the all-course code from resources instead of reading a
     * null item.
     */
    public String getSelectedCourseCode() {
        return selectedCourseItem != null ? selectedCourseItem.getCode() : resources.getString(R.string.slp_all_course_code);
    }

    @Bindable
    public String getSelectedCourseName() {
        // Falls back to the localized "all" label when no course item is set.
        return selectedCourseItem != null ? selectedCourseItem.getName() : resources.getString(R.string.slp_rec_history_all);
    }

    @Bindable
    public boolean isShowCoursesLayout() {
        return showCoursesLayout;
    }

    public void setShowCoursesLayout(boolean showCoursesLayout) {
        this.showCoursesLayout = showCoursesLayout;
        notifyChange();
    }

    @Bindable
    public boolean isShowDeleteLayout() {
        return showDeleteLayout;
    }

    public void setShowDeleteLayout(boolean showDeleteLayout) {
        this.showDeleteLayout = showDeleteLayout;
        notifyChange();
    }

    @Bindable
    public boolean isSelectAll() {
        return selectAll;
    }

    @Bindable
    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
        notifyChange();
    }

    /**
     * Flips only the selectAll flag; the rows themselves are not changed here.
     */
    public void toggleSelectAll() {
        if (selectAll) {
            selectAll = false;
        } else {
            selectAll = true;
        }
        notifyChange();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyChange();
    }
}
