/*
 * Serializable wrapper around a list of class entries. The classes field has package-private
 * access, so code in the same package can read or replace it without the getter.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

public class ResClassBean implements Serializable {
    List<ResClassItemBean> classes;

    public ResClassBean() {
    }

    public List<ResClassItemBean> getClasses() {
        return classes;
    }

    public void setClasses(List<ResClassItemBean> classes) {
        this.classes = classes;
    }
}
