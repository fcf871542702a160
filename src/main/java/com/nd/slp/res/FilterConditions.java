/*
 * Holds one set of resource-list filter choices: a non-grade category, the course, resource
 * origin, asset type, education period, and a nested knowledge and quota condition. Every field
 * starts non-null, with noCourseType set to "NONE" and the rest set to empty strings, so readers
 * can compare values without null checks unless a setter stores null. The whole object, including
 * the nested condition, is Serializable. clone makes a shallow copy, so the original and the copy
 * share one KnowledgeCondition until setKnowledge replaces it on one of them.
 */
package com.nd.slp.res;

import java.io.Serializable;

public class FilterConditions implements Serializable, Cloneable {
    private String noCourseType = "NONE"; // 非年级学科类别
    private String courseCode = ""; // 当前学科
    private String resOrigin = ""; // 资源来源
    private String assetType = ""; // 资源类型
    private String eduPeriod = ""; // 学段
    /**
     * Built eagerly so getKnowledge never returns null unless setKnowledge is passed null.
     */
    private KnowledgeCondition knowledge = new KnowledgeCondition(); // 知识点

    public String getNoCourseType() {
        return noCourseType;
    }

    public void setNoCourseType(String noCourseType) {
        this.noCourseType = noCourseType;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getResOrigin() {
        return resOrigin;
    }

    public void setResOrigin(String resOrigin) {
        this.resOrigin = resOrigin;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getEduPeriod() {
        return eduPeriod;
    }

    public void setEduPeriod(String eduPeriod) {
        this.eduPeriod = eduPeriod;
    }

    public KnowledgeCondition getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KnowledgeCondition knowledge) {
        this.knowledge = knowledge;
    }

    @Override
    public FilterConditions clone() {
        FilterConditions cloneCondition = null;
        try {
            // Copies field references only; the Strings cannot change, but the KnowledgeCondition
            // object is shared with the original. The class implements Cloneable, so the catch
            // should not run, and if it did this method would return null.
            cloneCondition = (FilterConditions) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneCondition;
    }

    /**
     * Its fields are Strings and it implements Serializable, so it serializes together with the
     * outer object.
     */
    public static class KnowledgeCondition implements Serializable {
        private String knowledgeCode;
        private String knowledgeName;
        private String quotaCode;
        private String quotaBizCode;
        private String quotaName;

        public KnowledgeCondition() {
            knowledgeCode = "";
            knowledgeName = "";
            quotaCode = "";
            quotaBizCode = "";
            quotaName = "";
        }

        /**
         * Unlike the no-argument constructor, this one leaves quotaBizCode null, and it stores the
         * four given values as they are, null included.
         */
        public KnowledgeCondition(String knowledgeCode, String knowledgeName, String quotaCode, String quotaName) {
            this.knowledgeCode = knowledgeCode;
            this.knowledgeName = knowledgeName;
            this.quotaCode = quotaCode;
            this.quotaName = quotaName;
        }

        public String getQuotaBizCode() {
            return quotaBizCode;
        }

        public void setQuotaBizCode(String quotaBizCode) {
            this.quotaBizCode = quotaBizCode;
        }

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public String getQuotaCode() {
            return quotaCode;
        }

        public void setQuotaCode(String quotaCode) {
            this.quotaCode = quotaCode;
        }

        public String getQuotaName() {
            return quotaName;
        }

        public void setQuotaName(String quotaName) {
            this.quotaName = quotaName;
        }
    }
}
