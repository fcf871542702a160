/*
 * Base for queued jobs. The constructor links the given Assignment back to this runnable so that
 * Assignment.finish can call poll. Each subclass implements poll to leave the queue.
 */
package com.lanvatia.cube;

import com.lanvatia.core.Engine;

/**
 * 一项作业的执行：run 开始作业，作业结束时 poll 把它移出队列
 */
public abstract class AssignmentRunnable implements Runnable {
    private final Assignment assignment;
    private final Engine engine;

    protected AssignmentRunnable(Assignment assignment) {
        // For jobs that carry no engine; getEngine then returns null.
        this(assignment, null);
    }

    protected AssignmentRunnable(Assignment assignment, Engine engine) {
        this.assignment = assignment;
        this.engine = engine;
        if (assignment != null) {
            assignment.setRunnable(this);
        }
    }

    public Assignment getAssignment() {
        return assignment;
    }

    public Engine getEngine() {
        return engine;
    }

    public abstract void poll();
}
