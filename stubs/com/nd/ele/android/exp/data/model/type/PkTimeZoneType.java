package com.nd.ele.android.exp.data.model.type;

/**
 * Stand-in (maker's e-learning exam player): where now is in a PK's time range.
 */
public enum PkTimeZoneType {
    WAITING, ONGOING, FINISH
}
