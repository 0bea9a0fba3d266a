/*
 * Holds the ApiClient interface, which disconnects given a reason.
 */
package app.core;

public final class GmsApi {
    public interface ApiClient {
        void disconnect(String reason);
    }
}
