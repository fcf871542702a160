package com.nd.android.slp.teacher.entity.subscribe;

import com.nd.android.slp.teacher.entity.ListEntity;
import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeRanggeListEntity extends ListEntity implements Serializable {

    public List<MasterSubscribeRangeBean> items;

    /**
     * Boolean.FALSE is false, so this block never prints; it only references Hack.
     */
    public MasterSubscribeRanggeListEntity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
