/*
 * One unit of work that may throw any exception.
 */
package com.nd.android.component.singletaskqueue;

/**
 * 通用task的执行内容
 */
public interface IExecute {
    void execute() throws Exception;
}
