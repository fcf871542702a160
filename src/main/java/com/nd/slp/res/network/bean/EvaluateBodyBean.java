/*
 * Plain serializable holder for an evaluation body. It carries an evaluation type, a target and
 * its owner, a free-form extend_data string and a list of sub-items. Each getter and setter reads
 * or replaces its field directly, with no checks. Every field starts null, so callers must handle
 * an unset items list.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateBodyBean implements Serializable {

    private String evaluate_type;
    private String target;
    private String target_owner;
    /**
     * Stored as a raw string; nothing in this class parses or checks it.
     */
    private String extend_data;
    private List<EvaluateSubItemBean> items;

    public EvaluateBodyBean() {
    }

    public String getEvaluate_type() {
        return evaluate_type;
    }

    public void setEvaluate_type(String evaluate_type) {
        this.evaluate_type = evaluate_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget_owner() {
        return target_owner;
    }

    public void setTarget_owner(String target_owner) {
        this.target_owner = target_owner;
    }

    public String getExtend_data() {
        return extend_data;
    }

    public void setExtend_data(String extend_data) {
        this.extend_data = extend_data;
    }

    public List<EvaluateSubItemBean> getItems() {
        return items;
    }

    public void setItems(List<EvaluateSubItemBean> items) {
        this.items = items;
    }
}
