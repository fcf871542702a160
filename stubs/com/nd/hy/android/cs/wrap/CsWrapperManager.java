package com.nd.hy.android.cs.wrap;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.cs.wrap.model.UploadTask;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (maker's content-service wrapper): uploads files to the content service in the
 * background (a task id already known is uploaded again), keeps the tasks per session and posts
 * "ele.exam.ON_CS_UPLOAD_TASK" when a task ends.
 */
public class CsWrapperManager {
    public static final String EVENT_UPLOAD_TASK = "ele.exam.ON_CS_UPLOAD_TASK";
    private static final Map<String, UploadTask> TASKS = new LinkedHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void putUploadTask(final CsContext context, String taskId, String localFile) {
        final UploadTask task;
        synchronized (TASKS) {
            UploadTask known = TASKS.get(taskId);
            task = known != null ? known : new UploadTask(taskId, context.getSession(), localFile);
            TASKS.put(taskId, task);
        }
        task.start();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = new File(task.getLocalFile());
                    Dentry dentry = CSClient.uploadSync(null, file.getAbsolutePath(), context.getPath() + "/" + file.getName(),
                            null, 0, null, new IGetSession() {
                                @Override
                                public UUID getSession() {
                                    return context.getSession() == null ? null : UUID.fromString(context.getSession());
                                }
                            });
                    task.succeed(dentry.getDentryId().toString());
                } catch (Exception e) {
                    task.failed(e.getMessage());
                }
                EventBus.postEvent(EVENT_UPLOAD_TASK, task);
            }
        });
    }

    /** The tasks of a session, in the order they were put. */
    public static List<UploadTask> getUploadTasks(String session) {
        List<UploadTask> tasks = new ArrayList<>();
        synchronized (TASKS) {
            for (UploadTask task : TASKS.values()) {
                if (session != null && session.equals(task.getSession())) {
                    tasks.add(task);
                }
            }
        }
        return tasks;
    }
}
