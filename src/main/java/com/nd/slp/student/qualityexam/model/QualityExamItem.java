/*
 * Plain public-field holder pairing an exam id with its title.
 */
package com.nd.slp.student.qualityexam.model;

public class QualityExamItem {
    public String examId;
    public String title;

    public QualityExamItem() {
    }
}
