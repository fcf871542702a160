/*
 * Static helpers that connect the authentication login state to the organization manager. They
 * look up the logged-in account's organization paths, select the business user and node, fetch
 * associated user ids, and build extra fields for an org login request. Fetched associated ids are
 * written both to the current user's list and to preferences as a comma string. The two name
 * helpers split an account string at its last '@' when no '.' follows it. Each method reads the
 * singletons at call time and keeps no state of its own.
 */
package com.nd.sdp.uc.auth;

import android.text.TextUtils;

import com.nd.sdp.uc.utils.PreferencesConfig;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.commons.util.language.CollectionUtils;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.util.AppContextUtils;
import com.nd.social3.org.NodeInfo;
import com.nd.social3.org.NodePath;
import com.nd.social3.org.Org;
import com.nd.social3.org.OrgException;
import com.nd.uc.authentication.UCAuthenticationManager;
import com.nd.uc.authentication.model.LoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgUtil {
    private static final String TAG = "OrgUtil";

    private static final char DOT = '.';
    private static final char SEPARATOR_ACCOUNT = '@';

    /**
     * 获取用户所属机构路径
     *
     * @return List<NodePath>
     * @throws OrgException             OrgException
     * @throws IllegalArgumentException LoginResult为空
     */
    public static List<NodePath> getUserNodePath() throws OrgException, DaoException, IllegalArgumentException {
        LoginResult loginResult = UCAuthenticationManager.getInstance().getLoginResult(1);
        if (loginResult == null) {
            throw new IllegalArgumentException("LoginResult can not be null now!");
        }

        // Long.parseLong throws an unchecked NumberFormatException if the account id is null or
        // not numeric.
        return Org.getIOrgManager().getParentNodePaths(Long.parseLong(loginResult.getAccountId()));
    }

    /**
     * 设置默认当前登录的用户Id
     *
     * @param userId 机构登录的UserId
     * @param nodeId 机构NodeId
     * @throws OrgException Org异常
     */
    public static void setOrgUserId(long userId, long nodeId) throws OrgException {
        Org.getIOrgManager().setBizSelected("com.nd.sdp.uc_component", userId, nodeId);
    }

    /**
     * 获取最后一级组织ID
     *
     * @param nodePath,到root的层级路径
     * @return 最后一级组织ID
     */
    public static long getLastOrgNodeId(NodePath nodePath) {
        // Stays 0 when the path is null or empty, or when it contains no node of type "ORG".
        long result = 0;
        if (null != nodePath
                && null != nodePath.getPath() && !nodePath.getPath().isEmpty()) {
            List<NodeInfo> nodeInfos = nodePath.getPath();
            // The scan runs from index 0 and stops at the first ORG node, so for a path [ORG 10,
            // ORG 20] the result is 10.
            for (int i = 0; i < nodePath.getPath().size(); i++) {

                NodeInfo nodeInfo = nodeInfos.get(i);
                if ("ORG".equals(nodeInfo.getNodeType())) {
                    result = nodeInfo.getNodeId();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 通过机构接口获取关联用户信息
     */
    public static List<Long> getAssociateUsersFromOrg() throws ResourceException {
        long accountId = UCAuthenticationManager.getInstance().getCurrentAccount().getAccountId();
        List<Long> userIds;
        try {
            userIds = Org.getIOrgManager().getAccountUser(accountId);
        } catch (OrgException e) {
            // Org errors become a generic ResourceException, while DAO errors go through
            // convertResourceException instead.
            Logger.w(TAG, e.getMessage());
            throw AuthUtil.newResourceException();
        } catch (DaoException e) {
            Logger.w(TAG, e.getMessage());
            throw AuthUtil.convertResourceException(e);
        }

        // A null or empty result counts as a failure, so neither the current user nor the
        // preferences are changed.
        if (CollectionUtils.isEmpty(userIds)) {
            throw AuthUtil.newResourceException();
        }

        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        // Clears and refills the list that getAssociateUsers returns instead of replacing it, so
        // anyone holding that list sees the new ids.
        currentUser.getAssociateUsers().clear();
        currentUser.getAssociateUsers().addAll(userIds);

        PreferencesConfig pc = PreferencesConfig.getInstance(AppContextUtils.getContext());
        // Stored comma-joined, for example [5, 7] becomes "5,7"; UCOrgCurrentUser's constructor
        // parses this string back.
        pc.setUserItems(TextUtils.join(",", userIds));
        return userIds;
    }

    /**
     * A non-null moreInfo is changed in place and returned, and a null one is replaced by a new
     * map. Fields are added only in login scene 0.
     */
    public static Map<String, Object> addOrgLoginInfo(Map<String, Object> moreInfo, String orgCode, boolean isLoginOrgAccount) {
        int ucLoginScene = UCAuthenticationManager.getInstance().getUcLoginScene();
        Map<String, Object> retMoreInfo;
        if (moreInfo == null) {
            retMoreInfo = new HashMap<>();
        } else {
            retMoreInfo = moreInfo;
        }
        // Org login applies when the caller asks for it or when the login page config sets
        // "is_org_login".
        if (ucLoginScene == 0
                && (isLoginOrgAccount || UcComponentUtils.getLoginPageConfig().getPropertyBool("is_org_login", false))) {
            retMoreInfo.put("is_org_login", true);
            // An empty orgCode falls back to the configured org name. If both are empty, no
            // "org_code" is added.
            orgCode = TextUtils.isEmpty(orgCode) ? UcComponentUtils.getPropertyOrgName() : orgCode;
            if (!TextUtils.isEmpty(orgCode)) {
                retMoreInfo.put("org_code", orgCode);
            }
            String nodeIdStr = UcComponentUtils.getProperty("org_node_id", "");
            // A missing or non-numeric "org_node_id" parses to -1, and only ids of 1 or more are
            // sent.
            long nodeId = StringUtils.parseStringToLong(nodeIdStr, -1);
            if (nodeId >= 1) {
                retMoreInfo.put("node_id", nodeId);
            }
        }
        return retMoreInfo;
    }

    public static String getLoginName(String userName) {
        String retName = userName;
        if (!TextUtils.isEmpty(userName)) {
            int indexAt = userName.lastIndexOf(SEPARATOR_ACCOUNT);
            if(indexAt < 1)
            {
                return retName;
            }
            int indexDot = userName.lastIndexOf(DOT);
            if (indexAt > indexDot) {
                retName = userName.substring(0, indexAt);
            }
        }
        return retName;
    }

    /**
     * The counterpart of getLoginName: it returns the text after the last '@' under the same
     * conditions, so "a.b@org" gives "org". In every other case it returns orgCodeInput, including
     * when userName is empty.
     */
    public static String getOrgCode(String userName, String orgCodeInput) {
        String retOrgCode = orgCodeInput;
        if (!TextUtils.isEmpty(userName)) {
            int indexAt = userName.lastIndexOf(SEPARATOR_ACCOUNT);
            if(indexAt < 1)
            {
                return retOrgCode;
            }
            int indexDot = userName.lastIndexOf(DOT);
            if (indexAt > indexDot) {
                retOrgCode = userName.substring(indexAt + 1, userName.length());
            }
        }
        return retOrgCode;
    }
}
