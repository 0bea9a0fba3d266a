/*
 * Captures a Dispatcher and an index so that running this later calls dispatch with that index.
 */
package app.core;

public final class IndexedRunnable implements Runnable {
	public final int index;

	public final Dispatcher target;

	public IndexedRunnable(Dispatcher target, int index) {
		this.target = target;
		this.index = index;
	}

	@Override
	public final void run() {
		target.dispatch(index);
	}
}
