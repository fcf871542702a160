/*
 * Base callback for batch requests that unpacks a BatchGetResultInfo into its items and passes
 * each item's result to the subclass between onAddBegin and onAddFinish. Any item whose HTTP
 * status is not 200 turns the whole batch into a failure through failMethod. Subclasses supply the
 * three hooks, and the constructor stores the target result class alongside the optional toast
 * view passed to the parent.
 */
package com.nd.android.slp.teacher.net;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.slp.teacher.entity.BatchGetResultInfo;
import com.nd.android.slp.teacher.entity.BatchGetResultItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.common.intf.IToastView;

import java.lang.ref.Reference;
import java.util.List;

/**
 * 批量请求回调
 */
public abstract class IBatchBizCallback<T> extends IBizCallback<BatchGetResultInfo> {

    protected Class<T> mResultClass;
    /**
     * One Jackson mapper shared by all instances and subclasses.
     */
    protected static final ObjectMapper objMapper = new ObjectMapper();

    public IBatchBizCallback(Class<T> resultClass) {
        this(null, resultClass);
    }

    public <V extends IToastView> IBatchBizCallback(Reference<V> toastView, Class<T> resultClass) {
        super(toastView);
        this.mResultClass = resultClass;
    }

    @Override
    public final void onSuccess(BatchGetResultInfo result) {
        // onAddBegin runs even when the list is null or empty, and onAddFinish then follows with
        // nothing added.
        List<BatchGetResultItemInfo> resultItemInfos = result.getResults();
        onAddBegin();
        if (!EmptyUtil.isEmpty(resultItemInfos)) {
            for (BatchGetResultItemInfo resultItemInfo : resultItemInfos) {
                // Items before the first non-200 one have already been added, and onAddFinish is
                // not called after a failure; for example statuses 200, 404, 200 add one item and
                // then fail.
                if (!resultItemInfo.getHttp_status().equals(String.valueOf(200))) {
                    failMethod();
                    return;
                }
                addResponseItem(resultItemInfo.getResult());
            }
        }
        onAddFinish();
    }

    protected void failMethod() {
        // Reports the batch failure with code 499 and empty error code and message strings.
        onFailure(499, "", "");
    }

    /**
     * 添加结果
     *
     * @param responseItem
     */
    public abstract void addResponseItem(Object responseItem);

    /**
     * 添加结果开始
     */
    public abstract void onAddBegin();

    /**
     * 添加结果完成
     */
    public abstract void onAddFinish();
}
