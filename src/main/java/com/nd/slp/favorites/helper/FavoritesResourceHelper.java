/*
 * Converts resource favorite beans into item view models, stamping each with the parent model's
 * current edit mode and select-all flag so that newly loaded items match the screen.
 */
package com.nd.slp.favorites.helper;

import com.nd.slp.favorites.network.bean.ResourceFavoriteItemBean;
import com.nd.slp.favorites.vm.ResourceFavoriteItemModel;
import com.nd.slp.favorites.vm.ResourceFavoriteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：学习资源收藏辅助类，主要是类型转换
 */

public class FavoritesResourceHelper {

    public FavoritesResourceHelper() {
    }

    /**
     * 类型转换
     * @param list ResourceFavoriteItemBean集合
     * @param mViewModel 实体类主体viewModle
     * @return ResourceFavoriteItemModel集合
     */
    public static List<ResourceFavoriteItemModel> transfer(List<ResourceFavoriteItemBean> list, ResourceFavoriteModel mViewModel) {
        List<ResourceFavoriteItemModel> newList = new ArrayList<>();
        // A null list throws here; an empty list returns an empty result.
        for (ResourceFavoriteItemBean bean: list) {
            ResourceFavoriteItemModel model = new ResourceFavoriteItemModel(bean);
            model.setEditMode(mViewModel.isEditMode());
            // With select-all on, newly loaded items arrive already selected.
            model.setSelected(mViewModel.isSelectedAll());
            newList.add(model);
        }
        return newList;
    }
}
