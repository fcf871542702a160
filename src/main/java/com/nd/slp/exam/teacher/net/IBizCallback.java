/*
 * Base for REST callbacks that turns failures into user-facing toasts. onFailure maps httpCode
 * 1001 and 1002 to the network-error and timeout strings and asks defaultErrorPrompt for any other
 * code. A result of -1 shows nothing. Toasts go through a Reference to an IToastView and are
 * dropped when the reference or its target is gone. The CommonRequest slot only stores whichever
 * request was set.
 */
package com.nd.slp.exam.teacher.net;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.slp.exam.teacher.net.request.CommonRequest;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.slp.teacher.exam.R;

import java.lang.ref.Reference;

/**
 * 标准回调基类
 *
 *
 */
public abstract class IBizCallback<T> implements IRestfulCallback<T> {
    protected Reference mToastViewRef;
    private CommonRequest mCommonRequest;

    /**
     * Leaves mToastViewRef null, so no prompt appears until setToastView supplies one.
     */
    public IBizCallback() {

    }

    @Override
    public void onFailure(int httpCode, String errorCode, String errorMsg) {
        int resId;
        switch (httpCode) {
            case 1001:
                resId = R.string.slp_te_common_network_error;
                break;
            case 1002:
                resId = R.string.slp_te_common_network_timeout;
                break;
            default:
                resId = defaultErrorPrompt(errorCode);
                break;
        }

        if (resId != -1) {
            // Only for the generic failure string: when errorMsg is non-empty and errorCode starts
            // with "FEP/", the server's message text is shown instead of the string resource.
            if (resId == R.string.slp_te_get_data_failed && errorMsg != null && !"".equals(errorMsg) && errorCode.startsWith("FEP/")) {
                showApiErrorMessage(errorMsg);
            } else {
                showToast(resId);
            }
        }
    }


    public <V extends IToastView> IBizCallback(Reference<V> toastView) {
        this.mToastViewRef = toastView;
    }

    /**
     * 设置提示框
     *
     * @param toastView 视图对象引用
     */
    public void setToastView(Reference toastView) {
        this.mToastViewRef = toastView;
    }

    /**
     * Subclasses can override this to choose another string per errorCode, or return -1 to
     * suppress the toast.
     */
    protected int defaultErrorPrompt(String errorCode) {
        return R.string.slp_te_get_data_failed;
    }

    /**
     * 显示提示信息
     *
     * @param prompt 提示的内容
     */
    protected void showApiErrorMessage(String prompt) {
        if (mToastViewRef != null && mToastViewRef.get() != null) {
            ((IToastView) mToastViewRef.get()).showToast(prompt);
        }
    }

    /**
     * 显示提示信息
     *
     * @param contentId 消息ID
     */
    private void showToast(final int contentId) {
        if (mToastViewRef != null && mToastViewRef.get() != null) {
            ((IToastView) mToastViewRef.get()).showToast(contentId);
        }
    }

    public void setCommonRequest(CommonRequest commonRequest) {
        mCommonRequest = commonRequest;
    }

    public CommonRequest getRequest() {
        return mCommonRequest;
    }
}
