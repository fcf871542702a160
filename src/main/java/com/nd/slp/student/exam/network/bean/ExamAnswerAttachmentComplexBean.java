/*
 * Holds an image answer attachment: a type tag that defaults to TYPE and a list of data items.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamAnswerAttachmentComplexBean implements Serializable
{
    /**
     * Default for the type field; setType can replace it with any string.
     */
    public static final String TYPE = "cs_image";

    /* 固定值，表示答案为图片场景 */
    private String type = TYPE;
    /**
     * Stays null until setData is called, because no default list is created.
     */
    private List<ExamAnswerAttachmentDataItemBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ExamAnswerAttachmentDataItemBean> getData() {
        return data;
    }

    public void setData(List<ExamAnswerAttachmentDataItemBean> data) {
        this.data = data;
    }
}
