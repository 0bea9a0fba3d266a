/*
 * Holds an API client inside a nested Connection made once at construction; the connection field
 * never changes afterwards.
 */
package app.core;

public final class SignOutHandler {
    public final Connection connection;

    public SignOutHandler(GmsApi.ApiClient client) {
        connection = new Connection(client);
    }

    public static final class Connection {
        public final GmsApi.ApiClient client;

        Connection(GmsApi.ApiClient client) {
            this.client = client;
        }
    }
}
