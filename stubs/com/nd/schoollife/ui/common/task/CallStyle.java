package com.nd.schoollife.ui.common.task;

/** Stand-in (maker's schoollife/forum UI): why a task runs: first load, refresh, next page or a submission. */
public enum CallStyle {
    CALL_STYLE_INIT, CALL_STYLE_REFLASH, CALL_STYLE_LOADMORE, CALL_STYLE_SUBMIT
}
