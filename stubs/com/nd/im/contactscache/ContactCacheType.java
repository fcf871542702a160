package com.nd.im.contactscache;

/** Stand-in (maker's IM contact cache): the kinds of contact names are kept for. */
public enum ContactCacheType {
    USER, AGENT, PSP, ANONYMOUS
}
