/*
 * Describes a GET of favourite exam answers, with a keyword, an offset and a limit marked as
 * PARAMS values for paging through the list.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取收藏的测评答卷
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/favorites/exam_answers")
public class FavoritesGetExamAnswerRequest extends CommonRequest {
    /**
     * keyword may be left null.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private String keyword;

    /**
     * offset and limit are ints, so both are 0 when unset; the caller sets them per page, e.g.
     * offset 40 with limit 20 asks for the third page of 20 under offset/limit paging.
     */
    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int offset;

    @RestfulFieldProvider(type = FieldType.PARAMS)
    private int limit;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
