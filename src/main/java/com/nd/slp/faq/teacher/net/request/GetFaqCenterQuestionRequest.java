/*
 * Describes a paged GET request for a teacher's FAQ-center question list, using limit and offset
 * for paging. It filters by status, course, keyword, question type, area and grade, and every one
 * of these values is a request parameter. course, word and question_type start as empty strings
 * and their setters turn null into an empty string, whereas status, area_code and grade keep
 * whatever is set, including null.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faqcenter/teachers/questions")
public class GetFaqCenterQuestionRequest extends CommonRequest{

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String status;
    /**
     * Both limit and offset are plain ints, so either one is 0 until it is set.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;
    /**
     * Initialised to an empty string so this filter has a non-null value even if setCourse is
     * never called.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course = "";

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String word = "";

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String question_type = "";

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String area_code;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String grade;

    public GetFaqCenterQuestionRequest() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        // Null is stored as an empty string, keeping the rule set up by the field initialiser;
        // setWord and setQuestion_type follow the same rule.
        if (course==null){
            this.course = "";
        }else {
            this.course = course;
        }
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        if (word==null){
            this.word = "";
        }else {
            this.word = word;
        }
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        if (question_type==null){
            this.question_type = "";
        }else{
            this.question_type = question_type;
        }
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
