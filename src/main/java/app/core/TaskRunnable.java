/*
 * Runs its Task through TaskExecutor.runTask, failing fast with NullPointerException when the task
 * is null.
 */
package app.core;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
	public final Task task;


	public TaskRunnable(Task task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Objects.requireNonNull(task);
		TaskExecutor.runTask(task);
	}
}
