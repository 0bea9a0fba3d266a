// Stand-in for androidx.core's LocationManagerCompat: its transport holding the listener.
package androidx.core.location;

public final class LocationManagerCompat {
    public static final class LocationListenerTransport {
        public volatile LocationListenerCompat mListener;

        public LocationListenerTransport(LocationListenerCompat listener) {
            mListener = listener;
        }
    }
}
