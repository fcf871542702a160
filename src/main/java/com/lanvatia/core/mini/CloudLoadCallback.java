/*
 * Adapts the result of a cloud engine load for the outer callback: on code 0 it stores the Engine
 * on the owning CoreImpl and forwards it, otherwise it forwards the ErrorMsg with the same code.
 * It then writes an info or error log line. That line starts with the class, method and file
 * captured when CoreImpl.load began, plus a line number read from the current stack. The outer
 * callback runs before logging, so an exception thrown there skips the log line.
 */
package com.lanvatia.core.mini;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger;

class CloudLoadCallback implements Core.Callback {
    final CoreImpl owner;
    final Core.Callback callback;
    final String className;
    final String methodName;
    final String fileName;

    CloudLoadCallback(CoreImpl owner, Core.Callback callback,
                      String className, String methodName, String fileName) {
        this.owner = owner;
        this.callback = callback;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
    }

    @Override
    public void onResult(int responseCode, Object... values) {
        if (responseCode == 0) {
            owner.engine = (Engine) values[0];
            callback.onResult(0, owner.engine);
            StringBuilder loggerTxt = new StringBuilder();
            // The line number comes from the stack of the thread running onResult, while class,
            // method and file were taken earlier in CoreImpl.load.
            int  lineNum = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
            loggerTxt.append(className + "." + methodName).append("(" + fileName + ":" + lineNum + ")");
            Logger.info(null, loggerTxt.append(" cloud engine load successful, engine is "
                    + String.valueOf(owner.engine)).toString());
        } else {
            ErrorCode.ErrorMsg error = (ErrorCode.ErrorMsg) values[0];
            callback.onResult(responseCode, error);
            StringBuilder loggerTxt = new StringBuilder();
            int  lineNum = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
            loggerTxt.append(className + "." + methodName).append("(" + fileName + ":" + lineNum + ")");
            Logger.error(null, loggerTxt.append(" cloud engine load failed").toString());
        }

    }

}
