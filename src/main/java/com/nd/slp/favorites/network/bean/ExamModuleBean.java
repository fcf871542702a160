/*
 * Code and name are set only by the constructor and have no setters, so a module does not change
 * after it is built.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;

/**
 * A module of the quality evaluation exams: its code and name.
 */
public class ExamModuleBean implements Serializable {
    private String code;
    private String name;

    public ExamModuleBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
