/*
 * Shares one cached thread pool; runTask passes the host's work result straight to the task's
 * callback.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Executor executor = Executors.newCachedThreadPool();

    public static void runTask(Task task) {
        task.callback.onComplete(task.host.work(task.context));
    }
}
