/*
 * Holds one listener for a RemoteClient. unregister drops the listener under this object's lock,
 * then removes the holder from the client's listener collection under that collection's own lock,
 * so both locks are never held at once.
 */
package app.core;

import androidx.annotation.Nullable;

public abstract class ListenerHolder<TListener> {
	public final RemoteClient client;

	@Nullable
	public TListener listener;

	public boolean active;

	public ListenerHolder(RemoteClient client, TListener listener) {
		this.client = client;
		this.listener = listener;
		active = false;
	}

	public final void unregister() {
		synchronized (this) {
			listener = null;
		}
		synchronized (RemoteClient.getListeners(client)) {
			RemoteClient.getListeners(client).remove(this);
		}
	}


	public abstract void notifyAvailable();

	public abstract void deliver(TListener listener);


}
