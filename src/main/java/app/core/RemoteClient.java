/*
 * Keeps the client's listener holders in a list; getListeners returns that same list, not a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class RemoteClient {
    public final List<ListenerHolder<?>> listeners = new ArrayList<>();

    public static List<ListenerHolder<?>> getListeners(RemoteClient client) {
        return client.listeners;
    }
}
