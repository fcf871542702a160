/*
 * Holds the full record of one micro course: its catalog content, its unit test, and lists of
 * questions, discussions, votes, coursewares and study materials. It also holds weighted standards
 * and creation and update metadata. Jackson builds it with the no-argument constructor and one
 * setter call per known JSON key, leaving absent lists and objects null and absent booleans false.
 * Getters hand back the stored lists and nested objects themselves, so a caller that edits them
 * edits this record.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a member changes it; copies serialized before such a change then fail to
 * load. Writing an instance also writes every non-null object it references, so the
 * ResourceCatalogInfo, UnittestInfo, IdTitleInfo, AttachInfo and MicroCourseTagWeightInfo objects
 * it holds must be serializable at that moment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MicroCourseDetailInfo implements Serializable {

    /**
     * auto_public and is_excellent are primitive booleans, so a missing or null JSON value leaves
     * them false.
     */
    private boolean auto_public;
    private ResourceCatalogInfo content;
    private String course;

    private List<IdTitleInfo> questions;

    /**
     * unit_test is a single nested object, not a list, and it stays null if the JSON has no
     * unit_test key.
     */
    private UnittestInfo unit_test;

    private List<AttachInfo> coursewares;

    private List<IdTitleInfo> discussions;
    private List<IdTitleInfo> votes;
    private List<AttachInfo> study_materials;

    private String create_by;
    private String curriculum_criteria;
    private String status;
    /**
     * create_date and update_date are parsed according to the ObjectMapper's date settings,
     * because this class adds no format of its own.
     */
    private Date create_date;
    private Date update_date;
    private boolean is_excellent;
    private String id;
    private String introduction;

    private String title;

    /**
     * standards is null when its key is missing, like every list here, so code that loops over it
     * needs a null check first.
     */
    private List<MicroCourseTagWeightInfo> standards;
    private String creator_type;

    /**
     * Jackson needs this public no-argument constructor.
     */
    public MicroCourseDetailInfo(){
    }

    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getCreator_type() {
        return creator_type;
    }

    public void setCreator_type(String creator_type) {
        this.creator_type = creator_type;
    }

    public String getCurriculum_criteria() {
        return curriculum_criteria;
    }

    public void setCurriculum_criteria(String curriculum_criteria) {
        this.curriculum_criteria = curriculum_criteria;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<IdTitleInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<IdTitleInfo> questions) {
        this.questions = questions;
    }

    public List<MicroCourseTagWeightInfo> getStandards() {
        return standards;
    }

    public void setStandards(List<MicroCourseTagWeightInfo> standards) {
        this.standards = standards;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UnittestInfo getUnit_test() {
        return unit_test;
    }

    public void setUnit_test(UnittestInfo unit_test) {
        this.unit_test = unit_test;
    }

    public Date getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(Date update_date) {
        this.update_date = update_date;
    }

    public List<AttachInfo> getCoursewares() {
        return coursewares;
    }

    public void setCoursewares(List<AttachInfo> coursewares) {
        this.coursewares = coursewares;
    }

    public List<AttachInfo> getStudy_materials() {
        return study_materials;
    }

    public void setStudy_materials(List<AttachInfo> study_materials) {
        this.study_materials = study_materials;
    }

    public List<IdTitleInfo> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<IdTitleInfo> discussions) {
        this.discussions = discussions;
    }

    public List<IdTitleInfo> getVotes() {
        return votes;
    }

    public void setVotes(List<IdTitleInfo> votes) {
        this.votes = votes;
    }

    public boolean isAuto_public() {
        return auto_public;
    }

    public void setAuto_public(boolean auto_public) {
        this.auto_public = auto_public;
    }

    public ResourceCatalogInfo getContent() {
        return content;
    }

    public void setContent(ResourceCatalogInfo content) {
        this.content = content;
    }

}
