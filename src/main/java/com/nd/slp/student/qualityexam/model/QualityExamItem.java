package com.nd.slp.student.qualityexam.model;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Public fields with no setters; examId and title stay null until assigned.
 */
public class QualityExamItem {
    public String examId;
    public String title;

    public QualityExamItem() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
