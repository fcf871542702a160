/*
 * Runs BaseQueueTask commands one at a time. addTask starts a task at once when none is running
 * and otherwise queues it. The shared callback clears runningTask and pulls the next queued task
 * when the current one succeeds or fails. The listener hears of each success by task id and of
 * each time the queue drains.
 */
package com.nd.android.component.singletaskqueue;

import android.util.Log;

import com.nd.smartcan.frame.command.CommandCallback;

/**
 * 任务执行管理器
 *
 */
public final class TaskManager<T extends BaseQueueTask> {
    private TaskQueue<T> taskQuene = new TaskQueue<T>();
    private T runningTask;
    private OnTaskListener taskListener;

    private void startTask(T task) {
        Log.d("" + this, "startTask taskId=" + task.getTaskId());
        // Set before post, so a task added while this one runs is queued instead of being started
        // alongside it.
        runningTask = task;
        task.post(callback);
    }

    private CommandCallback callback = new CommandCallback<T>() {

        @Override
        public void onSuccess(T result) {
            Log.d("" + this, "onSuccess taskId=" + result.getTaskId());
            // Cleared before the listener is told, so a task added from onComplete starts at once,
            // and nextTask then finds runningTask set and does nothing.
            runningTask = null;
            if (taskListener != null) {
                taskListener.onComplete(result.getTaskId());
            }
            nextTask();
        }

        @Override
        public void onFail(Exception ex) {
            Log.e("" + this, "onFail ", ex);
            runningTask = null;
            nextTask();
        }
    };

    private void nextTask() {
        if (runningTask == null) {
            T nextTask = taskQuene.next();
            if (nextTask != null) {
                //执行下一个任务
                startTask(nextTask);
            } else {
                // Fires whenever a task finishes with an empty queue, including after a single
                // task added to an idle manager.
                if (taskListener != null) {
                    taskListener.onAllComplete();
                }
            }
        }
    }

    /**
     * 添加一个任务到队列，会立即执行队列
     */
    public void addTask(T task) {
        if (task == null) {
            return;
        }
        if (runningTask == null) {
            startTask(task);
        } else {
            // A queued task with the same id is replaced by this one; the running task itself is
            // not compared.
            taskQuene.put(task);
        }
    }

    /**
     * 判断队列是否纯在任务
     */
    public boolean hasTask() {
        if (runningTask != null || taskQuene.size() > 0) {
            return true;
        }
        return false;
    }

    public void registerTaskListener(OnTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public interface OnTaskListener {
        void onComplete(String taskId);

        void onAllComplete();
    }

}
