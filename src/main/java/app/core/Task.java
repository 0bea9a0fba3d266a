package app.core;

import android.content.Context;

/** Runs its host's work off the calling thread and reports the result to the callback. */
public class Task {
    public final Host host;
    public final Callback callback;
    public Context context;

    public Task(Host host, Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    public void execute(Context[] params) {
        context = params[0];
        TaskExecutor.executor.execute(new TaskRunnable(this));
    }
}
