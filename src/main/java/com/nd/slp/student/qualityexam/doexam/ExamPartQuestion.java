/*
 * Carries only the id of one question in an exam part, and is serializable along with its part.
 */
package com.nd.slp.student.qualityexam.doexam;

import java.io.Serializable;

public class ExamPartQuestion implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
