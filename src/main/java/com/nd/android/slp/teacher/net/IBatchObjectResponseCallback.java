/*
 * Gathers the items of one batch response into a typed list and hands the list to onBatchSuccess
 * when the batch ends. The expected call order is onAddBegin, then addResponseItem for each item,
 * then onAddFinish. mResultItems and mFailed are reset per batch, and a single conversion error
 * suppresses the success callback.
 */
package com.nd.android.slp.teacher.net;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.smartcan.commons.util.logger.Logger;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public abstract class IBatchObjectResponseCallback<T> extends IBatchBizCallback<T> {

    /**
     * Reused across batches; onAddBegin clears it rather than replacing it.
     */
    private List<T> mResultItems = new ArrayList<>();
    private boolean mFailed;

    public IBatchObjectResponseCallback(Class<T> resultClass) {
        super(resultClass);
    }

    public <V extends IToastView> IBatchObjectResponseCallback(Reference<V> toastView, Class<T> resultClass) {
        super(toastView, resultClass);
    }

    @Override
    public void onAddBegin() {
        mResultItems.clear();
        mFailed = false;
    }

    @Override
    public void addResponseItem(Object result) {
        try {
            // For a String target the item is serialized to JSON text instead of converted, so
            // each String result is the raw JSON of one item.
            T data = mResultClass == String.class ?
                     (T) objMapper.writeValueAsString(result) : objMapper.convertValue(result, mResultClass);
            mResultItems.add(data);
        } catch (IllegalArgumentException | JsonProcessingException e) {
            Logger.e("IBatchObjectResponseCallback", e.getMessage());
            // The flag makes failMethod run at most once per batch, even if several items fail.
            if (!mFailed) {
                mFailed = true;
                failMethod();
            }
        }
    }

    @Override
    public void onAddFinish() {
        if (!mFailed) {
            onBatchSuccess(mResultItems);
        }
    }

    public abstract void onBatchSuccess(List<T> results);
}
