/*
 * Holds one cached result together with the time it was stored and how long it stays valid.
 * CacheInfoStrategy.isValid treats it as valid while the current time is at most startTime plus
 * validLength.
 */
package com.nd.android.component.mafnet.cache;

/**
 * 缓存内容
 */
public class CacheInfo<T> {
    /**
     * Added directly to startTime and compared with System.currentTimeMillis(), so it is treated
     * as milliseconds.
     */
    private int validLength;
    private long startTime;
    private T result;

    public CacheInfo(int validLength, long startTime, T result) {
        super();
        this.validLength = validLength;
        this.startTime = startTime;
        this.result = result;
    }

    public int getValidLength() {
        return validLength;
    }

    public void setValidLength(int validLength) {
        this.validLength = validLength;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
