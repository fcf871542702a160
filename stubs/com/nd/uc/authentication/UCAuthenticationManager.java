package com.nd.uc.authentication;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.uc.authentication.model.LoginResult;

/**
 * Stand-in (maker's authentication service): the login of the signed-in account, as the sign-in
 * stand-in keeps it. Logins are ordinary (scene 0).
 */
public class UCAuthenticationManager {
    private static final UCAuthenticationManager INSTANCE = new UCAuthenticationManager();

    /** The account signed in. */
    public static class Account {
        private final long accountId;

        Account(long accountId) {
            this.accountId = accountId;
        }

        public long getAccountId() {
            return accountId;
        }
    }

    public static UCAuthenticationManager getInstance() {
        return INSTANCE;
    }

    /** The current login, or null when nobody is signed in. */
    public LoginResult getLoginResult(int type) {
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        LoginResult result = new LoginResult();
        result.setUid(String.valueOf(user.getUser().getUid()));
        result.setAccessToken(user.getMacToken().getAccessToken());
        result.setMacKey(user.getMacToken().getMacKey());
        result.setMacAlgorithm(user.getMacToken().getMacAlgorithm());
        return result;
    }

    public Account getCurrentAccount() {
        return new Account(UCManager.getInstance().getCurrentUserId());
    }

    /** The stand-in keeps its own token: a new login result changes nothing. */
    public void convertLoginResultToCurUser(LoginResult loginResult) {
    }

    public int getUcLoginScene() {
        return 0;
    }
}
