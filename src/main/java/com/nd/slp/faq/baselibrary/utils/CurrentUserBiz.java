/*
 * Reads the logged-in user's id and name from UserInfoBiz and falls back to -1 or null when any
 * step of the lookup returns null.
 */
package com.nd.slp.faq.baselibrary.utils;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;

public class CurrentUserBiz {

    public static long getCurrentUid(){
        long uid = -1;

        try {
            // Only NullPointerException is caught; an id that is not numeric makes Long.parseLong
            // throw NumberFormatException.
            uid = Long.parseLong(UserInfoBiz.getInstance().getUserInfo().getId());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return uid;
    }

    /**
     * 获取当前用户名称
     */
    @Deprecated
    public static String getCurrentUserName(){
        String userName = null;
        try {
            userName = UserInfoBiz.getInstance().getUserInfo().getReal_name();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return userName;
    }

	/**
	 * 获取当前浏览者与指定用户是否属于同一人
	 */
	public static boolean isSelf(long uid){
		// With no user info the current id is -1, so isSelf(-1) returns true.
		return  getCurrentUid() == uid;
	}
}
