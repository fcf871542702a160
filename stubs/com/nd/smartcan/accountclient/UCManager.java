package com.nd.smartcan.accountclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.model.Captcha;
import com.nd.smartcan.accountclient.model.SessionResult;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.security.SecureRandom;

/**
 * Stand-in (sign-in service): signs in the account typed (a numeric account is its own user id,
 * another gets a stable id from its name), keeps the user and a fresh MAC token until logout.
 * Sending an SMS code always succeeds; no SMS leaves the machine.
 */
public class UCManager {
    private static final UCManager INSTANCE = new UCManager();
    private static final String PREFS = "uc_stand_in";

    private CurrentUser currentUser;
    private String signedInToken;

    public static UCManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppFactory.instance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signs the account in; a blank account or password is refused. */
    public synchronized CurrentUser login(String account, String password) {
        if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
            return null;
        }
        String name = account.trim();
        long uid;
        try {
            uid = Long.parseLong(name);
        } catch (NumberFormatException e) {
            uid = name.hashCode() & 0x7fffffffL;
        }
        prefs().edit().putLong("uid", uid).putString("account", name)
                .putString("token", random()).putString("mac_key", random())
                .putLong("login_time", SystemClock.elapsedRealtime()).apply();
        return getCurrentUser();
    }

    public synchronized void logout() {
        prefs().edit().clear().apply();
        currentUser = null;
        signedInToken = null;
    }

    /** The signed-in account, or null. */
    public synchronized CurrentUser getCurrentUser() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("token", null);
        if (token == null) {
            currentUser = null;
        } else if (currentUser == null || !token.equals(signedInToken)) {
            User user = new User(prefs.getLong("uid", 0));
            user.setNickName(prefs.getString("account", ""));
            currentUser = new CurrentUser(user, new MacToken(token, prefs.getString("mac_key", ""), "hmac-sha-256"),
                    prefs.getLong("login_time", 0));
            signedInToken = token;
        }
        return currentUser;
    }

    public long getCurrentUserId() {
        CurrentUser user = getCurrentUser();
        return user == null ? 0 : user.getUser().getUid();
    }

    /** True while nobody is signed in: the app is used as a guest. */
    public boolean isGuest() {
        return getCurrentUser() == null;
    }

    /** A user by uid; this stand-in knows only the signed-in account, others are null. */
    public User getUserById(long uid, String realm) throws DaoException {
        return getUserById(uid, realm, false);
    }

    public User getUserById(long uid, String realm, boolean reGet) throws DaoException {
        CurrentUser user = getCurrentUser();
        return user != null && user.getUser().getUid() == uid ? user.getUser() : null;
    }

    public String getOrgName() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.sdp.uc_component")
                .getProperty("org_name", "");
    }

    public boolean sendSMSCodeToUser(String mobile, String orgName, SMSOpType type) throws AccountException {
        return mobile != null && !mobile.isEmpty();
    }

    public void sendSMSCodeToUser(String mobile, String orgName, SMSOpType type, String regionCode, String sessionId,
                                  String identifyCode, String tId) throws AccountException {
        if (!sendSMSCodeToUser(mobile, orgName, type)) {
            throw new AccountException("UC/INVALID_ARGUMENT", "a mobile is needed");
        }
    }

    /** A new session for SMS and e-mail requests. */
    public SessionResult getSession(int type) throws ResourceException {
        return new SessionResult(random(), random());
    }

    /** The reset mail is not sent anywhere; an address without "@" is refused. */
    public void resetPasswordByEmail(String email, String orgName, String sessionId, String sessionKey) throws ResourceException {
        if (email == null || email.indexOf('@') < 1 || sessionId == null) {
            throw new ResourceException(400, new ExtraErrorInfo("UC/EMAIL_INVALID", "invalid e-mail"));
        }
    }

    /** Signs in by mobile and SMS code; the stand-in sends no SMS, so any code is taken. */
    public void smsLogin(String mobile, String smsCode, String orgName, LoginCallback callback) {
        CurrentUser user = smsCode == null || smsCode.isEmpty() ? null : login(mobile, smsCode);
        if (user == null) {
            callback.onFailed(new AccountException("UC/ACCOUNT_NOT_EXIST", "no such account"));
        } else {
            callback.onSuccess(user);
        }
    }

    /** No picture codes are made here. */
    public Captcha getCaptcha(String appId) throws ResourceException {
        throw new ResourceException(404, new ExtraErrorInfo("UC/CAPTCHA_NOT_AVAILABLE", "no picture codes"));
    }

    public void checkCaptcha(String appId, String tId, String code) throws ResourceException {
        throw new ResourceException(400, new ExtraErrorInfo("UC/CAPTCHA_EXPIRE", "no picture codes"));
    }

    /** The stand-in's clock is the client's: nothing to correct. */
    public void updateServerTime() throws AccountException {
    }

    /** Gives the signed-in account a fresh token; refused when nobody is signed in. */
    public synchronized void refreshToken() throws AccountException {
        if (getCurrentUser() == null) {
            throw new AccountException("UC/AUTH_INVALID_TOKEN", "nobody is signed in");
        }
        prefs().edit().putString("token", random()).putString("mac_key", random()).apply();
    }

    private static String random() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
