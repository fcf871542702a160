/*
 * View-model for one class row in a data-binding layout. The constructor copies only the class
 * name from a ResClassItemBean. Display and selected start false, and the student list starts null
 * until setStudents is called. Only setSelected calls notifyChange, so bound views refresh on
 * selection changes, while the other setters change their fields without notifying.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.res.network.bean.ResClassItemBean;

import java.util.List;

public class ResClassItemModel extends BaseObservable {
    private String className;
    private boolean display = false;
    private boolean selected = false;
    private List<ResStudentItemModel> student;

    /**
     * The accessors use a plural name while the field is named student; the list is stored and
     * returned as passed.
     */
    public List<ResStudentItemModel> getStudents() {
        return student;
    }
    public void setStudents(List<ResStudentItemModel> students) {
        this.student = students;
    }

    public ResClassItemModel(ResClassItemBean itemBean) {
        className = itemBean.getClass_name();
    }

    @Bindable
    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // notifyChange reports every property of this observable as changed, so any view bound to
        // display is also refreshed here.
        notifyChange();
    }
}
