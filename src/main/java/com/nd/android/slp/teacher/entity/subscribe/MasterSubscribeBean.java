/*
 * Holds a list of subscription range records in subscribe_range; the setter stores the given list
 * reference as is, and the getter returns that same reference.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeBean implements Serializable {

    /**
     * 预约记录列表
     */
    private List<MasterSubscribeRangeBean> subscribe_range;

    public MasterSubscribeBean() {
    }

    public List<MasterSubscribeRangeBean> getSubscribe_range() {
        return subscribe_range;
    }

    public void setSubscribe_range(List<MasterSubscribeRangeBean> subscribe_range) {
        this.subscribe_range = subscribe_range;
    }
}
