/*
 * Adapts a ResStudentItemBean for a selectable student list. The id and name are read from the
 * bean, and the avatar url is built from the numeric student id. Selection is local state that
 * refreshes the bindings when it changes. Every bean-backed getter needs a non-null bean.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.res.network.bean.ResStudentItemBean;
import com.nd.smartcan.content.CsManager;

public class ResStudentItemModel extends BaseObservable {

    private ResStudentItemBean stuBean;

    private String userHeadPhotoUrl;

    public String getUserHeadPhotoUrl() {
        // Long.parseLong throws NumberFormatException if the student id is null or not a decimal
        // long; 120 is the size argument.
        long uid=Long.parseLong(stuBean.getStudent_id());
        return CsManager.getRealAvatar(uid,null,120);
    }

    public void setUserHeadPhotoUrl(String userHeadPhotoUrl) {
        this.userHeadPhotoUrl = userHeadPhotoUrl;
    }

    public String getStudent_id() {
        return stuBean.getStudent_id();
    }

    public void setStudent_id(String student_id) {
    }

    public String getStudent_name() {
        String str=stuBean.getStudent_name();
        // Names longer than four characters are cut to four plus an ellipsis, so a six-character
        // name shows its first four characters followed by "...".
        if(str.length()>4){
            str=str.substring(0,4)+"...";
        }
        return str;
    }

    public void setStudent_name(String student_name) {
    }

    private boolean selected = false;

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // notifyChange refreshes every bound property, not only selected.
        notifyChange();
    }

    public ResStudentItemModel(ResStudentItemBean stuBean) {
        this.stuBean = stuBean;
    }
}
