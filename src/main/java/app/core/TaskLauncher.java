/*
 * Launches a new Task bound to the owner and callback, and executes it with the owner's outer task
 * context as its only argument.
 */
package app.core;

import android.content.Context;

import java.util.Objects;

public final class TaskLauncher implements ActionSource.Action {
    public final TaskHosts.ContextOwner owner;

    @Override
    public final void launch(Callback callback) {
        // Fails here with a NullPointerException when built with a null owner.
        Objects.requireNonNull(owner);
        new Task(owner, callback).execute(new Context[]{owner.outer.getTaskContext()});
    }

    public TaskLauncher(TaskHosts.ContextOwner owner) {
        this.owner = owner;
    }
}
