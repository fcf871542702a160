/*
 * On code 0, stores the Engine on the owning CoreImpl and forwards it; any other code forwards the
 * ErrorMsg unchanged. Unlike CloudLoadCallback, it writes no log.
 */
package com.lanvatia.core.mini;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.util.constant.ErrorCode;

class NativeLoadCallback implements Core.Callback {
    final CoreImpl owner;
    final Core.Callback callback;
    NativeLoadCallback(CoreImpl owner, Core.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int responseCode, Object... values) {
        if (responseCode == 0) {
            owner.engine = (Engine) values[0];
            callback.onResult(responseCode, owner.engine);
        } else {
            ErrorCode.ErrorMsg error = (ErrorCode.ErrorMsg) values[0];
            callback.onResult(responseCode, error);
        }
    }
}
