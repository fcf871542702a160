/*
 * Holds a native engine handle as a long, together with its online flag, VAD flag and supported
 * core types, all fixed at construction; only the running flag can be changed from outside. A
 * handle of 0 means invalid. destory asks AIEngineProxy to delete the native engine and clears the
 * handle only when that call returns 0, after which isValid reports false.
 */
package com.lanvatia.core;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.util.logger.SdkLogger;

/**
 * @file com/lanvatia/core/Engine.java
 * @brief particular engine instance.
 */
public final class Engine {

    private long pointer;

    private boolean isOnline;

    private boolean isRunning;

    private boolean isVadLoaded;

    private CoreType[] coreTypes;

    public Engine(long pointer, boolean isOnline, boolean isVadLoaded,
                  CoreType[] coreTypes) {
        this.setPointer(pointer);
        this.setOnline(isOnline);
        this.setVadLoaded(isVadLoaded);
        this.setCoreTypes(coreTypes);
    }

    public long getPointer() {
        return pointer;
    }

    private void setPointer(long pointer) {
        this.pointer = pointer;
    }

    public boolean isOnline() {
        return isOnline;
    }

    private void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Valid means the handle is non-zero; an engine constructed with pointer 0 is invalid from the
     * start.
     */
    public boolean isValid() {
        return 0 != this.pointer;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    /**
     * Returns this so the running flag can be set inline, e.g. return engine.withRunning(true).
     */
    public Engine withRunning(boolean isRunning) {
        this.setRunning(isRunning);
        return this;
    }

    public boolean isVadLoaded() {
        return isVadLoaded;
    }

    private void setVadLoaded(boolean isVadLoaded) {
        this.isVadLoaded = isVadLoaded;
    }

    public CoreType[] getCoreTypes() {
        return coreTypes;
    }

    private void setCoreTypes(CoreType[] coreTypes) {
        this.coreTypes = coreTypes;
    }

    public int destory() {
        // Frame 2 of the current thread's stack supplies the class, method, file and line that
        // label the debug line.
        int medStackIndex = 2;
        int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        StringBuilder builder = new StringBuilder();
        builder.append(className + "." + methodName).append("(" + fileName + ":" + lineNumber + ")");
        builder.append(" ").append(methodName + " invokes, engine is " + this);
        SdkLogger.debug(null, builder.toString());
        int result = AIEngineProxy.aiengineDelete(this);
        // A non-zero result leaves the handle unchanged, so isValid stays true and the engine
        // still looks live.
        if (0 == result) {
            this.pointer = 0x00;
        }
        return result;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public String toString() {
        // Prints the handle as a decimal number; the debug line in destory relies on this.
        return String.valueOf(this.getPointer());
    }
}
