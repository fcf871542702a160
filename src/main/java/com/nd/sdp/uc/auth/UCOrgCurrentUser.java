/*
 * A CurrentUser implementation for organization accounts, held as a lazily created singleton. The
 * user id is the business uid that the org manager keeps under the "com.nd.sdp.uc_component" key,
 * which OrgUtil.setOrgUserId sets. getUser caches one User object per uid, and getUserInfo fills
 * that object from the network. Associated user ids are loaded once, in the constructor, from the
 * comma string that OrgUtil stores in preferences. Many account operations are empty or return
 * null, 0 or false. Org, DAO and resource failures are logged at warning level and rethrown
 * through AuthUtil wrappers.
 */
package com.nd.sdp.uc.auth;

import android.text.TextUtils;

import com.nd.sdp.uc.utils.PreferencesConfig;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.Role;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.social3.org.LoginResult;
import com.nd.social3.org.Org;
import com.nd.social3.org.OrgException;
import com.nd.social3.org.UserInfo;
import com.nd.uc.authentication.UCAuthenticationManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UCOrgCurrentUser extends CurrentUser {
    private static final String TAG = UCOrgCurrentUser.class.getSimpleName();

    /**
     * Cached User for the most recent uid. getUser replaces it whenever the uid changes.
     */
    private User mUser;
    /**
     * Returned directly by getAssociateUsers, so callers that clear and refill that list change
     * this instance's state.
     */
    private List<Long> mAssociateUsers;

    /**
     * The holder class is initialized on the first getInstance call, and at that point the
     * constructor reads preferences exactly once.
     */
    private static class SingletonInner{
        private static final UCOrgCurrentUser INSTANCE = new UCOrgCurrentUser();
    }

    private UCOrgCurrentUser(){
        mAssociateUsers = new ArrayList<>();

        PreferencesConfig pc = PreferencesConfig.getInstance(AppContextUtils.getContext());
        String items = pc.getUserItems();

        // A missing or empty preference leaves the list empty.
        if (!TextUtils.isEmpty(items)) {
            String[] idStrings = TextUtils.split(items, ",");
            for (String idString : idStrings) {
                try {
                    long id = Long.parseLong(idString);
                    mAssociateUsers.add(id);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, e.getMessage());
                }
            }
        }
    }

    public static UCOrgCurrentUser getInstance() {
        return SingletonInner.INSTANCE;
    }

    @Override
    public long getUserId() {
        // Falls back to 0 if the org manager throws, and getUser would then build a User with uid
        // 0.
        long userId = 0L;
        try {
            userId = Org.getIOrgManager().getBizUid("com.nd.sdp.uc_component");
        } catch (OrgException e) {
            logError(e);
        }
        return userId;
    }

    @Override
    public long getPassportId() {
        return 0;
    }

    @Override
    public User getUserInfo() throws AccountException {
        return getUserInfo(false);
    }

    @Override
    public User getUserInfo(boolean isFrorceRefresh) throws AccountException {
        return getUserInfo("", isFrorceRefresh);
    }

    @Override
    public User getUserInfo(String tag, boolean isFrorceRefresh) throws AccountException {
        // Fetches the cached User first so the network data is written into that same object. The
        // tag and force-refresh flag are not used, and every call goes to the network.
        User user = getUser();

        try {
            UserInfo userNew = Org.getIOrgManager().getUserInfoFromNet(getUserId());

            user.setNickName(userNew.getNickName());
            user.setNickNameShort(userNew.getNicknamePy());

            // Org-specific fields that User has no setters for go into its org extension map under
            // snake_case keys.
            Map<String, Object> extInfo = user.getOrgExInfo();
            extInfo.put("real_name", userNew.getRealName());
            extInfo.put("real_name_short", userNew.getRealNamePy());
            extInfo.put("real_name_full", userNew.getRealNamePinyin());

            extInfo.put("org_user_code", userNew.getOrgUserCode());

            extInfo.put("country_code", userNew.getCountryCode());
            extInfo.put("gender", userNew.getGender());
            extInfo.put("passport", userNew.getPassport());
            extInfo.put("id_card", userNew.getIdCard());
            extInfo.put("birthday", userNew.getBirthday());

            user.setMobile(userNew.getMobile());
            user.setEmail(userNew.getEmail());
            user.setIsbindMobile(userNew.getMobileStatus());
            user.setIsbindEmail(userNew.getEmailStatus());

            return user;
        } catch (OrgException e) {
            logError(e);
            throw newAccountException(e);
        } catch (DaoException e) {
            logError(e);
            throw convertAccountException(e);
        }
    }

    @Override
    public String getThirdUsers() throws ResourceException {
        try {
            // Any failure becomes a generic ResourceException; on success the method returns null.
            Org.getIOrgManager().getThirdAccounts();
        } catch (OrgException e) {
            Logger.w(TAG, e.getMessage());
            throw AuthUtil.newResourceException();
        }
        return null;
    }

    @Override
    public void unbindMobile(String s) throws ResourceException {

    }

    @Override
    public void unbindThirdUser(String sourcePlat) throws ResourceException {

    }

    @Override
    public void unRegisterUser(String smsAuth) throws ResourceException {

    }

    @Override
    public String getMobile() throws ResourceException {
        return null;
    }

    @Override
    public Map relationAccount() throws ResourceException {
        return null;
    }

    @Override
    public User getUser() {
        long userId = getUserId();

        // Rebuilds the User when none exists yet or when the business uid has changed, for example
        // after setOrgUserId picks another user. Each call queries the org manager for the uid.
        if (mUser == null || mUser.getUid() != userId) {
            mUser = new User(userId);
        }

        return mUser;
    }

    @Override
    public void updateMobile(String mobile, String smsToken, String captcha) throws IllegalArgumentException, AccountException {
        updateMobile(mobile, smsToken, captcha, "");
    }

    @Override
    public void updateMobile(String mobile, String smsToken, String captcha, String areaCode) throws IllegalArgumentException, AccountException {
        try {
            // Only the mobile, token and captcha are passed to the org manager; areaCode is not
            // forwarded.
            Org.getIOrgManager().updateMobile(mobile, smsToken, captcha);
        } catch (OrgException e) {
            logError(e);
            throw newAccountException(e);
        } catch (ResourceException e) {
            logError(e);
            throw convertAccountException(e);
        }
    }

    @Override
    public void updateMobile(String mobile, String smsToken) throws IllegalArgumentException, AccountException {
        updateMobile(mobile, smsToken, "", "");
    }

    @Override
    public void updateUserName(String userName) throws IllegalArgumentException, AccountException {

    }

    @Override
    public void updateUserNickName(String nickName) throws AccountException {

    }

    @Override
    public void bindEmail(String email) throws ResourceException {
        try {
            // Failures are logged and turned into a generic ResourceException.
            Org.getIOrgManager().updateEmail(1, email, "");
        } catch (OrgException e) {
            logError(e);
            throw newResourceException();
        }
    }

    @Override
    public boolean updatePassword(String oldPwd, String newPwd) throws AccountException {
        // A stored preference decides whether the password change goes through the org manager or
        // the personal account path.
        boolean useOrgAccountToLogin = PreferencesConfig.getInstance(AppContextUtils.getContext()).getUseOrgAccountToLogin();
        if (useOrgAccountToLogin) {
            try {
                LoginResult loginResult = Org.getIOrgManager().updatePassword(oldPwd, newPwd);
                // The tokens returned by the org password change are converted and applied to the
                // current user through the authentication manager.
                UCAuthenticationManager.getInstance().convertLoginResultToCurUser(convertLoginResult(loginResult));
            } catch (OrgException e) {
                logError(e);
                throw newAccountException(e);
            } catch (ResourceException e) {
                logError(e);
                throw convertAccountException(e);
            }
        } else {
            UCPersonCurrentUser.getInstance().updatePassword(oldPwd, newPwd);
        }

        // Returns true whenever no exception was thrown; the boolean from
        // UCPersonCurrentUser.updatePassword is not used.
        return true;
    }

    /**
     * Copies field by field, and a null input gives null. The long uid becomes a string, so 42
     * becomes "42", and getExpiresAt maps to setExpireAt.
     */
    private com.nd.uc.authentication.model.LoginResult convertLoginResult(LoginResult loginResultOld) {
        com.nd.uc.authentication.model.LoginResult loginResultNew;
        if (loginResultOld == null) {
            loginResultNew = null;
        } else {
            loginResultNew = new com.nd.uc.authentication.model.LoginResult();
            loginResultNew.setAccessToken(loginResultOld.getAccessToken());
            loginResultNew.setUid(String.valueOf(loginResultOld.getUid()));
            loginResultNew.setMacAlgorithm(loginResultOld.getMacAlgorithm());
            loginResultNew.setRefreshToken(loginResultOld.getRefreshToken());
            loginResultNew.setMacKey(loginResultOld.getMacKey());
            loginResultNew.setExpireAt(loginResultOld.getExpiresAt());
            loginResultNew.setServerTime(loginResultOld.getServerTime());
        }
        return loginResultNew;
    }

    @Override
    public void unbindEmail() throws ResourceException {
        try {
            Org.getIOrgManager().unbindEmail();
        } catch (OrgException e) {
            logError(e);
            throw newResourceException();
        }
    }

    @Override
    public boolean updateUserExInfo(String jsonExInfo, Map<String, String> userExInfo) throws AccountException {
        return false;
    }

    @Override
    public boolean updateRealmExInfo(Map<String, String> userExInfo) throws AccountException {
        return false;
    }

    @Override
    public void setDefaultUser() throws ResourceException {

    }

    @Override
    public User setCurrentNode(long orgId) throws DaoException, AccountException {
        return null;
    }

    @Override
    public String getLoginToken() {
        return null;
    }

    @Override
    public long getServiceTime() {
        return 0;
    }

    @Override
    public IThirdLoginParam getThirdLoginParam() {
        return null;
    }

    @Override
    public IThirdPlatformLoginInfo getTPLoginInfo() {
        return null;
    }

    @Override
    public long getLoginTime() {
        return 0;
    }

    @Override
    public Date getRefreshTokenTime() {
        return null;
    }

    @Override
    public MacToken getMacToken() {
        return null;
    }

    @Override
    public List<Role> getRoles(final String appKey) throws ResourceException {
        return null;
    }

    @Override
    public String getAccountType() {
        return "org";
    }

    @Override
    public List<Long> getAssociateUsers() {
        return mAssociateUsers;
    }

    /**
     * The wrappers below route every error through AuthUtil so that each catch block builds its
     * exceptions the same way.
     */
    private AccountException newAccountException(Exception e) {
        return AuthUtil.newAccountException(e);
    }

    private ResourceException newResourceException() {
        return AuthUtil.newResourceException();
    }

    private AccountException convertAccountException(DaoException e) {
        return AuthUtil.convertAccountException(e);
    }

    private AccountException convertAccountException(ResourceException e) {
        return AuthUtil.convertAccountException(e);
    }

    /**
     * Logs only the exception message at warning level, without the stack trace.
     */
    private void logError(Exception e) {
        Logger.w(TAG, e.getMessage());
    }
}
