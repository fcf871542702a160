/*
 * Gives each constant an event id and turns a fixed menu label into the three-element array that
 * SlpAtlas.platformFunctionEvent expects, as in SlpAtlas.platformFunctionEvent(ctx,
 * STUDENT.getZhiShiDiTu()). Every public getter goes through getPropMenuEntity and differs only in
 * the label it passes, and the two constants differ only in element 0.
 */
package com.nd.sdp.slp.sdk.atlas.event;

@Deprecated
public enum PlatformFunctionEnum {

    STUDENT("event_fun_student"), TEACHER("event_fun_teacher");

    /**
     * Element 0 of every array this constant returns, set once by the constructor.
     */
    private String eventId;

    PlatformFunctionEnum(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers;
     * the layout is {event id, prop_menu key, label}, so TEACHER gives {event_fun_teacher,
     * prop_menu, label}.
     */
    private String[] getPropMenuEntity(String value) {
        return new String[]{eventId, "prop_menu", value};
    }

    public String[] getXueQiZongCe() {
        // The label is sent verbatim as the property value, so editing this text changes the value
        // sent.
        String prop = "在线诊断-学期总测";
        return getPropMenuEntity(prop);
    }

    public String[] getDanYuanWeiCe() {
        String prop = "在线诊断-单元微测";
        return getPropMenuEntity(prop);
    }

    public String[] getSuZhiCePing() {
        String prop = "在线诊断-素质测评";
        return getPropMenuEntity(prop);
    }

    public String[] getRiChangCePing() {
        String prop = "在线诊断-日常测评";
        return getPropMenuEntity(prop);
    }

    public String[] getZuoYeXiTong() {
        String prop = "在线诊断-作业系统";
        return getPropMenuEntity(prop);
    }

    public String[] getZhiShiDiTu() {
        String prop = "能力建模-知识地图";
        return getPropMenuEntity(prop);
    }

    public String[] getNengLiSuYang() {
        String prop = "能力建模-能力素养";
        return getPropMenuEntity(prop);
    }

    public String[] getXinLiJianMo() {
        String prop = "能力建模-心理建模";
        return getPropMenuEntity(prop);
    }

    public String[] getWenTiFaXian() {
        String prop = "查优鉴短-问题发现";
        return getPropMenuEntity(prop);
    }

    public String[] getYouShiFenXi() {
        String prop = "查优鉴短-优势分析";
        return getPropMenuEntity(prop);
    }

    public String[] getYouShiZengQiang() {
        String prop = "查优鉴短-优势增强";
        return getPropMenuEntity(prop);
    }

    public String[] getShuangShiFuWu() {
        String prop = "双师学伴-双师服务";
        return getPropMenuEntity(prop);
    }

    public String[] getHuDongXueBan() {
        String prop = "双师学伴-互动学办";
        return getPropMenuEntity(prop);
    }

    public String[] getWenDaZhongXin() {
        String prop = "双师学伴-问答中心";
        return getPropMenuEntity(prop);
    }

    public String[] getZiYuanZhongXin() {
        String prop = "资源中心-资源中心";
        return getPropMenuEntity(prop);
    }
}
