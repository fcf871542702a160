package com.nd.smartcan.accountclient.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (sign-in service): an account.
 */
public class User {
    private long uid;
    private String nickName;
    private String nickNameShort;
    private String mobile;
    private String email;
    private int isbindMobile;
    private int isbindEmail;
    private final Map<String, Object> orgExInfo = new HashMap<String, Object>();
    private final Map<String, Object> realmExInfo = new HashMap<String, Object>();

    public User() {
    }

    public User(long uid) {
        this.uid = uid;
    }

    /** The user as this device knows it (the signed-in account), or null. */
    public static User getUserInfoFromCache(long uid) {
        com.nd.smartcan.accountclient.CurrentUser current = com.nd.smartcan.accountclient.UCManager.getInstance().getCurrentUser();
        return current != null && current.getUser().getUid() == uid ? current.getUser() : null;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickNameShort(String nickNameShort) {
        this.nickNameShort = nickNameShort;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsbindMobile(int isbindMobile) {
        this.isbindMobile = isbindMobile;
    }

    public void setIsbindEmail(int isbindEmail) {
        this.isbindEmail = isbindEmail;
    }

    public Map<String, Object> getOrgExInfo() {
        return orgExInfo;
    }

    public Map<String, Object> getRealmExInfo() {
        return realmExInfo;
    }
}
