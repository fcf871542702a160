/*
 * Collects a batch response into a list of typed lists. onAddBegin clears earlier results, each
 * addResponseItem converts one raw item into a List of the result class with the Jackson mapper,
 * and onAddFinish passes the lists, in arrival order, to onBatchSuccess.
 */
package com.nd.android.slp.teacher.net;

import com.fasterxml.jackson.databind.JavaType;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBatchBizCallback;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public abstract class IBatchListResponseCallback<T, V extends IToastView> extends IBatchBizCallback<T, V> {
    private List<List<T>> mResultItems = new ArrayList<>();

    public IBatchListResponseCallback(Class<T> resultClass) {
        super(resultClass);
    }

    public IBatchListResponseCallback(Reference<V> view, Class<T> resultClass) {
        super(view, resultClass);
    }

    @Override
    public void onAddBegin() {
        mResultItems.clear();
    }

    @Override
    public void addResponseItem(Object result) {
        // Building a List-of-mResultClass type makes convertValue produce typed elements rather
        // than generic maps.
        JavaType type = objMapper.getTypeFactory().constructCollectionType(List.class, mResultClass);
        List<T> datas = objMapper.convertValue(result, type);

        mResultItems.add(datas);
    }

    @Override
    public void onAddFinish() {
        onBatchSuccess(mResultItems);
    }

    public abstract void onBatchSuccess(List<List<T>> result);
}
