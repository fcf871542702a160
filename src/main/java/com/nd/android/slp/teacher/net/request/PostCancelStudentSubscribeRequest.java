/*
 * Describes a POST call that cancels a student's subscription. All the data travels in one
 * CancelStuSubscribeParam object, which the request holds as its only field and sets through a
 * plain setter.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.entity.params.CancelStuSubscribeParam;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 取消学生预约
 */
@ApiProvider(type = HttpType.POST)
@UrlProvider(url = "v1/master_infos/actions/subscribe_cancel")
public class PostCancelStudentSubscribeRequest extends CommonRequest {
    /**
     * Declared as a FIELD with completeField set, so the whole parameter object is sent as the
     * request's data instead of separate named values.
     */
    @RestfulFieldProvider(type = FieldType.FIELD, completeField = true)
    private CancelStuSubscribeParam cancelStuSubscribeParam;

    public PostCancelStudentSubscribeRequest() {
    }

    public CancelStuSubscribeParam getCancelStuSubscribeParam() {
        return cancelStuSubscribeParam;
    }

    /**
     * The object is stored as given, so changes made to it after this call and before sending
     * still reach the request.
     */
    public void setCancelStuSubscribeParam(CancelStuSubscribeParam cancelStuSubscribeParam) {
        this.cancelStuSubscribeParam = cancelStuSubscribeParam;
    }
}
