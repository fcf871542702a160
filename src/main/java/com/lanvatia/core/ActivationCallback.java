/*
 * CoreExecutor.accessActivation calls it once with 0 or ACTIVATION_REFUSED.
 */
package com.lanvatia.core;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 激活的结果：0 为已激活，否则为错误码与错误说明
 */
public interface ActivationCallback {
    void onResult(int code, ErrorCode.ErrorMsg error);
}
