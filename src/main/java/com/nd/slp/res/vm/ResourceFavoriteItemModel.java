/*
 * Presents one favorited resource for a list that can enter an edit mode with per-item selection.
 * Display getters read straight from the wrapped ResourceFavoriteItemBean, which the bean-backed
 * getters assume is non-null. Selection and edit mode live in this object, while the top flag is
 * written through to the bean. Each of those three setters calls notifyChange so that all bindings
 * read their values again. Equality is by resource id, so another instance wrapping the same
 * resource can find this model in a list.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.res.network.bean.ResourceFavoriteItemBean;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;

public class ResourceFavoriteItemModel extends BaseObservable {

    private ResourceFavoriteItemBean itemBean;

    private boolean selected;

    private boolean editMode;

    public ResourceFavoriteItemModel(ResourceFavoriteItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public ResourceFavoriteItemBean getItemBean() {
        return itemBean;
    }

    @Bindable
    public String getTitle() {
        return itemBean.getTitle();
    }

    @Bindable
    public String getCreatorRealName() {
        return itemBean.getCreator_real_name();
    }

    @Bindable
    public String getCover() {
        return itemBean.getCover();
    }

    @Bindable
    public boolean isMasterRes() {
        // Origin is matched exactly; any other value, including null, makes both this and
        // isRecommendRes false.
        return "master".equals(itemBean.getOrigin());
    }

    @Bindable
    public boolean isRecommendRes() {
        // Only the whole string local,third matches; a value that holds just one of those words
        // does not.
        return "local,third".equals(itemBean.getOrigin());
    }

    @Bindable
    public boolean isExcellentRes() {
        return itemBean.is_excellent();
    }

    @Bindable
    public int getPlayCount() {
        return itemBean.getPlay_count();
    }

    @Bindable
    public boolean isTop() {
        return itemBean.isTop();
    }

    public void setTop(boolean top) {
        itemBean.setTop(top);
        notifyChange();
    }

    @Bindable
    public boolean isValid() {
        return itemBean.is_valid();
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

    @Bindable
    public float getWeightedPoint() {
        // Rounds half up to one decimal place, so a weighted point of 3.75 becomes 3.8.
        double rating = new BigDecimal(itemBean.getWeighted_point()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (float)rating;
    }

    /**
     * 获取用户头像
     */
    @Bindable
    public String getUserAvatar() {
        // Falls back to 0 when the creator id is null or not a decimal long, so an avatar url is
        // still requested at size 80.
        Long userId = 0L;
        try {
            userId = Long.valueOf(itemBean.getCreator_id());
        } catch (NumberFormatException ex) {

        }
        return CsManager.getRealAvatar(userId, null, 80);
    }

    @Override
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (anObject instanceof ResourceFavoriteItemModel) {
            // Two distinct models are equal only when both wrap a non-null bean and the ids
            // compare equal with ==; a model with a null bean equals only itself.
            return itemBean != null && ((ResourceFavoriteItemModel) anObject).getItemBean() != null
                    && this.itemBean.getId() == ((ResourceFavoriteItemModel) anObject).getItemBean().getId();
        }
        return false;
    }
}
