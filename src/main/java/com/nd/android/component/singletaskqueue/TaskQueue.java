/*
 * FIFO list of pending tasks in which each taskId appears at most once. put removes any queued
 * task with the same id before appending, so the newer task moves to the end.
 */
package com.nd.android.component.singletaskqueue;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务队列
 *
 */
public final class TaskQueue<T extends BaseQueueTask> {
    private List<T> taskQuene = new ArrayList<T>();

    /**
     * 获取队首任务
     *
     * @return 任务
     */
    public T next() {
        // remove(0) shifts the ArrayList, so taking the head costs time linear in the queue
        // length.
        return taskQuene.isEmpty() ? null : taskQuene.remove(0);
    }

    /**
     * 移除队列中指定任务
     *
     * @param taskId 类型
     * @return 移除结果
     */
    public boolean remove(String taskId) {
        for (T task : taskQuene) {
            if (task.getTaskId().equals(taskId)) {
                // Returning right after the removal keeps the for-each from going on over a
                // changed list, which would throw ConcurrentModificationException.
                return taskQuene.remove(task);
            }
        }

        return false;
    }

    /**
     * 添加一个任务
     *
     * @param task 任务实例
     */
    public void put(T task) {
        if (task != null) {
            remove(task.getTaskId());
            taskQuene.add(task);
        }
    }

    /**
     * 队列长度
     *
     * @return 长度
     */
    public int size() {
        return taskQuene.size();
    }

    /**
     * 清空任务队列
     */
    public void clear() {
        taskQuene.clear();
    }
}
