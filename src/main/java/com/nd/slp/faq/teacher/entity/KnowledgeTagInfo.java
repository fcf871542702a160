/*
 * Pairs a knowledge_code with an answer_id and implements Serializable, so the tag lists inside
 * the Serializable question and answer records can be serialized with them; AnswerPostInfo also
 * uses it for its tags.
 */
package com.nd.slp.faq.teacher.entity;

import java.io.Serializable;

/**
 * 知识点标签
 */

public class KnowledgeTagInfo implements Serializable {
    private String knowledge_code; //知识点编码
    private String answer_id;//回答ID

    public KnowledgeTagInfo() {
    }

    public String getKnowledge_code() {
        return knowledge_code;
    }

    public void setKnowledge_code(String knowledge_code) {
        this.knowledge_code = knowledge_code;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
