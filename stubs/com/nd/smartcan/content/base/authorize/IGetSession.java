package com.nd.smartcan.content.base.authorize;

/**
 * Stand-in (maker's content service): gives the session that authorises an upload.
 */
public interface IGetSession {
    String getSession();
}
