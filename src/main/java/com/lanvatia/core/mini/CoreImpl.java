/*
 * Entry point for engine creation. load picks the cloud or native path from coreParam.isOnline(),
 * wraps the caller's callback in a CloudLoadCallback or NativeLoadCallback, and delegates to a
 * lazily created CoreClouds or CoreNative helper. Those helpers call back synchronously, so the
 * wrapper stores the Engine in this object's engine field and notifies the caller before load
 * writes its "loading" log line. CoreClouds and CoreNative also extend this class and share
 * medStackIndex and TAG.
 */
package com.lanvatia.core.mini;

import android.content.Context;

import com.lanvatia.core.Engine;
import com.lanvatia.cube.param.CoreParam;
import com.lanvatia.cube.util.logger.Logger;

public class CoreImpl implements Core {

    private final static int SUCCESS = 0;

    // local core engine initialize object.
    private CoreNative mCoreNative;
    // cloud core engine initialize object.
    private CoreClouds mCoreClouds;

    /**
     * Index into Thread.getStackTrace() of the frame used for the "Class.method(File:line)" log
     * prefix.
     */
    protected int medStackIndex = 2;

    /**
     * Set to true by CoreClouds and false by CoreNative; CoreImpl leaves it null, and load routes
     * on coreParam.isOnline() instead.
     */
    protected Boolean isOnline;

    /**
     * Written by the load callbacks; volatile so that threads reading it see the latest Engine.
     */
    volatile Engine engine;

    protected String TAG=this.getClass().getSimpleName();

    /**
     * Created on the first call and reused for later loads through this instance.
     */
    public CoreClouds getCoreClouds() {
        if (mCoreClouds == null) {
            mCoreClouds = new CoreClouds();
        }
        return mCoreClouds;
    }

    public CoreNative getCoreNative() {
        if (mCoreNative == null) {
            mCoreNative = new CoreNative();
        }
        return mCoreNative;
    }

    public CoreImpl() {
        super();
    }

    @Override
    public void load(Context context, CoreParam coreParam, Core.Callback callback) {

        int lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String cn = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fn = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String mn = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        StringBuilder loggerTxt = new StringBuilder();
        loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
        Logger.debug(null, loggerTxt.append(" " + mn + " invokes.").toString());

        // is online engine.
        if (coreParam.isOnline()) {
            CloudLoadCallback callbackClouds = new CloudLoadCallback(this
                    ,callback, cn, mn, fn);
            getCoreClouds().load(context, coreParam, callback, callbackClouds);

            loggerTxt = new StringBuilder();
            lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
            Logger.info(null, loggerTxt.append(" cloud engine loading.").toString());
        }else {
            NativeLoadCallback callbackNative = new NativeLoadCallback(this, callback);
            getCoreNative().load(context, coreParam, callback, callbackNative);

            loggerTxt = new StringBuilder();
            lineNum = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            loggerTxt.append(cn+ "." +mn).append("(" + fn + ":" + lineNum + ")");
            Logger.info(null, loggerTxt.append(" native engine loading.").toString());
        }

    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
