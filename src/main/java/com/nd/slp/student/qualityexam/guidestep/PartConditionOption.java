/*
 * One selectable condition, a code with two title strings, held in the option lists of
 * ConditionGuideStep and TestGuideStep. Since equals and hashCode are not overridden, list lookups
 * such as contains or remove match only the same instance.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * Title:部分考试条件备选类
 * Description:
 */
public class PartConditionOption implements Serializable {

    private String code;
    private String select_title;
    private String options_title;

    public PartConditionOption() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSelect_title() {
        return select_title;
    }

    public void setSelect_title(String select_title) {
        this.select_title = select_title;
    }

    public String getOptions_title() {
        return options_title;
    }

    public void setOptions_title(String options_title) {
        this.options_title = options_title;
    }
}
