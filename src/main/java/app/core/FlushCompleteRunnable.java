/*
 * Posts a location flush-complete notice with its request code to a listener, but drops it if the
 * transport has since moved to a different listener.
 */
package app.core;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;

public final class FlushCompleteRunnable implements Runnable {
    /**
     * Its listener is checked by reference when this task runs, so once it points elsewhere the
     * stored listener gets no call.
     */
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final LocationListenerCompat listener;
    public final int requestCode;

    @Override
    public final void run() {
        // Only report if the transport still delivers to this listener
        if (transport.mListener == listener) {
            listener.onFlushComplete(requestCode);
        }
    }

    public FlushCompleteRunnable(LocationManagerCompat.LocationListenerTransport transport,
            LocationListenerCompat listener, int requestCode) {
        this.transport = transport;
        this.listener = listener;
        this.requestCode = requestCode;
    }
}
