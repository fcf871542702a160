/*
 * Collects a batch into a typed list and hands it to onBatchSuccess once the batch ends. Each item
 * is converted with Jackson into mResultClass, or serialized to a JSON string when that class is
 * String. onAddBegin resets mResultItems and mItemFailed, so one instance can be reused across
 * batches.
 */
package com.nd.slp.exam.teacher.net;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.smartcan.commons.util.logger.Logger;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public abstract class IBatchObjectResponseCallback<T> extends IBatchBizCallback<T> {

    private List<T> mResultItems = new ArrayList<>();

    /**
     * Set after the first conversion error. Later items and onAddFinish then do nothing, so
     * failMethod runs once per batch and a partial list is never delivered.
     */
    private boolean mItemFailed = false;

    /**
     * 构造函数
     *
     * @param resultClass 需要转换的实体类类型
     */
    public IBatchObjectResponseCallback(Class<T> resultClass) {
        super(resultClass);
    }

    /**
     * 构造函数
     *
     * @param toastView   Toast视图
     * @param resultClass 需要转换的实体类类型
     */
    public <V extends IToastView> IBatchObjectResponseCallback(Reference<V> toastView, Class<T> resultClass) {
        super(toastView, resultClass);
    }

    @Override
    public void onAddBegin() {
        mResultItems.clear();
        mItemFailed = false;
    }

    @Override
    public void addResponseItem(Object object) {
        if (mItemFailed) {
            return;
        }
        try {
            Object o;
            if (mResultClass == String.class) {
                o = objMapper.writeValueAsString(object);
            } else {
                o = objMapper.convertValue(object, mResultClass);
            }
            mResultItems.add((T) o);
        } catch (IllegalArgumentException | JsonProcessingException e) {
            Logger.e("IBatchObjectResponseCallback", e.getMessage());
            // The parent loop keeps calling addResponseItem after this, which is why the flag is
            // raised before the failure is reported.
            mItemFailed = true;
            failMethod();
        }
    }

    @Override
    public void onAddFinish() {
        if (mItemFailed) {
            return;
        }
        onBatchSuccess(mResultItems);
    }

    /**
     * 添加操作完成后的返回操作
     *
     * @param resultItems 返回的数据列表
     */
    public abstract void onBatchSuccess(List<T> resultItems);
}
