/*
 * Runnable that disconnects the owner's client, giving a reason built from the client's runtime
 * class name, e.g. "MyClient disconnecting because it was signed out."
 */
package app.core;

public final class SignOutDisconnectTask implements Runnable {
    public final SignOutHandler owner;

    public SignOutDisconnectTask(SignOutHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GmsApi.ApiClient client = this.owner.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
