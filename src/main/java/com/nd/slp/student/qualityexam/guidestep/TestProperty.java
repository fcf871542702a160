/*
 * Payload of a TestGuideStep with two on/off switches, enable_question_switch and enable_sign,
 * both false until set; this class only stores them and nothing here acts on them.
 */
package com.nd.slp.student.qualityexam.guidestep;

import java.io.Serializable;

/**
 * <pre>
 * Title:考试属性
 * Description:
 * </pre>
 *
 */
public class TestProperty  implements Serializable{
    private boolean enable_question_switch;
    private boolean enable_sign;

    public TestProperty() {
    }

    public boolean isEnable_question_switch() {
        return enable_question_switch;
    }

    public void setEnable_question_switch(boolean enable_question_switch) {
        this.enable_question_switch = enable_question_switch;
    }

    public boolean isEnable_sign() {
        return enable_sign;
    }

    public void setEnable_sign(boolean enable_sign) {
        this.enable_sign = enable_sign;
    }
}
