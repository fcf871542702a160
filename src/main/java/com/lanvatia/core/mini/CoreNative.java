/*
 * Builds the local engine the same way CoreClouds builds the online one. It differs in three ways:
 * error code 961010, a logged copy of the config text, and false as the third argument to
 * aiengineNew. CoreImpl calls the protected four-argument load with a NativeLoadCallback as
 * callbackIn, which receives the result before load returns.
 */
package com.lanvatia.core.mini;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreParam;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger;

public final class CoreNative extends CoreImpl {

    public CoreNative() {
        super();
        this.isOnline = false;
    }

    @Override
    public void load(Context context, CoreParam coreParam, Core.Callback callback) {
        // Blocked as a direct entry; CoreImpl.load reaches the protected overload below instead.
        throw new RuntimeException("Initialize a native engine in CoreService.");
    }

    protected void load(Context context, CoreParam coreParam, Core.Callback callbackOut, Core.Callback callbackIn) {

        int lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String cn = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fn = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String mn = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        StringBuilder loggerTxt = new StringBuilder();
        loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
        Logger.debug(null, loggerTxt.append(" " + mn + " invokes.").toString());

        String engineJsonCfg = null;
        boolean isVadEnable = false;
        // Casting to CoreCreateParam means other CoreParam types raise ClassCastException here.
        // That exception, and any failure of getCoreCreateParams, is logged rather than thrown.
        try {
            engineJsonCfg = coreParam.getCoreCreateParams();
            isVadEnable = ((CoreCreateParam)coreParam).isVadEnable();
        } catch (Exception e) {
            loggerTxt = new StringBuilder();
            lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
            Logger.error(e, loggerTxt.append(" load native engine json cfg text error.").toString());
        }

        // If the config could not be read, engineJsonCfg is still null, and null and empty text
        // take the same error path.
        if (engineJsonCfg == null || "".equals(engineJsonCfg)) {

            loggerTxt = new StringBuilder();
            lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
            Logger.warn(null, loggerTxt.append(" load native engine json cfg text null.").toString());
            callbackIn.onResult(961010, ErrorCode.getErrorMsg(961010, 2));

        }else {
            // Writes the whole config text to the Android log under TAG, which is the simple name
            // CoreNative here.
            Log.i(TAG, "cfgText->" + engineJsonCfg);
            callbackIn.onResult(0, AIEngineProxy.aiengineNew(engineJsonCfg, context, false
                    , isVadEnable,((CoreCreateParam) coreParam).getSupportCoreTypes()));
        }

    }

    /**
     * super.clone reaches CoreImpl.clone, which always throws CloneNotSupportedException.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
