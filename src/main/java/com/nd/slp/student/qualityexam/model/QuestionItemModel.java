package com.nd.slp.student.qualityexam.model;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 题目model
 */

public class QuestionItemModel {

    /**
     * Public fields; name starts null, index at 0 and isMark false until assigned.
     */
    public String name;
    public int index;
    public boolean isMark;

    public QuestionItemModel() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
