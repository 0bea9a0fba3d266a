package app.core;

/** An entry of a tar archive; its header's modification time is in seconds. */
public class ArchiveEntry {
    public final Header header = new Header();

    public static class Header {
        public String name;
        public long size;
        public long modTime;
    }

    public String getName() {
        return header.name;
    }

    public boolean isDirectory() {
        return header.name.endsWith("/");
    }
}
