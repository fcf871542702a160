package com.nd.smartcan.accountclient.core;

/**
 * Stand-in (sign-in service): what an SMS code is sent for.
 */
public enum SMSOpType {
    SMSLOGIN, UPDATEMOBILE, UNBINDMOBILE
}
