/*
 * Extends ListEntity with a public items list of MasterSubscribeRangeBean records, read and
 * assigned directly rather than through accessors.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import com.nd.android.slp.teacher.entity.ListEntity;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeRanggeListEntity extends ListEntity implements Serializable {

    public List<MasterSubscribeRangeBean> items;

    public MasterSubscribeRanggeListEntity() {
    }

}
