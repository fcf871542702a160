package com.nd.android.im.filecollection.sdk.imcommon.domainModel.enumConst;

/** Stand-in (maker's file collection SDK): whether what is fetched replaces the local copy. */
public enum StorageType {
    Override, No
}
