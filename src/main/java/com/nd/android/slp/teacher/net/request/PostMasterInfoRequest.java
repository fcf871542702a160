/*
 * Gathers a teacher profile for a POST to v1/master_info: knowledge items, years of teaching,
 * grades, professional title and honorary titles. The URL has no placeholders, so nothing is bound
 * into the path. The caller fills the values through the setters before sending.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/master_info")
public class PostMasterInfoRequest extends CommonRequest {

    @RestfulFieldProvider(type = FieldType.FIELD)
    private List<String> knowledges;

    /**
     * A primitive int, so if it is never set it is 0 rather than null. That default cannot be told
     * apart from an explicit zero.
     */
    @RestfulFieldProvider(type = FieldType.FIELD)
    private int teach_years;

    /**
     * Unlike knowledges and teach_years, these three fields carry no RestfulFieldProvider
     * annotation. Whether they are sent depends on how the library treats unannotated fields.
     */
    private List<String> teach_grade;
    private String professional_title;
    private List<String> honorary_titles;

    public PostMasterInfoRequest() {
    }

    public List<String> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<String> knowledges) {
        this.knowledges = knowledges;
    }

    public int getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(int teach_years) {
        this.teach_years = teach_years;
    }

    public List<String> getTeach_grade() {
        return teach_grade;
    }

    public void setTeach_grade(List<String> teach_grade) {
        this.teach_grade = teach_grade;
    }

    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public List<String> getHonorary_titles() {
        return honorary_titles;
    }

    public void setHonorary_titles(List<String> honorary_titles) {
        this.honorary_titles = honorary_titles;
    }
}
