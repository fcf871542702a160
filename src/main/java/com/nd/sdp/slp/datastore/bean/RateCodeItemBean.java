/*
 * A node in a course's mastery tree: code, display title, uts_status, knowledge type, validity,
 * and nested children. UtsRateStore copies each node into a flat list without its children.
 */
package com.nd.sdp.slp.datastore.bean;

import java.util.List;

public class RateCodeItemBean {

    private String title;

    private String code;

    /**
     * Grouping key in UtsRateStore; a null or empty value is filed under EMPTY_UTS_CODE.
     */
    private String uts_status;

    private  String knowledge_type;

    private  String validity;

    /**
     * Nested nodes, which may be null at any level; flattening visits them right after their
     * parent.
     */
    private List<RateCodeItemBean> children;


    public String getKnowledge_type() {
        return knowledge_type;
    }

    public void setKnowledge_type(String knowledge_type) {
        this.knowledge_type = knowledge_type;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public RateCodeItemBean(){
    }
    public RateCodeItemBean(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUts_status() {
        return uts_status;
    }

    public void setUts_status(String uts_status) {
        this.uts_status = uts_status;
    }

    public List<RateCodeItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<RateCodeItemBean> children) {
        this.children = children;
    }
}
