/*
 * One argument-free callback; implementers react in onOvertime to time running out.
 */
package com.nd.slp.exam.teacher.intf;

/**
 * 时间超时监听
 */
public interface OverTimeListener {
    void onOvertime();
}
