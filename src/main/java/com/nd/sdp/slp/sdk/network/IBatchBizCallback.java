/*
 * Adapts a batch response to item-by-item handling: onSuccess calls onAddBegin, hands each item's
 * result to addResponseItem, then calls onAddFinish. An item whose http_status text is not "200"
 * stops the walk and routes to failMethod instead of onAddFinish. Subclasses choose the item type
 * through the Class passed to the constructor.
 */
package com.nd.sdp.slp.sdk.network;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.bean.BatchGetResultInfo;
import com.nd.sdp.slp.sdk.network.bean.BatchGetResultItemInfo;

import java.lang.ref.Reference;
import java.util.List;

/**
 * 批量返回回调, 逐条处理批量请求的结果
 */
@Deprecated
public abstract class IBatchBizCallback<T, V extends IToastView> extends IBizCallback<BatchGetResultInfo, V> {
    /**
     * One ObjectMapper is shared by every instance and subclass.
     */
    protected static final ObjectMapper objMapper = new ObjectMapper();

    protected Class<T> mResultClass;

    public IBatchBizCallback(Class<T> resultClass) {
        this(null, resultClass);
    }

    public IBatchBizCallback(Reference<V> toastView, Class<T> resultClass) {
        super(toastView);
        mResultClass = resultClass;
    }

    public abstract void onAddBegin();

    public abstract void addResponseItem(Object result);

    public abstract void onAddFinish();

    private static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    @Override
    public final void onSuccess(BatchGetResultInfo result) {
        List<BatchGetResultItemInfo> resultItemInfos = result.getResults();
        onAddBegin();
        boolean success = true;
        if (!isEmpty(resultItemInfos)) {
            // Items before the first failing one have already reached addResponseItem when
            // failMethod runs; a null or empty list adds nothing yet still ends in onAddFinish.
            for (BatchGetResultItemInfo resultItemInfo : resultItemInfos) {
                // 判断结果是否成功, 只要有一个失败 , 即失败
                if (!resultItemInfo.getHttp_status().equals(String.valueOf(200))) {
                    success = false;
                    break;
                }
                // 将每条数据加入回调接口
                addResponseItem(resultItemInfo.getResult());
            }
        }
        if (!success) {
            failMethod();
            return;
        }
        onAddFinish();
    }

    /**
     * 批量结果中有一项失败的时候调用
     */
    protected void failMethod() {
        // With errorCode and errorMsg both "", onFailure falls to defaultErrorPrompt and the FEP/
        // check fails, so the default prompt is toasted unless a subclass overrides either method.
        onFailure(499, "", "");
    }
}
