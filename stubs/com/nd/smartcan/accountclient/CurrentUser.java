package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * Stand-in (sign-in service): the signed-in account, its token and the time it signed in.
 */
public class CurrentUser {
    private final User user;
    private final MacToken macToken;
    private final long loginTime;

    protected CurrentUser() {
        this(null, null, 0);
    }

    CurrentUser(User user, MacToken macToken, long loginTime) {
        this.user = user;
        this.macToken = macToken;
        this.loginTime = loginTime;
    }

    public User getUser() {
        return user;
    }

    public User getUserInfo() throws AccountException {
        return getUser();
    }

    public MacToken getMacToken() {
        return macToken;
    }

    /** When the account signed in, on the SystemClock.elapsedRealtime() clock. */
    public long getLoginTime() {
        return loginTime;
    }

    /** Binds the mobile that the SMS code was sent to. */
    public void updateMobile(String mobile, String smsToken) throws IllegalArgumentException, AccountException {
        if (mobile == null || mobile.isEmpty() || smsToken == null || smsToken.isEmpty()) {
            throw new AccountException("UC/INVALID_ARGUMENT", "mobile and SMS code are needed");
        }
        getUser().setMobile(mobile);
        getUser().setIsbindMobile(1);
    }

    public void unbindMobile(String smsToken) throws ResourceException {
        getUser().setMobile(null);
        getUser().setIsbindMobile(0);
    }
}
