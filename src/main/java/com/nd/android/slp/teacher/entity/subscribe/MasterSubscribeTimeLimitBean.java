/*
 * Carries subscription time limits as pairs of values: the configured limit, allow flag and
 * effective time point, and a current counterpart for each. Every field is a primitive, so a field
 * that is never set reads as 0 or false, never null.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import java.io.Serializable;

public class MasterSubscribeTimeLimitBean implements Serializable {

    /**
     * 限制时间
     */
    private int time_limit;

    /**
     * 当前的限制时间
     */
    private int current_time_limit;

    /**
     * 是否允许预约
     */
    private boolean is_allow;

    /**
     * 当前是否允许预约
     */
    private boolean current_is_allow;

    /**
     * 限制时间点
     */
    private long effective_time;

    /**
     * 当前生效的限制时间点
     */
    private long current_effective_time;

    public MasterSubscribeTimeLimitBean() {
    }

    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

    public int getCurrent_time_limit() {
        return current_time_limit;
    }

    public void setCurrent_time_limit(int current_time_limit) {
        this.current_time_limit = current_time_limit;
    }

    /**
     * Named is_allow rather than isIs_allow. It returns the configured allow flag; use
     * isCurrent_is_allow for the current one.
     */
    public boolean is_allow() {
        return is_allow;
    }

    public void setIs_allow(boolean is_allow) {
        this.is_allow = is_allow;
    }

    /**
     * Returns the current allow flag, which is stored and set apart from is_allow, so the two can
     * differ.
     */
    public boolean isCurrent_is_allow() {
        return current_is_allow;
    }

    public void setCurrent_is_allow(boolean current_is_allow) {
        this.current_is_allow = current_is_allow;
    }

    public long getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(long effective_time) {
        this.effective_time = effective_time;
    }

    /**
     * Returns the current effective time point, kept in its own field separate from
     * effective_time.
     */
    public long getCurrent_effective_time() {
        return current_effective_time;
    }

    public void setCurrent_effective_time(long current_effective_time) {
        this.current_effective_time = current_effective_time;
    }
}
