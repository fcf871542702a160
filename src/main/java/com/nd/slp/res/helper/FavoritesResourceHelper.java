/*
 * Converts the favorite-resource beans returned by the network layer into item view models for
 * display. Each item takes the list model's current edit mode and select-all flag, so newly loaded
 * items match the page state.
 */
package com.nd.slp.res.helper;

import com.nd.slp.res.network.bean.ResourceFavoriteItemBean;
import com.nd.slp.res.vm.ResourceFavoriteItemModel;
import com.nd.slp.res.vm.ResourceFavoriteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表数据处理Helper
 */
public class FavoritesResourceHelper {

    public FavoritesResourceHelper() {
    }

    /**
     * 将从接口获取到的数据封装为UI展示的数据
     *
     * @param itemBeans     接口返回的数据
     * @param favoriteModel 数据(用于获取是否处于编辑模式以及全选)
     * @return 结果
     */
    public static List<ResourceFavoriteItemModel> transfer(List<ResourceFavoriteItemBean> itemBeans, ResourceFavoriteModel favoriteModel) {
        List<ResourceFavoriteItemModel> result = new ArrayList<>();
        // itemBeans must not be null, because a for-each loop over null throws
        // NullPointerException.
        for (ResourceFavoriteItemBean bean : itemBeans) {
            ResourceFavoriteItemModel model = new ResourceFavoriteItemModel(bean);
            model.setEditMode(favoriteModel.isEditMode());
            // Items loaded while everything is selected arrive already selected.
            model.setSelected(favoriteModel.isSelectedAll());
            result.add(model);
        }
        return result;
    }

}
