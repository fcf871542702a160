package com.nd.sdp.slp.sdk.binding.base;

import android.databinding.BaseObservable;

import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;

public abstract class SlpBaseViewModel<V extends ISlpBaseView> extends BaseObservable {

    protected V mView;

    public CommonTitleBar titleBar;
    public final CommonLoadingState commonLoadingState = new CommonLoadingState();
    public final CommonSearchModel searchModel = new CommonSearchModel();

    public SlpBaseViewModel() {
    }

    /**
     * Get res id 、 the binding ViewModel in XML holding variable name, it must be
     * same with the variable in xml's data node
     *
     * @return variable id
     */
    protected abstract int getVariableId();


    public void attachView(V view) {
        this.mView = view;
        // A null view clears mView but keeps the previous titleBar and skips afterAttachView.
        if (view != null) {
            // A new title bar is built on each attach, so references held from an earlier attach
            // are no longer updated.
            titleBar = new CommonTitleBar(view.getResources());
            afterAttachView();
        }
    }

    protected void afterAttachView() {

    }

    public V getView() {
        return mView;
    }

}
