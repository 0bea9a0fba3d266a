/*
 * Checks several data helpers on their own under Robolectric, mostly by writing bytes into the
 * shared out stream and then reading or inspecting them. Blocking calls run on a helper thread
 * through waiting, so the test can unblock them and check what happened meanwhile.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import com.google.android.gms.appset.zzc;
import java.io.*;
import java.nio.*;
import java.security.KeyStore;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DataUtilitiesTest {
    /**
     * Shared by the tests as the sink for written bytes; in() returns a fresh reader over whatever
     * it holds at that moment.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    InputStream in() { return new ByteArrayInputStream(out.toByteArray()); }

    <T> FutureTask<T> waiting(Callable<T> c) {
        FutureTask<T> f = new FutureTask<>(c);
        Thread t = new Thread(f);
        // It then spins until the thread blocks in a wait or ends, so the caller knows the task
        // has reached its blocking point before acting.
        t.start();
        while (t.isAlive() && t.getState() != Thread.State.WAITING) Thread.yield();
        return f;
    }

    @Test
    public void packetStream() throws Exception {
        var s = new PacketStream(new Connection(out), 7);
        var w = waiting(() -> { s.write(new byte[]{1, -56}, true); return null; });
        // The write must block until writable is set and the stream is notified, so nothing has
        // been written yet.
        assertEquals(0, out.size());
        synchronized (s) { s.writable.set(true); s.notifyAll(); }
        w.get();
        int[] head = new int[6];
        ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(head);
        // The header is six little-endian ints: a fixed word, stream id 7, 0, payload length 2,
        // then 201 (the unsigned byte sum 1 + 200), then the fixed word's bitwise complement.
        assertArrayEquals(new int[]{0x45545257, 7, 0, 2, 201, ~0x45545257}, head);
        s.buffer.add(new byte[]{1});
        s.buffer.add(new byte[]{2});
        // Each read takes the next queued chunk in the order it was added.
        assertArrayEquals(new byte[]{1, 2}, new byte[]{s.read()[0], s.read()[0]});
        var r = waiting(s::read);
        s.close();
        s.close();
        // A read blocked on an empty buffer fails once the stream closes, and closing twice is
        // allowed.
        assertThrows(ExecutionException.class, r::get);
        assertEquals("CLSE", new String(out.toByteArray(), 26, 4));
        // 24 header bytes plus 2 payload bytes from the write come first, then one 24-byte header
        // tagged "CLSE" at offset 26. That gives 26 + 24 = 50, so the second close wrote nothing.
        assertEquals(50, out.size());
        // Writing after close must throw IOException.
        assertThrows(IOException.class, () -> s.write(null, false));
    }

    @Test
    public void fileEntries() {
        ArchiveEntry a = new ArchiveEntry(), c = new ArchiveEntry();
        a.header.name = "b/";
        a.header.size = 5;
        a.header.modTime = 60;
        c.header.name = "a";
        FileEntry p = new FileEntry("d/");
        FileEntry[] es = {p, new FileEntry(a), new FileEntry(c)};
        java.util.Arrays.sort(es);
        // The sorted order matches the names "a", "b/", "d/", so the entry built from a path comes
        // last.
        assertSame(p, es[2]);
        // The archive time of 60 is scaled by 1000 to 60000, and here the names ending in "/" are
        // the directories.
        assertTrue(es[1].getSize() == 5 && es[1].getTime() == 60000 && es[1].isDirectory() && !es[0].isDirectory());
        assertTrue(p.isDirectory() && p.getSize() + p.getTime() == 0);
    }

    @Test
    public void certificateStore() throws Exception {
        var ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        ks.store(out, "pw".toCharArray());
        assertNotNull(new CertificateStore(in(), "pw").keyStore);
        // Loading with the wrong password must throw IOException.
        assertThrows(IOException.class, () -> new CertificateStore(in(), "x"));
    }

    @Test
    public void batteryStatsEntry() throws Exception {
        var e = new BatteryStatsEntry();
        e.icon = new ColorDrawable();
        new ObjectOutputStream(out).writeObject(e);
        e = (BatteryStatsEntry) new ObjectInputStream(in()).readObject();
        // After a serialization round trip the icon is gone and defaultStats is present.
        assertTrue(e.defaultStats != null && e.icon == null);
    }

    @Test
    public void appSetId() {
        Parcel p = Parcel.obtain();
        // Writes a header word, a size of 32, then field headers each followed by its value; the
        // creator must read back the id "id" and scope 3.
        for (int v : new int[]{0xFFFF4F45, 32, 12 << 16 | 1}) p.writeInt(v);
        p.writeString("id");
        for (int v : new int[]{4 << 16 | 9, 77, 4 << 16 | 2, 3}) p.writeInt(v);
        p.setDataPosition(0);
        zzc info = (zzc) new AppSetIdCreator().createFromParcel(p);
        assertTrue(info.id.equals("id") && info.scope == 3);
        for (int size : new int[]{4, 1000}) {
            // Offset 4 holds the size word; both a size too small (4) and one too large (1000)
            // must be rejected.
            p.setDataPosition(4);
            p.writeInt(size);
            p.setDataPosition(0);
            assertThrows(ParcelException.class, () -> new AppSetIdCreator().createFromParcel(p));
        }
    }

    @Test
    public void taskLauncher() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var got = new LinkedBlockingQueue<>();
        new TaskLauncher(new TaskHosts.ContextOwner(new TaskHosts(app)) {
            @Override public Object work(Context c) { return c; }
        }).launch(got::add);
        // The work result, here the context it was given, must reach the callback within 9
        // seconds.
        assertSame(app, got.poll(9, TimeUnit.SECONDS));
    }

    @Test
    public void listenerHolder() {
        var c = new RemoteClient();
        var h = new ListenerHolder<String>(c, "l") {
            @Override public void notifyAvailable() { }
            @Override public void deliver(String l) { }
        };
        c.listeners.add(h);
        h.unregister();
        // unregister must clear the held listener and remove the holder from its client's list.
        assertTrue(h.listener == null && c.listeners.isEmpty());
    }
}
