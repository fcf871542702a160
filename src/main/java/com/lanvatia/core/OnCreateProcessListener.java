/*
 * The result of CoreService.initCore: the engine, or an error code and message.
 */
package com.lanvatia.core;

import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 引擎创建的结果
 */
public interface OnCreateProcessListener {
    void onCompletion(int code, Engine engine);

    void onError(int errorId, ErrorCode.ErrorMsg err);
}
