/*
 * Receives the result of one EngineLoadTask's engine load and reports it to that task's creation
 * listener. Code 0 means success, with the Engine in params[0]; any other code is a failure, with
 * an ErrorCode.ErrorMsg in params[0]. Each branch then logs a line labelled with the names the
 * task captured.
 */
package com.lanvatia.core;

import com.lanvatia.core.mini.Core;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.SdkLogger;

class EngineLoadCallback implements Core.LoadCallback {

    final EngineLoadTask loadTask;

    EngineLoadCallback(EngineLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onLoadResult(int code, Object... params) {
        StringBuilder builder = new StringBuilder();
        int lineNumber;
        if (code == 0) {
            // The service's pending engine list is emptied before the listener is told, so the
            // listener already sees it empty.
            this.loadTask.service.pendingEngines.clear();
            // params[0] must be an Engine; an empty params array or an object of another type
            // throws before the listener is called.
            Engine engine = (Engine) params[0];
            loadTask.createListener.onCompletion(code, engine);
            lineNumber = Thread.currentThread().getStackTrace()[this.loadTask.service.medStackIndex].getLineNumber();
            builder.append(this.loadTask.className + "." + this.loadTask.methodName)
                    .append("(" + this.loadTask.fileName + ":" + lineNumber + ")");
            builder.append(" load engine successed, engine pointer is " + engine.getPointer());
            SdkLogger.info(null, builder.toString());
        } else {
            ErrorCode.ErrorMsg errorDescription = (ErrorCode.ErrorMsg) params[0];
            loadTask.createListener.onError(code, errorDescription);
            lineNumber = Thread.currentThread().getStackTrace()[this.loadTask.service.medStackIndex].getLineNumber();
            builder.append(this.loadTask.className + "." + this.loadTask.methodName)
                    .append("(" + this.loadTask.fileName + ":" + lineNumber + ")");
            builder.append(" load engine failed");
            SdkLogger.error(null, builder.toString());
        }
    }

}
