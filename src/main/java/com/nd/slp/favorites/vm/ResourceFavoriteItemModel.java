/*
 * Wraps one favorite-resource bean for Android data binding, passing its fields through bindable
 * getters and adding the view-only selected and edit-mode flags. The top flag is written back into
 * the bean itself, so the change is also visible through getItemBean. Every setter calls
 * notifyChange, which refreshes all bound properties, not only the one that changed. Two models
 * are equal when their beans have the same id.
 */
package com.nd.slp.favorites.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.favorites.network.bean.ResourceFavoriteItemBean;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;

/**
 * 收藏资源列表
 */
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
        return "master".equals(itemBean.getOrigin());
    }

    @Bindable
    public boolean isRecommendRes() {
        // Only the exact combined string "local,third" matches; an origin of just "local" or just
        // "third" gives false.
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

    public void setTop(boolean isTop) {
        // This writes into the wrapped bean, so any other holder of the same bean sees the new
        // value.
        this.itemBean.setTop(isTop);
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
        // Rounds to one decimal place, half up: a point of 4.25 becomes 4.3, and 3.04 becomes 3.0.
        BigDecimal bigDecimal = new BigDecimal(itemBean.getWeighted_point());
        return (float) bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Bindable
    public String getUserAvatar() {
        // Stays 0 when the creator id cannot be parsed, so an avatar is still requested, at size
        // 80.
        Long userId = 0L;
        try {
            userId = Long.valueOf(itemBean.getCreator_id());
        } catch (NumberFormatException e) {
            // keep 0 when the creator id is not numeric
        }
        return CsManager.getRealAvatar(userId, null, 80);
    }

    @Override
    public boolean equals(Object anObject) {
        // True for the same instance, or when both models hold non-null beans with equal ids; a
        // model whose bean is null equals only itself.
        return this == anObject
                || (anObject instanceof ResourceFavoriteItemModel
                && itemBean != null && ((ResourceFavoriteItemModel) anObject).getItemBean() != null
                && itemBean.getId() == ((ResourceFavoriteItemModel) anObject).getItemBean().getId());
    }
}
