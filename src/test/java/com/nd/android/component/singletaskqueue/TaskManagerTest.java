/*
 * Checks that the task queue runs its tasks one after another off the test thread while the test
 * drives the main looper. Four tasks are queued, the first throws, and the registered listener
 * records which ids finished and sets a flag once all are done. The loop at the end pumps the main
 * looper until that flag is set, then the log proves the order and that the waiting duplicate was
 * replaced.
 */
package com.nd.android.component.singletaskqueue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The upload queue runs its tasks one at a time, in order, and goes on after a failure. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    @Test
    public void tasksRunOneAtATimeInOrderAndGoOnAfterAFailure() throws Exception {
        // Synchronized because the tasks append to it from a thread other than the test's.
        final List<String> log = Collections.synchronizedList(new ArrayList<String>());
        final List<String> completed = new ArrayList<String>();
        // A one-element array so the anonymous listener can set the flag that the final loop
        // reads.
        final boolean[] all = new boolean[1];
        TaskManager<CommonTask> manager = new TaskManager<CommonTask>();
        manager.registerTaskListener(new TaskManager.OnTaskListener() {
            @Override
            public void onComplete(String taskId) {
                completed.add(taskId);
            }

            @Override
            public void onAllComplete() {
                all[0] = true;
            }
        });
        // The second "b" is queued while "a" runs and the first "b" still waits, so the queue
        // keeps a single "b", behind "c".
        for (final String id : Arrays.asList("a", "b", "c", "b")) {
            manager.addTask(new CommonTask(id, new IExecute() {
                @Override
                public void execute() throws Exception {
                    log.add("start " + id);
                    Thread.sleep(20);
                    log.add("end " + id);
                    // The throw comes after "end a" is logged, so the log shows that a failing
                    // task ran to its end and the queue still went on.
                    if ("a".equals(id)) {
                        throw new IllegalStateException("upload failed");
                    }
                }
            }));
        }
        // Up to 500 rounds of 10 ms plus the tasks' own time; idling the main looper runs what the
        // manager posted there, where the listener's callbacks are delivered.
        for (int i = 0; i < 500 && !all[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The second "b" replaced the waiting one, behind "c".
        assertEquals(Arrays.asList("start a", "end a", "start c", "end c", "start b", "end b"), log);
        // "a" is missing because its exception kept it out of the completed ids.
        assertEquals(Arrays.asList("c", "b"), completed);
        assertFalse(manager.hasTask());
    }
}
