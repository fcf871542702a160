/*
 * Serializable item with an id, a name and a creation date, read and written through plain
 * accessors.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class TermEvaluationItemBean implements Serializable {
    private String name;
    /**
     * Kept as an unparsed string, so sorting or formatting by date needs parsing first.
     */
    private String create_date;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
