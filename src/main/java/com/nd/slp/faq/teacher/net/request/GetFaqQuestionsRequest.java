/*
 * Describes a paged GET request for the FAQ question list. It uses limit and offset for paging and
 * a question-type filter, and all three are sent as request parameters.
 */
package com.nd.slp.faq.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/faq/questions")
public class GetFaqQuestionsRequest extends CommonRequest{

    /**
     * limit and offset are plain ints, so either one stays 0 when it is never set.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;
    /**
     * Starts as null, but after setQues_type has been called it is never null, because the setter
     * stores an empty string in place of null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String ques_type;

    public GetFaqQuestionsRequest() {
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

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        if (ques_type==null){
            this.ques_type = "";
        }else{
            this.ques_type = ques_type;
        }
    }
}
