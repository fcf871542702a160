package com.nd.social3.org;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in (maker's organisation service): the organisation is the signed-in account alone; each
 * operation works on it and refuses when nobody is signed in.
 */
public class Org {
    private static final IOrgManager MANAGER = new IOrgManager() {
        private CurrentUser current() throws OrgException {
            CurrentUser user = UCManager.getInstance().getCurrentUser();
            if (user == null) {
                throw new OrgException("not signed in");
            }
            return user;
        }

        @Override
        public long getBizUid(String componentId) throws OrgException {
            return current().getUser().getUid();
        }

        @Override
        public void setBizSelected(String componentId, long userId, long nodeId) throws OrgException {
            if (userId != getBizUid(componentId)) {
                throw new OrgException("no such user in the organisation");
            }
        }

        @Override
        public UserInfo getUserInfoFromNet(long uid) throws OrgException, DaoException {
            if (uid != getBizUid(null)) {
                throw new DaoException(404, "no such user");
            }
            return new UserInfo(current().getUser());
        }

        @Override
        public String getThirdAccounts() throws OrgException {
            current();
            return "[]";
        }

        @Override
        public void updateMobile(String mobile, String smsToken, String captcha) throws OrgException, ResourceException {
            current().getUser().setMobile(mobile);
        }

        @Override
        public void updateEmail(int type, String email, String code) throws OrgException {
            current().getUser().setEmail(email);
        }

        @Override
        public void unbindEmail() throws OrgException {
            current().getUser().setEmail(null);
        }

        @Override
        public LoginResult updatePassword(String oldPwd, String newPwd) throws OrgException, ResourceException {
            CurrentUser user = current();
            return new LoginResult(user.getUser().getUid(), user.getMacToken().getAccessToken(), user.getMacToken().getMacKey(),
                    user.getMacToken().getMacAlgorithm(), "", "", String.valueOf(System.currentTimeMillis()));
        }

        @Override
        public List<NodePath> getParentNodePaths(long accountId) throws OrgException, DaoException {
            current();
            return new ArrayList<NodePath>();
        }

        @Override
        public List<Long> getAccountUser(long accountId) throws OrgException, DaoException {
            return new ArrayList<Long>(Collections.singletonList(getBizUid(null)));
        }
    };

    public static IOrgManager getIOrgManager() {
        return MANAGER;
    }
}
