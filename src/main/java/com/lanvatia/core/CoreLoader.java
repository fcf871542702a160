/*
 * Wraps CoreImpl.load and turns its raw result into a LoadCallback result. A nonzero code passes
 * through with its values unchanged. A zero code with an engine that reports isValid is forwarded
 * as 0 with that engine. A zero code with a null or invalid engine becomes an online or offline
 * refusal error with its Chinese message.
 */
package com.lanvatia.core;

import android.content.Context;

import com.lanvatia.core.mini.Core;
import com.lanvatia.core.mini.CoreImpl;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.util.constant.ErrorCode;

/**
 * 服务层的引擎创建：由 CoreImpl 按在线/离线创建；创建出的引擎没有句柄（授权未通过）时，以错误返回。
 */
final class CoreLoader {
    /**
     * One CoreImpl per loader, reused for every load.
     */
    private final CoreImpl impl = new CoreImpl();

    void load(Context context, final CoreCreateParam param, final Core.LoadCallback callback) {
        impl.load(context, param, new Core.Callback() {
            @Override
            public void onResult(int code, Object... values) {
                if (code != 0) {
                    callback.onLoadResult(code, values);
                    return;
                }
                // With code 0, the first value is taken as the Engine.
                Engine engine = (Engine) values[0];
                if (engine != null && engine.isValid()) {
                    callback.onLoadResult(0, engine);
                } else {
                    // The error depends only on param.isOnline: CLOUD_ENGINE_REFUSED when online,
                    // NATIVE_ENGINE_REFUSED otherwise.
                    int error = param.isOnline() ? ErrorCode.CLOUD_ENGINE_REFUSED : ErrorCode.NATIVE_ENGINE_REFUSED;
                    callback.onLoadResult(error, ErrorCode.getErrorMsg(error, ErrorCode.LANGUAGE_CN));
                }
            }
        });
    }
}
