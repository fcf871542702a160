package com.nd.android.coresdk.common.singleInstanceInterface;

/** Stand-in (maker's core SDK): a single instance that drops what it keeps (e.g. on logout). */
public interface Clearable {
    void clear();
}
