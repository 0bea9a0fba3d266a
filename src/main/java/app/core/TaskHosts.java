package app.core;

import android.content.Context;

/** Gives tasks the application context, so they hold no activity. */
public class TaskHosts {
    public final Context context;

    public TaskHosts(Context context) {
        this.context = context;
    }

    public Context getTaskContext() {
        return context.getApplicationContext();
    }

    public abstract static class ContextOwner extends Host {
        public ContextOwner(TaskHosts outer) {
            super(outer);
        }
    }
}
