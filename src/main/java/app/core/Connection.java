package app.core;

import java.io.OutputStream;

/** The shared link that the channels (PacketStream) write their packets to. */
public class Connection {
    public OutputStream output;

    public Connection(OutputStream output) {
        this.output = output;
    }
}
