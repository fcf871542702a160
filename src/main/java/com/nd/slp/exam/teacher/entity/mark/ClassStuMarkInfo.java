/*
 * Carries one class id with that class's per-student marking records, bound to JSON through
 * snake_case accessors; unknown JSON keys are skipped rather than failing deserialization.
 */
package com.nd.slp.exam.teacher.entity.mark;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassStuMarkInfo implements Serializable{
    private String class_id;
    /**
     * Entries are typed as the base record, so fields that only subclasses add are present only on
     * those objects; the list is null when the key is absent.
     */
    private List<BaseStuMarkInfo> student_exam_datas;

    public ClassStuMarkInfo() {
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public List<BaseStuMarkInfo> getStudent_exam_datas() {
        return student_exam_datas;
    }

    public void setStudent_exam_datas(List<BaseStuMarkInfo> student_exam_datas) {
        this.student_exam_datas = student_exam_datas;
    }
}
