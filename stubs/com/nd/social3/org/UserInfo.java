package com.nd.social3.org;

import com.nd.smartcan.accountclient.core.User;

/**
 * Stand-in (maker's organisation service): a user's organisation record, here made from the
 * signed-in account (the fields the account does not hold are empty).
 */
public class UserInfo {
    private final User user;

    public UserInfo(User user) {
        this.user = user;
    }

    public String getNickName() { return user.getNickName(); }

    public String getNicknamePy() { return ""; }

    public String getRealName() { return user.getNickName(); }

    public String getRealNamePy() { return ""; }

    public String getRealNamePinyin() { return ""; }

    public String getOrgUserCode() { return String.valueOf(user.getUid()); }

    public String getCountryCode() { return ""; }

    public String getGender() { return ""; }

    public String getPassport() { return ""; }

    public String getIdCard() { return ""; }

    public String getBirthday() { return ""; }

    public String getMobile() { return user.getMobile(); }

    public String getEmail() { return ""; }

    public int getMobileStatus() { return user.getMobile() == null ? 0 : 1; }

    public int getEmailStatus() { return 0; }
}
