/*
 * A call given a client and a task completion source; it may throw RemoteException.
 */
package app.core;

import android.os.RemoteException;

public interface ClientTaskCall {
    void accept(Object client, Object taskCompletionSource) throws RemoteException;
}
