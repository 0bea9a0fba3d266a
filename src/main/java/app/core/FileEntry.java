/*
 * File list entry that is either a bare path or a wrapper for an archive entry whose name it
 * copies. Size and modification time come from the archive header when wrapped and are 0
 * otherwise; entries sort by name.
 */
package app.core;

import java.util.Date;

@SuppressWarnings("unused")
public class FileEntry implements FileItem, Comparable {
    public String name;
    public ArchiveEntry source;

    public FileEntry(String path) {
        name = path;
    }

    public FileEntry(ArchiveEntry entry) {
        source = entry;
        name = entry.getName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Object another) {
        FileEntry entry = (FileEntry) another;
        // A null argument gives -1; a non-FileEntry argument fails the cast above with
        // ClassCastException; otherwise names compare lexicographically, e.g. "a/b" before "a/c".
        if (entry == null)
            return -1;
        return name.compareTo(entry.name);
    }

    @Override
    public long getSize() {
        if (source != null) {
            return source.header.size;
        }
        return 0;
    }

    @Override
    public long getTime() {
        if (source != null) {
            // modification time is stored in seconds
            return new Date(source.header.modTime * 1000L).getTime();
        }
        return 0;
    }

    @Override
    public boolean isDirectory() {
        if (source != null) {
            return source.isDirectory();
        } else if (name != null) {
            // Without an archive entry a trailing slash decides, so "docs/" is a directory and
            // "docs" is not.
            return name.endsWith("/");
        }
        return false;
    }
}
