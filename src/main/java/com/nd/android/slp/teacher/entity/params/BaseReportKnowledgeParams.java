/*
 * Knowledge-point parameters for a report: it adds one exam_id string to the inherited fields, and
 * Jackson skips unknown JSON keys when binding it.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 报告中的知识点参数.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseReportKnowledgeParams extends BaseKnowledgeParams implements Serializable {
    private String exam_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }
}
