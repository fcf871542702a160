/*
 * Three list request modes: pull-down refresh, normal, pull-up load-more.
 */
package com.nd.android.meui.business;

public enum ListRequestState {
    PULL_DOWN_REFRESH,
    NORMAL,
    PULL_UP_LOAD_MORE;

    ListRequestState() {
    }
}
