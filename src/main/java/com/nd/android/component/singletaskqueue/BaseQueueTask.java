/*
 * Base for commands run by TaskManager. taskId names the task in callbacks and lets TaskQueue
 * replace a queued task that has the same id.
 */
package com.nd.android.component.singletaskqueue;

import com.nd.smartcan.frame.command.RequestCommand;

/**
 * 任务队列中的task基类
 */
public abstract class BaseQueueTask extends RequestCommand<BaseQueueTask> {
    private String taskId;

    public BaseQueueTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    protected void release() {
    }
}
