/*
 * Asynchronous engine creation. Callback carries the raw result, and LoadCallback carries it after
 * CoreLoader has checked that the engine is valid.
 */
package com.lanvatia.core.mini;

import android.content.Context;

import com.lanvatia.cube.param.CoreParam;

/**
 * 引擎的创建：按参数创建在线或离线引擎，结果经回调返回（0 与引擎，或错误码与错误说明）
 */
public interface Core {

    void load(Context context, CoreParam coreParam, Callback callback);

    /** 创建的结果 */
    interface Callback {
        void onResult(int code, Object... values);
    }

    /** 服务层的加载结果：0 与有效的引擎，或错误码与错误说明 */
    interface LoadCallback {
        void onLoadResult(int code, Object... params);
    }
}
