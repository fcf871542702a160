package com.nd.sdp.slp.sdk.network.bean;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 修改密码响应
 *
 */
@Deprecated
public class UserUpdatePwdBean {

    /**
     * Defaults to 0 when it is never set.
     */
    private int modify_count;

    public UserUpdatePwdBean() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getModify_count() {
        return modify_count;
    }

    public void setModify_count(int modify_count) {
        this.modify_count = modify_count;
    }
}
