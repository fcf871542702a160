/*
 * Sends an urging action for one core concept in a POST, where coreconcept_id names the concept in
 * the URL path. course, curriculum_criteria and student_id go as named fields alongside it.
 * coreconcept_id is declared third, but it is the only BIND entry, so it alone fills the path.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/precision_teaching/coreconcepts/${coreconcept_id}/actions/urging")
public class PostUrgInfoByKnowledgeRequest extends CommonRequest {

    /**
     * course and curriculum_criteria are plain strings with no checks in this class. They stay
     * null until set.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String course;

    @RestfulFieldProvider(type = FieldType.FIELD)
    private String curriculum_criteria;

    /**
     * For a core concept id C, the path becomes
     * v1/precision_teaching/coreconcepts/C/actions/urging.
     */
    @RestfulFieldProvider(type = FieldType.BIND)
    private String coreconcept_id;

    /**
     * Sent as a field, not a path segment, so the URL depends only on the core concept.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private String student_id;

    public PostUrgInfoByKnowledgeRequest() {
    }

    public String getCoreconcept_id() {
        return coreconcept_id;
    }

    public void setCoreconcept_id(String coreconcept_id) {
        this.coreconcept_id = coreconcept_id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCurriculum_criteria() {
        return curriculum_criteria;
    }

    public void setCurriculum_criteria(String curriculum_criteria) {
        this.curriculum_criteria = curriculum_criteria;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
