package com.nd.schoollife.ui.community.activity;

/** Stand-in (maker's schoollife/forum UI): where a praise was given: in a list of posts or on a post's page. */
public enum PRAISE_TYPE {
    LIST, DETAIL
}
