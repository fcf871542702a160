/*
 * Holds image answers split by sub-question: a type tag that defaults to TYPE and a list of
 * SubDataItem. Each item pairs a sub-question label with its own list of
 * ExamAnswerAttachmentDataItemBean, the same item type that ExamAnswerAttachmentComplexBean
 * carries at top level.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamAnswerAttachmentSubBean implements Serializable
{
    /**
     * Differs from ExamAnswerAttachmentComplexBean.TYPE, so the two classes start with different
     * type tags.
     */
    public static final String TYPE = "cs_sub_image";

    /* 固定值，表示答案为子题图片场景 */
    private String type = TYPE;
    /**
     * Null until setData is called.
     */
    private List<SubDataItem> data;

    /**
     * Static nested, so it can be built without an outer instance; it implements Serializable
     * because Java serialization of the outer list needs each element to be serializable.
     */
    public static class SubDataItem implements Serializable
    {
        /* 标示当前为第几小题，如"1" */
        private String q;

        /* 与 ExamAnswerAttachmentComplexBean 的 data 作用一致 */
        private List<ExamAnswerAttachmentDataItemBean> sub_data;

        public String getQ() {
            return q;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public List<ExamAnswerAttachmentDataItemBean> getSub_data() {
            return sub_data;
        }

        public void setSub_data(List<ExamAnswerAttachmentDataItemBean> sub_data) {
            this.sub_data = sub_data;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SubDataItem> getData() {
        return data;
    }

    public void setData(List<SubDataItem> data) {
        this.data = data;
    }
}
