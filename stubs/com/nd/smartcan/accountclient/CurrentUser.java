package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.core.Role;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (sign-in service): the signed-in account, its token and the time it signed in.
 */
public class CurrentUser {
    private final User user;
    private final MacToken macToken;
    private final long loginTime;
    private final List<Long> associateUsers = new ArrayList<Long>();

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

    public void updateMobile(String mobile, String smsToken, String captcha) throws IllegalArgumentException, AccountException {
        updateMobile(mobile, smsToken);
    }

    public void updateMobile(String mobile, String smsToken, String captcha, String areaCode) throws IllegalArgumentException, AccountException {
        updateMobile(mobile, smsToken);
    }

    public void unbindMobile(String smsToken) throws ResourceException {
        getUser().setMobile(null);
        getUser().setIsbindMobile(0);
    }

    public long getUserId() {
        return getUser() == null ? 0 : getUser().getUid();
    }

    /** The stand-in has no passport accounts. */
    public long getPassportId() {
        return 0;
    }

    public User getUserInfo(boolean isForceRefresh) throws AccountException {
        return getUserInfo();
    }

    public User getUserInfo(String tag, boolean isForceRefresh) throws AccountException {
        return getUserInfo();
    }

    public String getMobile() throws ResourceException {
        return getUser().getMobile();
    }

    /** Third-party accounts are not reachable here: none is bound. */
    public String getThirdUsers() throws ResourceException {
        return "[]";
    }

    public void unbindThirdUser(String sourcePlat) throws ResourceException {
    }

    public void unRegisterUser(String smsAuth) throws ResourceException {
    }

    public Map relationAccount() throws ResourceException {
        return new HashMap<String, Object>();
    }

    public void updateUserName(String userName) throws IllegalArgumentException, AccountException {
    }

    public void updateUserNickName(String nickName) throws AccountException {
        getUser().setNickName(nickName);
    }

    public void bindEmail(String email) throws ResourceException {
        getUser().setEmail(email);
        getUser().setIsbindEmail(1);
    }

    public void unbindEmail() throws ResourceException {
        getUser().setEmail(null);
        getUser().setIsbindEmail(0);
    }

    /** Any new non-blank password is accepted: the stand-in keeps no passwords. */
    public boolean updatePassword(String oldPwd, String newPwd) throws AccountException {
        if (newPwd == null || newPwd.isEmpty()) {
            throw new AccountException("UC/INVALID_ARGUMENT", "a new password is needed");
        }
        return true;
    }

    public boolean updateUserExInfo(String jsonExInfo, Map<String, String> userExInfo) throws AccountException {
        return updateRealmExInfo(userExInfo);
    }

    public boolean updateRealmExInfo(Map<String, String> userExInfo) throws AccountException {
        getUser().getRealmExInfo().putAll(userExInfo);
        return true;
    }

    public void setDefaultUser() throws ResourceException {
    }

    public User setCurrentNode(long orgId) throws DaoException, AccountException {
        return getUser();
    }

    public String getLoginToken() {
        return macToken == null ? null : macToken.getAccessToken();
    }

    public long getServiceTime() {
        return System.currentTimeMillis();
    }

    public IThirdLoginParam getThirdLoginParam() {
        return null;
    }

    public IThirdPlatformLoginInfo getTPLoginInfo() {
        return null;
    }

    public Date getRefreshTokenTime() {
        return null;
    }

    public List<Role> getRoles(String appKey) throws ResourceException {
        return new ArrayList<Role>();
    }

    public String getAccountType() {
        return "person";
    }

    /** The other users of the same account. */
    public List<Long> getAssociateUsers() {
        return associateUsers;
    }
}
