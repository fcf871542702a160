/*
 * Base callback for REST requests that turns a failure into a toast on a view held through a
 * Reference, and can carry the CommonRequest that issued the call. onFailure maps httpCode 1001
 * and 1002 to fixed prompts and sends other codes through defaultErrorPrompt, which subclasses may
 * override; a prompt id of -1 shows nothing.
 */
package com.nd.sdp.slp.sdk.network;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.lang.ref.Reference;

/**
 * 回调, 失败时按错误码提示
 */
@Deprecated
public abstract class IBizCallback<T, V extends IToastView> implements IRestfulCallback<T> {
    /**
     * Null when built with the no-arg constructor; both toast helpers then do nothing, as they
     * also do once the referent is cleared.
     */
    protected Reference mToastViewRef;

    public IBizCallback() {
    }

    public IBizCallback(Reference<V> toastView) {
        mToastViewRef = toastView;
    }

    @Override
    public abstract void onSuccess(T result);

    @Override
    public void onFailure(int httpCode, String errorCode, String errorMsg) {
        int promptResId;
        switch (httpCode) {
            case 1001:
                promptResId = R.string.slp_sdk_common_network_error;
                break;
            case 1002:
                promptResId = R.string.slp_sdk_common_network_timeout;
                break;
            default:
                promptResId = defaultErrorPrompt(errorCode);
        }
        // -1 表示不提示
        if(promptResId != -1){
            // The server's own message replaces the default prompt only when the prompt is
            // slp_sdk_get_data_failed, errorMsg is non-empty and errorCode starts with "FEP/"; for
            // example (500, "FEP/X", "busy") toasts "busy", while (500, "", "busy") toasts the
            // default string.
            if(promptResId == R.string.slp_sdk_get_data_failed&& errorMsg != null && !"".equals(errorMsg)&&errorCode.startsWith("FEP/")){
                showApiErrorMessage(errorMsg);
            }else {
                showToast(promptResId);
            }
        }
    }

    public void setToastView(Reference<V> toastView) {
        this.mToastViewRef = toastView;
    }

    protected int defaultErrorPrompt(String errorCode) {
        return R.string.slp_sdk_get_data_failed;
    }

    protected void showApiErrorMessage(String message){
        if(mToastViewRef!=null&&mToastViewRef.get()!=null){
            ((IToastView) mToastViewRef.get()).showToast(message);
        }
    }
    private void showToast(int promptResId) {
        if (mToastViewRef != null && mToastViewRef.get() != null) {
            ((IToastView) mToastViewRef.get()).showToast(promptResId);
        }
    }

    /**
     * 添加保存request实例
     */
    public void setCommonRequest(CommonRequest request) {
        // Kept only for later retrieval through getRequest; nothing else in this class reads it.
        mCommonRequest = request;
    }

    /**
     * 获取request实例
     */
    public CommonRequest getRequest() {
        return mCommonRequest;
    }

    private CommonRequest mCommonRequest;
}
