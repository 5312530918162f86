/*
 * Stand-in for the archive library's entry: name, size, modification time in seconds; equal by name.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ArchiveEntry {
    public final String name;
    public final long size;
    public final long modTime;

    public ArchiveEntry(final ZipEntry entry) {
        name = entry.getName();
        size = entry.getSize();
        modTime = entry.getTime() / 1000L;
    }

    public boolean isDirectory() {
        return name.endsWith("/");
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ArchiveEntry && name.equals(((ArchiveEntry) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
