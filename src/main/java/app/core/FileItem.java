/*
 * The name, size, time and directory flag of a file entry.
 */
package app.core;

public interface FileItem {
    String getName();

    long getSize();

    long getTime();

    boolean isDirectory();
}
