package com.nd.sdp.uc.utils;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * Stand-in (sign-in component): the message for a refusal. The stand-in has no table of the
 * service's error codes, so the caller's message is used.
 */
public class UcErrorCodeUtil {

    public static int getMessageId(ResourceException e, int defaultId) {
        return defaultId;
    }

    public static int getMessageId(AccountException e, int defaultId) {
        return defaultId;
    }
}
