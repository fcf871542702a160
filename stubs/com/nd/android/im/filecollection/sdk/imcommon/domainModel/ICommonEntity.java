package com.nd.android.im.filecollection.sdk.imcommon.domainModel;

import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;

/** Stand-in (maker's file collection SDK): an entry with an owner. */
public interface ICommonEntity {
    CSEntityBean getBean();
}
