package app.core;

import android.content.Context;

/** Does a Task's work; outer supplies the context the work runs with. */
public abstract class Host {
    public final TaskHosts outer;

    public Host(TaskHosts outer) {
        this.outer = outer;
    }

    public abstract Object work(Context context);
}
