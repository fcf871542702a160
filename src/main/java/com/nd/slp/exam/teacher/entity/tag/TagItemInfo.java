/*
 * Carries one knowledge tag as read from JSON by Jackson: code, name, a hidden flag, two lists of
 * standard strings, and child and quota entries typed as datastore realm classes. Two more fields
 * hold the selected UTS standard and the filter flag. Accessors only store and return fields.
 */
package com.nd.slp.exam.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeQuotaRealm;

import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TagItemInfo{
    private String code;
    private String name;
    private boolean hidden;
    private List<String> excellence_standards;
    private List<String> uts_standards;
    private List<KnowledgeChildRealm> children;
    private List<KnowledgeQuotaRealm> quotas;
    private String curUtsStandards; // 当前选中的UTS标准
    private boolean filter;             //是否知识点标签的过滤条件 true:过滤
    public String getCode(){
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public boolean isHidden(){
        return hidden;
    }

    public void setHidden(boolean hidden){
        this.hidden = hidden;
    }

    public List<KnowledgeChildRealm> getChildren(){
        return children;
    }

    public void setChildren(List<KnowledgeChildRealm> children){
        this.children = children;
    }

    public List<String> getUts_standards() {
        return uts_standards;
    }

    public void setUts_standards(List<String> uts_standards) {
        this.uts_standards = uts_standards;
    }

    public List<String> getExcellence_standards() {
        return excellence_standards;
    }

    public void setExcellence_standards(List<String> excellence_standards) {
        this.excellence_standards = excellence_standards;
    }

    public List<KnowledgeQuotaRealm> getQuotas() {
        return quotas;
    }

    public void setQuotas(List<KnowledgeQuotaRealm> quotas) {
        this.quotas = quotas;
    }

    public String getCurUtsStandards() {
        return curUtsStandards;
    }

    public void setCurUtsStandards(String curUtsStandards) {
        this.curUtsStandards = curUtsStandards;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    /**
     * Public no-argument constructor that Jackson needs to create the object before filling its
     * fields.
     */
    public TagItemInfo(){
    }
}
