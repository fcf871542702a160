/*
 * Public-field question entry holding a name, its index and a mark flag.
 */
package com.nd.slp.student.qualityexam.model;

/**
 * 题目model
 */

public class QuestionItemModel {

    public String name;
    public int index;
    public boolean isMark;

    public QuestionItemModel() {
    }
}
