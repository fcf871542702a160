/*
 * Describes a GET request whose fields the network layer sends as query parameters. The text
 * setters turn null into "", so the getters never return null and a filter that is not set goes
 * out as an empty value.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * The signed-in teacher's answers, filtered by word, course, accepted state ("" any, "1", "0")
 * and target, one page at a time. A null text filter is sent empty.
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faqcenter/my_answers")
public class GetTeacherAnswersRequest extends CommonRequest {
    /**
     * Starting at "" means a request built without calling setWord still sends word as an empty
     * parameter rather than omitting it.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String word = "";
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String course = "";
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String accept = "";
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String target = "";
    /**
     * offset and limit default to 0 and nothing here checks them, so the caller sets the page
     * window on every request.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word == null ? "" : word;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course == null ? "" : course;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        // Per the class comment "" means either state; any other text is passed through unchecked.
        this.accept = accept == null ? "" : accept;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target == null ? "" : target;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
