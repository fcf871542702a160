/*
 * Serializable holder for a code item: a string code, a display name and an integer type, written
 * and read through plain accessors.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class CommonCodeItemWrapBean implements Serializable {
    private String code;
    private String name;
    /**
     * A primitive, so it reads as 0 until set.
     */
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
