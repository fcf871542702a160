package com.nd.android.slp.teacher.entity.subscribe;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeBean implements Serializable {

    /**
     * 预约记录列表
     */
    private List<MasterSubscribeRangeBean> subscribe_range;

    /**
     * Boolean.FALSE unboxes to false, so the print never runs; the block only keeps a reference to
     * Hack.
     */
    public MasterSubscribeBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public List<MasterSubscribeRangeBean> getSubscribe_range() {
        return subscribe_range;
    }

    public void setSubscribe_range(List<MasterSubscribeRangeBean> subscribe_range) {
        this.subscribe_range = subscribe_range;
    }
}
