package io.realm;

/** Stand-in (Realm database): the order of sorted results. */
public enum Sort {
    ASCENDING, DESCENDING
}
