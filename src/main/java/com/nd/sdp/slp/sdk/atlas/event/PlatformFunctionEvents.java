/*
 * Supplies the three-element {event id, prop_menu, label} arrays consumed by
 * SlpAtlas.platformFunctionEvent, grouped into a Student and a Teacher holder. Both nested classes
 * have the same private builder and differ only in the event id they put first, event_fun_student
 * or event_fun_teacher. Every public getter returns a freshly built array holding one fixed label,
 * so the label text is the only thing that tells one menu entry from another. The classes are used
 * statically and hold no state.
 */
package com.nd.sdp.slp.sdk.atlas.event;

public class PlatformFunctionEvents {

    /**
     * KEY,不可变
     */
    public static final String PROP_MENU = "prop_menu";

    /**
     * Several labels here also appear in Teacher, and only element 0 tells the two apart:
     * getWoDe_ShouCangJia yields the same label with event_fun_student here and event_fun_teacher
     * there.
     */
    public static class Student {

        /**
         * Element 1 uses the shared PROP_MENU constant, so the key stays the same for both roles;
         * element 0 is a literal, not taken from PlatformFunctionEnum.
         */
        private static String[] getPropMenuEntity(String value) {
            return new String[]{"event_fun_student", PROP_MENU, value};
        }

        public static String[] getShouYe_ImLiaoTian() {
            return getPropMenuEntity("首页-IM聊天");
        }

        public static String[] getShouYe_HuDongXueBan() {
            return getPropMenuEntity("首页-互动学伴");
        }

        public static String[] getShouYe_WenDaZhongXin() {
            return getPropMenuEntity("首页-问答中心");
        }

        public static String[] getZhenDuan_XueQiZongCe() {
            return getPropMenuEntity("诊断-学期总测");
        }

        public static String[] getZhenDuan_DanYuanWeiCe() {
            return getPropMenuEntity("诊断-单元微测");
        }

        public static String[] getZhenDuan_RiChangCePing() {
            return getPropMenuEntity("诊断-日常测评");
        }

        public static String[] getZhenDuan_SuZhiCePing() {
            return getPropMenuEntity("诊断-素质测评");
        }

        public static String[] getFenXi_ZhiShiDiTu() {
            return getPropMenuEntity("分析-知识地图");
        }

        public static String[] getFenXi_ChaYouJianDuan() {
            return getPropMenuEntity("分析-查优鉴短");
        }

        public static String[] getFenXi_BaoGaoFenXi() {
            return getPropMenuEntity("分析-报告分析");
        }

        public static String[] getShuangShi_ShuangShi() {
            return getPropMenuEntity("双师-双师");
        }

        public static String[] getWoDe_WoDeYunPan() {
            return getPropMenuEntity("我的-我的云盘");
        }

        public static String[] getWoDe_ShouCangJia() {
            return getPropMenuEntity("我的-收藏夹");
        }

        public static String[] getWoDe_YuYueJiLu() {
            return getPropMenuEntity("我的-预约记录");
        }

        public static String[] getWoDe_WoDeZuJi() {
            return getPropMenuEntity("我的-我的足迹");
        }

        public static String[] getWoDe_DiaoChaWenJuan(){
            return getPropMenuEntity("我的-调查问卷");
        }

        public static String[] getZiYuanZhongXin_ZiYuanZhongXin() {
            return getPropMenuEntity("资源中心-资源中心");
        }

    }

    /**
     * Built like Student's entries but with event_fun_teacher first; the getters differ from
     * Student's set, so not every Student menu has a Teacher counterpart.
     */
    public static class Teacher {

        /**
         * Returns a new array on each call; passing it to SlpAtlas.platformFunctionEvent yields
         * the custom event event_fun_teacher with the single property prop_menu set to the label.
         */
        private static String[] getPropMenuEntity(String value) {
            return new String[]{"event_fun_teacher", PROP_MENU, value};
        }

        public static String[] getShouYe_ImLiaoTian() {
            return getPropMenuEntity("首页-IM聊天");
        }

        public static String[] getShouYe_WenDaZhongXin() {
            return getPropMenuEntity("首页-问答中心");
        }

        public static String[] getShouYe_PiYue() {
            return getPropMenuEntity("首页-批阅");
        }

        public static String[] getShouYe_DuXueJianCha() {
            return getPropMenuEntity("首页-督学检查");
        }

        public static String[] getPiYue_XueQiZongCe() {
            return getPropMenuEntity("批阅-学期总测");
        }

        public static String[] getPiYue_DanYuanWeiCe() {
            return getPropMenuEntity("批阅-单元微测");
        }

        public static String[] getPiYue_RiChangCePing() {
            return getPropMenuEntity("批阅-日常测评");
        }

        public static String[] getPiYue_SuiJiPiYue() {
            return getPropMenuEntity("批阅-随机批阅");
        }

        public static String[] getFenXi_ZhiShiDiTu() {
            return getPropMenuEntity("分析-知识地图");
        }

        public static String[] getFenXi_NengLiSuYang() {
            return getPropMenuEntity("分析-能力素养");
        }

        public static String[] getFenXi_DuXueJianCha() {
            return getPropMenuEntity("分析-督学检查");

        }

        public static String[] getShuangShi_ShuangShiWeiKe() {
            return getPropMenuEntity("双师-双师微课");
        }

        public static String[] getWoDe_ShouCangJia() {
            return getPropMenuEntity("我的-收藏夹");
        }

        public static String[] getZiYuanZhongXin_ZiYuanZhongXin() {
            return getPropMenuEntity("资源中心-资源中心");
        }
    }
}
