/*
 * Constants for the personal page module: the business type, an avatar-click message code, the VIP
 * center component address, a delay value and analytics event IDs.
 */
package com.nd.android.meui.business;

public class MeConst {
    /**业务类型 */
    public static final String BIZ_TYPE = "MYPAGE";
    /**
     * Message code for an avatar click on the home page.
     */
    public static final int MSG_HOMEPAGE_CLICK_AVATAR = 0x200;
    public static final String VIP_CENTER_URL = "cmp://com.nd.pbl.vip-component/vipcenter";
    public static final int DELAY_TIME = 200;

    //埋点事件ID
    public static final String ME_HOME = "social_me_home_page";// 个人中心首页
    public static final String ME_HOME_HEAD_PORTRAIT = "social_me_click_head_portrait";// 点击头像
    public static final String ME_HOME_GO_ITEM = "social_me_click_item"; // 点击导航项 子项点击
    // 二维码
    public static final String ME_QRCODE=  "social_me_qrcode_page";
    public static final String ME_QRCODE_SAVE = "social_me_qrcode_save";
    public static final String ME_QRCODE_RELAY = "social_me_qrcode_relay";

    /**
     * View event IDs, kept apart from the page event IDs above for the same two screens.
     */
    public static final String ME_HOME_PAGE = "social_me_home_view";//个人中心首页
    public static final String ME_QRCODE_PAGE= "social_me_qrcode_view";//个人二维码页面

    public MeConst() {
    }
}
