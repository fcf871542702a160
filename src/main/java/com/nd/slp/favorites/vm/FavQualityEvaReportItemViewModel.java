/*
 * Wraps one favorite bean for data binding: title, validity and top state are read through from
 * the bean, while selected and editMode exist only on this view model. Every setter calls
 * notifyChange, so the bound row rereads all its bindings after any change.
 */
package com.nd.slp.favorites.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.favorites.network.bean.FavQualityEvaReportItemBean;

/**
 * Row view model for one quality-evaluation report favorite. Each setter calls notifyChange, so
 * every bindable getter is read again.
 */
public class FavQualityEvaReportItemViewModel extends BaseObservable {

    /**
     * The wrapped bean is shared: setTop writes into it, so anyone else holding the bean sees the
     * new top state.
     */
    private final FavQualityEvaReportItemBean itemBean;
    private boolean selected;
    private boolean editMode;

    public FavQualityEvaReportItemViewModel(FavQualityEvaReportItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public FavQualityEvaReportItemBean getItemBean() {
        return itemBean;
    }

    @Bindable
    public String getTitle() {
        return itemBean.getExam_name();
    }

    @Bindable
    public boolean isValid() {
        return itemBean.isIs_valid();
    }

    @Bindable
    public boolean isTop() {
        return itemBean.isTop();
    }

    public void setTop(boolean top) {
        itemBean.setTop(top);
        // notifyChange refreshes every binding of the row rather than only the top one;
        // notifyPropertyChanged would refresh just the one property.
        notifyChange();
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    @Bindable
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyChange();
    }
}
