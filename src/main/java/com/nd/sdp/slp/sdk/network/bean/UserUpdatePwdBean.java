/*
 * Response to a password change, carrying a modify count that reads 0 when never set.
 */
package com.nd.sdp.slp.sdk.network.bean;

/**
 * 修改密码响应
 *
 */
@Deprecated
public class UserUpdatePwdBean {

    private int modify_count;

    public UserUpdatePwdBean() {
    }

    public int getModify_count() {
        return modify_count;
    }

    public void setModify_count(int modify_count) {
        this.modify_count = modify_count;
    }
}
