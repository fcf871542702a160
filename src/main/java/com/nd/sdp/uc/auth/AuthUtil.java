/*
 * Static factories that wrap other failures as AccountException or ResourceException, each
 * carrying a code string and the source's message.
 */
package com.nd.sdp.uc.auth;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * Sign-in component, written from its callers: turns the organisation service's failures into the
 * sign-in service's exceptions.
 */
public class AuthUtil {

    public static ResourceException newResourceException() {
        // Always gives status 500 with a fixed code and message.
        return new ResourceException(500, new ExtraErrorInfo("UC/ORG_ERROR", "organisation service failed"));
    }

    public static AccountException newAccountException(Exception e) {
        return new AccountException("UC/ORG_ERROR", e.getMessage());
    }

    public static AccountException convertAccountException(DaoException e) {
        // The DAO status is appended to the code prefix.
        return new AccountException("UC/DAO_" + e.getStatus(), e.getMessage());
    }

    public static AccountException convertAccountException(ResourceException e) {
        ExtraErrorInfo info = e.getExtraErrorInfo();
        // The server's own error code is used when present; without extra info the HTTP status is
        // used, so a 404 becomes UC/HTTP_404.
        return new AccountException(info == null ? "UC/HTTP_" + e.getStatus().getCode() : info.getCode(), e.getMessage());
    }

    public static ResourceException convertResourceException(DaoException e) {
        return new ResourceException(e.getStatus(), new ExtraErrorInfo("UC/DAO_ERROR", e.getMessage()));
    }
}
