/*
 * Carries one job's state between threads. Engine messages pass through an unbounded blocking
 * queue to the consume loop, the executor attaches the recorded or synthesized file, and finish
 * passes control to the runnable linked by AssignmentRunnable. The finished flag and the
 * completion hook are read and written under the object's lock.
 */
package com.lanvatia.cube;

import com.lanvatia.cube.output.JsonMessage;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.output.SyntheFile;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 一项作业（评测、回放、合成、重评）：引擎发来的消息、录音或合成的文件，以及结束时的处理。
 * 作业结束（finish）时只移出队列一次。
 */
public class Assignment {
    private final AssignType type;
    /**
     * Unbounded, so a timed offer normally succeeds at once.
     */
    private final BlockingQueue<JsonMessage> messages = new LinkedBlockingQueue<>();
    private AssignmentRunnable runnable;
    private Runnable completion;
    private RecordFile recordFile;
    private SyntheFile syntheFile;
    private boolean finished;

    public Assignment(AssignType type) {
        this.type = type;
    }

    public AssignType getType() {
        return type;
    }

    void setRunnable(AssignmentRunnable runnable) {
        this.runnable = runnable;
    }

    public boolean offerMessage(JsonMessage message, long timeout, TimeUnit unit) {
        try {
            return messages.offer(message, timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** 取下一条消息，超时返回 null */
    public JsonMessage takeMessage(long timeout, TimeUnit unit) {
        try {
            return messages.poll(timeout, unit);
        } catch (InterruptedException e) {
            // An interruption also yields null, so callers cannot tell it apart from a timeout.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public RecordFile getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(RecordFile recordFile) {
        this.recordFile = recordFile;
    }

    public SyntheFile getSyntheFile() {
        return syntheFile;
    }

    public void setSyntheFile(SyntheFile syntheFile) {
        this.syntheFile = syntheFile;
    }

    /** 作业完成时先做的事（如回放结束的通知） */
    public void setCompletion(Runnable completion) {
        this.completion = completion;
    }

    public void finish() {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        // poll is called outside the lock, so starting the next job never holds this object's
        // lock. Without a linked runnable only the flag is set.
        if (runnable != null) {
            runnable.poll();
        }
    }

    /** 先做完成时的事，再结束作业 */
    public void finishAfterCompletion() {
        Runnable done;
        synchronized (this) {
            // The hook is skipped once the job is finished, and it runs outside the lock.
            done = finished ? null : completion;
        }
        if (done != null) {
            done.run();
        }
        finish();
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public String toString() {
        return type + "@" + Integer.toHexString(hashCode());
    }
}
