/*
 * Plain get and set holders for a tag tree. The top object carries the tree's identity and the
 * first level of ChildrenBean nodes. Each node nests further ChildrenBean nodes to any depth and
 * lists its own QuotasBean entries. Every field is null, or false for the booleans, until it is
 * set, and no method here walks or checks the tree.
 */
package com.nd.sdp.slp.datastore.realmdata;

import java.util.List;

/**
 * A tag tree as the server's tags/action/get answers it: the tree of one course, period and
 * curriculum; each node has its quotas (learning goals) and child nodes.
 */
public class ActionTagModel {
    private String id;
    private String tag_type;
    private String name;
    private String course;
    private String edu_period;
    private String curriculum_criteria;
    /**
     * First level of nodes; it is null when no children were set, so code walking the tree has to
     * check it before iterating.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getCurriculum_criteria() {
        return curriculum_criteria;
    }

    public void setCurriculum_criteria(String curriculum_criteria) {
        this.curriculum_criteria = curriculum_criteria;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A tree node; the recursion ends at a node whose children list is null or empty.
     */
    public static class ChildrenBean {
        private String code;
        /**
         * parent_code is a separate field, and nothing here keeps it in step with the node that
         * actually encloses this one.
         */
        private String parent_code;
        private String name;
        /**
         * Defaults to false, so a node counts as shown unless hidden is set.
         */
        private boolean hidden;
        private String knowledge_type;
        private List<QuotasBean> quotas;
        private List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getParent_code() {
            return parent_code;
        }

        public void setParent_code(String parent_code) {
            this.parent_code = parent_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public String getKnowledge_type() {
            return knowledge_type;
        }

        public void setKnowledge_type(String knowledge_type) {
            this.knowledge_type = knowledge_type;
        }

        public List<QuotasBean> getQuotas() {
            return quotas;
        }

        public void setQuotas(List<QuotasBean> quotas) {
            this.quotas = quotas;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }

    /**
     * A quota entry with its own code and biz_code; every value, level included, is a plain string
     * stored exactly as given.
     */
    public static class QuotasBean {
        private String code;
        private String biz_code;
        private String ability;
        private String description;
        /**
         * hidden and hidden_opinion are independent fields, so setting one never touches the
         * other.
         */
        private boolean hidden;
        private String hidden_opinion;
        private String level;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBiz_code() {
            return biz_code;
        }

        public void setBiz_code(String biz_code) {
            this.biz_code = biz_code;
        }

        public String getAbility() {
            return ability;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public String getHidden_opinion() {
            return hidden_opinion;
        }

        public void setHidden_opinion(String hidden_opinion) {
            this.hidden_opinion = hidden_opinion;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
