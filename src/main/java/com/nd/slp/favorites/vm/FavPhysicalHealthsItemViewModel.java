/*
 * Adapts one favorited physical-health record into data-binding properties for a list row. Each
 * getter reads the wrapped bean on every call. It maps the bean's favorite-type and level codes to
 * localized strings and drawables through the supplied Resources, so no derived value is cached.
 * Selection and edit-mode state live in this object, not in the bean; only the pinned flag is
 * written through to the bean. Each setter calls notifyChange, so bound views re-read every
 * property of the row at once.
 */
package com.nd.slp.favorites.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.slp.favorites.network.bean.FavPhysicalHeathsItemBean;

public class FavPhysicalHealthsItemViewModel extends BaseObservable {

    /**
     * Held by reference, so setTop changes this bean directly and any other holder of the same
     * bean sees the new pinned flag.
     */
    private FavPhysicalHeathsItemBean itemBean;
    private Resources resources;
    private boolean selected;
    private boolean editMode;

    public FavPhysicalHealthsItemViewModel(Resources resources, FavPhysicalHeathsItemBean itemBean) {
        this.resources = resources;
        this.itemBean = itemBean;
    }

    public FavPhysicalHeathsItemBean getItemBean() {
        return itemBean;
    }

    @Bindable
    public String getTitle(){
        return itemBean.getExam_name();
    }

    @Bindable
    public String getGrade() {
        // Resolves the bean's grade code to a display name through the shared code-table lookup.
        return SlpDataStoreFactory.getItemName(CodeTable.GRADE, itemBean.getGrade());
    }

    @Bindable
    public String getFavTypeName() {

        // Starts empty, so a favorite type other than the three handled codes shows a blank label.
        String typeName = "";
        switch (itemBean.getFavorite_type()) {
            case "PHYSICAL_HEALTH_BRACELET":
                typeName = resources.getString(R.string.slp_favorite_physical_health_type_bracelet);
                break;
            case "PHYSICAL_HEALTH_COUNTRY":
                typeName = resources.getString(R.string.slp_favorite_physical_health_type_country);
                break;

            case "MOTOR_FUNCTION":
                typeName = resources.getString(R.string.slp_favorite_physical_health_type_motorfunc);
                break;
        }
        return typeName;
    }

    @Bindable
    public Drawable getImageDrawbleId() {

        // Loaded before the switch as the fallback, so an unrecognised type shows the bracelet
        // icon, the same as the bracelet case.
        Drawable drawable = resources.getDrawable(R.drawable.slp_fav_ic_bracelet_report);
        switch (itemBean.getFavorite_type()) {
            case "PHYSICAL_HEALTH_BRACELET":
                drawable = resources.getDrawable(R.drawable.slp_fav_ic_bracelet_report);
                break;
            case "PHYSICAL_HEALTH_COUNTRY":
                drawable = resources.getDrawable(R.drawable.slp_fav_ic_phys_test_report);
                break;

            case "MOTOR_FUNCTION":
                drawable = resources.getDrawable(R.drawable.slp_fav_ic_motor_function);
                break;
        }

        return drawable;
    }

    @Bindable
    public Spanned getScoreInfo() {
        // The number is formatted in first and the result is then parsed as HTML, so the resource
        // text may carry markup around the score. The cast drops any fractional part: for example,
        // a score of 87.9 appears as 87.
        String text = String.format(resources.getString(R.string.slp_favorite_comprehensive_eva_score_label), (int)(itemBean.getScore()));
        return Html.fromHtml(text);
    }

    @Bindable
    public String getScoreLevelInfo() {
        // Empty fallback for any level code other than the four mapped ones.
        String info = "";

        switch (itemBean.getUts()) {
            case "outstanding":
                info = resources.getString(R.string.slp_favorite_score_level_outstanding);
                break;
            case "good":
                info = resources.getString(R.string.slp_favorite_score_level_good);
                break;

            case "up":
                info = resources.getString(R.string.slp_favorite_score_level_up);
                break;
            case "not_up":
                info = resources.getString(R.string.slp_favorite_score_level_not_up);
                break;
        }

        return info;
    }

    @Bindable
    public Drawable getScoreLevelLableBg() {

        // Red is the fallback, so an unknown level code looks the same as not_up. Outstanding,
        // good and up map to blue, green and orange.
        Drawable drawable = resources.getDrawable(R.drawable.slp_fav_phys_health_btn_conner_red);
        switch (itemBean.getUts()) {
            case "outstanding":
                drawable = resources.getDrawable(R.drawable.slp_fav_phys_health_btn_conner_blue);
                break;
            case "good":
                drawable = resources.getDrawable(R.drawable.slp_fav_phys_health_btn_conner_green);
                break;

            case "up":
                drawable = resources.getDrawable(R.drawable.slp_fav_phys_health_btn_conner_orange);
                break;
            case "not_up":
                drawable = resources.getDrawable(R.drawable.slp_fav_phys_health_btn_conner_red);
                break;
        }

        return drawable;
    }

    @Bindable
    public boolean isTop() {
        return itemBean.isTop();
    }

    public void setTop(boolean isTop) {
        // The pinned flag is stored in the bean itself, then notifyChange refreshes every bound
        // property of the row, not only isTop.
        itemBean.setTop(isTop);
        notifyChange();
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Selection is kept only in this model, so it is lost if the row is rebuilt from the bean.
        this.selected = selected;
        notifyChange();
    }

    @Override
    public boolean equals(Object anObject) {

        if (this == anObject) {
            return true;
        }
        // Two models are equal when both wrap non-null beans with matching exam ids, so a freshly
        // built model for the same record can locate its row in a list. A model with a null bean
        // equals only itself.
        return anObject instanceof FavPhysicalHealthsItemViewModel
                && itemBean != null && ((FavPhysicalHealthsItemViewModel) anObject).getItemBean() != null
                && itemBean.getExam_id() == ((FavPhysicalHealthsItemViewModel) anObject).getItemBean().getExam_id();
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
