/*
 * Looks up account User records by uid and turns them into display names. getUserFromUc picks a
 * guest-mode path, which builds a User from a local guest-name table, or the account path, which
 * tries the database and then the network. getUserFromUcMemCache reads only the memory cache.
 * Exceptions are caught and printed, so callers get null, or a uid-named guest user, instead of an
 * exception.
 */
package com.nd.sdp.android.commentui.business;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.pagesdk.dao.GuestUserDao;
import com.nd.sdp.android.commentui.GlobalSetting;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.frame.exception.DaoException;

import utils.LogUtils;

public class UserExt {
	public static final String REALM = "uc.sdp.nd";

    private static final String TAG = "UserExt";

    public UserExt() {
    }

    /**
     * get user from local db or the network
     * 
     * @param uid uid
     * 
     * @param force not use local cache
     *            
     * @return UCUser info
     */
    public static User getUserFromUc(long uid, boolean force) {
		User user = null;
		if (GlobalSetting.isGuestMode()) {
			user = new User();
			user.setUid(uid);
			try {
				GuestUserDao dao = new GuestUserDao("");
				String name = dao.getUserName(uid);
				user.setNickName(name);
			} catch (DaoException e) {
				e.printStackTrace();
				// In guest mode, a failed lookup falls back to the uid's decimal text as the
				// nickname, for example 1024 becomes "1024".
				user.setNickName(String.valueOf(uid));
			}
		} else {
			try {
				// force skips the database read. A database miss, which returns null, also falls
				// through to the network lookup below.
				if (force == false) {
					user = UCUserCacheManager.getInstance().userInfoFromDBWithUid(uid);
				}
				if (user == null) {
					user = UCUserCacheManager.getInstance().userInfoFromNetSyncWithUid(uid);
				}
			} catch (DaoException e) {
				// If either lookup throws, user keeps its value at that point, so a failure in the
				// first step returns null.
				e.printStackTrace();
			}
		}
		return user;
	}

    /**
     * get user from the memory cache
     *
     * @param uid
     * @return ucuser
     */
    public static User getUserFromUcMemCache(long uid) {
		User user = null;
		try {
			user = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG, "getUserFromUcMemCache uid=" + uid + ", Exception=" + e.getMessage());
		}
		return user;
	}

	public static String getNickName(User user) {
		return UserHelper.getUserDisplayName(user);
	}
	/**
	 * @param uid
	 * @return 用户显示名
	 *         先从内存中取，以便显示快一点，等异步全部取到内存后就好了
	 */
	public static String getNickNameFromUcMemCache(long uid) {

		// On a memory-cache miss, user is null and is passed on to getNickName unchanged.
		User user = getUserFromUcMemCache(uid);
		return getNickName(user);
	}
}
