/*
 * Serializable set of filter conditions: course code, education period, asset type, resource
 * origin, a no-course-type value, and a nested KnowledgeCondition. That nested condition names a
 * knowledge point and a quota by code, business code and name. Every value is a string stored as
 * given; nothing here validates the values or links the knowledge fields to the other conditions.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class FilterConditions implements Serializable {
    /**
     * Null until set, so callers must check before reading its codes.
     */
    private KnowledgeCondition knowledge;
    private String noCourseType;
    private String eduPeriod;
    private String assetType;
    private String courseCode;
    private String resOrigin;

    public KnowledgeCondition getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KnowledgeCondition knowledge) {
        this.knowledge = knowledge;
    }

    public String getNoCourseType() {
        return noCourseType;
    }

    public void setNoCourseType(String noCourseType) {
        this.noCourseType = noCourseType;
    }

    public String getEduPeriod() {
        return eduPeriod;
    }

    public void setEduPeriod(String eduPeriod) {
        this.eduPeriod = eduPeriod;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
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

    /**
     * Must be Serializable, because it is a field of FilterConditions; otherwise writing the outer
     * object throws NotSerializableException.
     */
    public static class KnowledgeCondition implements Serializable {
        private String knowledgeCode;
        /**
         * quotaCode and quotaBizCode are two separate values, and neither is derived from the
         * other here.
         */
        private String quotaCode;
        private String quotaBizCode;
        private String quotaName;
        private String knowledgeName;

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getQuotaCode() {
            return quotaCode;
        }

        public void setQuotaCode(String quotaCode) {
            this.quotaCode = quotaCode;
        }

        public String getQuotaBizCode() {
            return quotaBizCode;
        }

        public void setQuotaBizCode(String quotaBizCode) {
            this.quotaBizCode = quotaBizCode;
        }

        public String getQuotaName() {
            return quotaName;
        }

        public void setQuotaName(String quotaName) {
            this.quotaName = quotaName;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

    }
}
