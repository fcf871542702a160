package com.nd.social3.org;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * Stand-in (maker's organisation service): the organisation operations the code calls.
 */
public interface IOrgManager {
    long getBizUid(String componentId) throws OrgException;

    void setBizSelected(String componentId, long userId, long nodeId) throws OrgException;

    UserInfo getUserInfoFromNet(long uid) throws OrgException, DaoException;

    String getThirdAccounts() throws OrgException;

    void updateMobile(String mobile, String smsToken, String captcha) throws OrgException, ResourceException;

    void updateEmail(int type, String email, String code) throws OrgException;

    void unbindEmail() throws OrgException;

    LoginResult updatePassword(String oldPwd, String newPwd) throws OrgException, ResourceException;

    List<NodePath> getParentNodePaths(long accountId) throws OrgException, DaoException;

    List<Long> getAccountUser(long accountId) throws OrgException, DaoException;
}
