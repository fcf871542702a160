/*
 * Two-constant enum with no fields or methods; only the identity of its constants matters.
 */
package com.nd.schoollife.ui.community.activity;

/**
 * Schoollife/forum UI, written from its callers: where a praise was given: in a list of posts or on
 * a post's page.
 */
public enum PRAISE_TYPE {
    LIST, DETAIL
}
