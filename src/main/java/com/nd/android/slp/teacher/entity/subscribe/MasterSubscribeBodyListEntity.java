package com.nd.android.slp.teacher.entity.subscribe;

import com.nd.android.slp.teacher.entity.ListEntity;
import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeBodyListEntity extends ListEntity implements Serializable {

    public List<MasterSubscribeBody> items;

    /**
     * Boolean.FALSE is false, so this block never prints; it only references Hack.
     */
    public MasterSubscribeBodyListEntity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
