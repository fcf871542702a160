/*
 * Wraps each resource bean returned by the network layer in a ResourceItemModel for the resource
 * list, keeping the input order in a new list; a null itemBeans throws NullPointerException in the
 * loop.
 */
package com.nd.slp.res.helper;

import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.slp.res.vm.ResourceItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源列表数据处理Helper
 */
public class ResCenterHelper {

    public ResCenterHelper() {
    }

    /**
     * 将从接口获取到的数据封装为UI展示的数据
     *
     * @param itemBeans 接口返回的数据
     * @return 结果
     */
    public static List<ResourceItemModel> tranfer(List<ResourceItemBean> itemBeans) {
        List<ResourceItemModel> result = new ArrayList<>();
        for (ResourceItemBean bean : itemBeans) {
            ResourceItemModel itemModel = new ResourceItemModel(bean);
            result.add(itemModel);
        }
        return result;
    }

}
