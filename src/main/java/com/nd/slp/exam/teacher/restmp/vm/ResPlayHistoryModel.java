/*
 * Page-level bound state for the play-history screen: the chosen course filter, whether the course
 * and delete panels show, and the select-all and has-selection flags. Each setter calls
 * notifyChange, which refreshes every bound property, not just the one it changed. The flags are
 * plain values set from outside, and nothing here links them to the row models.
 */
package com.nd.slp.exam.teacher.restmp.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

public class ResPlayHistoryModel extends BaseObservable {

    private Resources resources;

    public ResPlayHistoryModel(Resources resources){
        this.resources = resources;
    }

    /**
     * Starts as "STUDENT" until setRole is called, and it is not bindable.
     */
    private String role = "STUDENT";
    private CommonCodeItemBean selectedCourseItem;

    private boolean showCoursesLayout;
    private boolean showDeleteLayout;

    private boolean selectAll;
    private boolean hasSelect;

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole(){
        return role;
    }

    public CommonCodeItemBean getSelectedCourseItem(){
        return selectedCourseItem;
    }

    public void setSelectedCourseItem(CommonCodeItemBean selectedCourseItem){
        this.selectedCourseItem = selectedCourseItem;

        notifyChange();
    }

    /**
     * Returns an empty string when no course is chosen.
     */
    public String getSelectedCourseCode(){

        return selectedCourseItem != null ? selectedCourseItem.getCode() : "";
    }

    /**
     * With no course chosen, the name falls back to the "all" string resource.
     */
    @Bindable
    public String getSelectedCourseName(){

        return selectedCourseItem != null ? selectedCourseItem.getName() : resources.getString(R.string.slp_te_rec_history_all);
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

    /**
     * Not derived here, so the caller must keep it matching the rows' selection.
     */
    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;

        notifyChange();
    }

    /**
     * Only flips the flag, so the caller must apply the change to the rows.
     */
    public void toggleSelectAll() {

        if (selectAll) {
            selectAll = false;
        }else{
            selectAll = true;
        }
        notifyChange();
    }

    public void setSelectAll(boolean selected) {
        selectAll = selected;

        notifyChange();
    }
}
