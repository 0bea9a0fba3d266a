/*
 * A channel over a shared Connection. Incoming payloads queue in buffer for read, while write and
 * close encode packets with the channel id and sequence and send them on the connection's output.
 * buffer's monitor guards reading and this object's monitor guards writing and closing.
 * signalClose wakes waiters on both, so blocked readers and writers end with IOException.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class PacketStream implements Closeable {
    public Connection connection;
    public int channelId;
    public Queue<byte[]> buffer;
    public AtomicBoolean writable;
    public int sequence;
    public boolean closed;

    public PacketStream(Connection connection, int channelId) {
        this.connection = connection;
        this.channelId = channelId;
        this.buffer = new ConcurrentLinkedQueue<>();
        this.writable = new AtomicBoolean(false);
        this.closed = false;
    }

    public void signalClose() {
        closed = true;

        synchronized (this) {
            notifyAll();
        }

        synchronized (buffer) {
            buffer.notifyAll();
        }
    }

    public byte[] read() throws InterruptedException, IOException {
        byte[] data = null;

        synchronized (buffer) {
            // closed is tested before each poll, so once the stream is closed the loop stops and
            // packets still queued are no longer returned.
            while (!closed && (data = buffer.poll()) == null) {
                buffer.wait();
            }

            if (closed) {
                throw new IOException("Stream closed");
            }
        }

        return data;
    }

    public void write(byte[] data, boolean flush) throws IOException, InterruptedException {
        synchronized (this) {
            // Each write uses up the writable flag by flipping it from true to false. The flag
            // starts false, so a writer blocks until another caller sets it and notifies this
            // monitor, or until the stream closes.
            while (!closed && !writable.compareAndSet(true, false)) {
                wait();
            }

            if (closed) {
                throw new IOException("Stream closed");
            }
        }

        // WRTE command
        byte[] packet = PacketEncoder.encode(1163154007, channelId, sequence, data);
        connection.output.write(packet);

        if (flush) {
            connection.output.flush();
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this) {
            // The early return keeps a second close from sending another packet.
            if (closed) {
                return;
            }

            signalClose();
        }

        // CLSE command
        byte[] packet = PacketEncoder.encode(1163086915, channelId, sequence, null);
        connection.output.write(packet);
        connection.output.flush();
    }
}
