/*
 * Turns one batch response into a sequence of template calls for subclasses. onSuccess calls
 * onAddBegin, then addResponseItem once per result item in list order, then onAddFinish. An item
 * whose http_status is not the text "200" stops the walk and goes to failMethod, so onAddFinish is
 * skipped for that batch. An empty result list goes straight from onAddBegin to onAddFinish. The
 * shared Jackson mapper and target class are kept here for subclasses that do the conversion.
 */
package com.nd.slp.exam.teacher.net;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.slp.exam.teacher.entity.BatchGetResultInfo;
import com.nd.slp.exam.teacher.entity.BatchGetResultItemInfo;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;

import java.lang.ref.Reference;
import java.util.List;

/**
 * 批处理接口回调
 *
 *
 */
public abstract class IBatchBizCallback<T> extends IBizCallback<BatchGetResultInfo> {
    /**
     * jackson对象转换器
     */
    protected static final ObjectMapper objMapper = new ObjectMapper();
    /**
     * 要转换的目的类
     */
    protected Class<T> mResultClass;

    public IBatchBizCallback(Class<T> resultClass) {
        this(null, resultClass);
    }

    /**
     * 构造函数
     * @param toastView Toast视图
     * @param resultClass 需要转换的实体类类型
     */
    public <V extends IToastView> IBatchBizCallback(Reference<V> toastView, Class<T> resultClass) {
        super(toastView);
        this.mResultClass = resultClass;
    }

    @Override
    public final void onSuccess(BatchGetResultInfo result) {

        List<BatchGetResultItemInfo> batchGetResultItemInfos = result.getResults();
        onAddBegin();
        if (!EmptyUtil.isEmpty(batchGetResultItemInfos)) {
            for (BatchGetResultItemInfo item : batchGetResultItemInfos) {
                    if (!item.getHttp_status().equals(String.valueOf(200))) {
                        failMethod();
                        return;
                    }
                    Object response = item.getResult();
                    addResponseItem(response);
            }
        }
        onAddFinish();
    }

    /**
     * 在添加之前需要做的操作
     */
    public abstract void onAddBegin();

    /**
     * 对每一项转换后做的操作
     * @param response 转换后的对象
     */
    public abstract void addResponseItem(Object response);

    /**
     * 添加完成后要做的操作
     */
    public abstract void onAddFinish();

    /**
     * 失败操作的准备
     */
    protected void failMethod() {
        // Code 499 matches no case in IBizCallback.onFailure, so unless a subclass overrides it,
        // it falls to defaultErrorPrompt and, because the message is empty, shows the generic
        // get-data-failed toast.
        this.onFailure(499, "", "");
    }
}
