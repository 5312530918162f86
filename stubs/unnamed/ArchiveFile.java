/*
 * Stand-in for the archive library's archive file, reading a zip archive: open() starts a pass
 * whose stream gives each entry in turn and then reads that entry's bytes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiveFile {
    public final File file;
    public EntryStream stream;

    public ArchiveFile(final File file) {
        this.file = file;
    }

    public void open() throws IOException {
        stream = new EntryStream(new ZipFile(file));
    }

    public static final class EntryStream extends InputStream {
        private final ZipFile zip;
        private final Enumeration<? extends ZipEntry> entries;
        private InputStream current = InputStream.nullInputStream();

        EntryStream(final ZipFile zip) {
            this.zip = zip;
            entries = zip.entries();
        }

        public ArchiveEntry getNextEntry() throws IOException {
            if (!entries.hasMoreElements()) {
                return null;
            }
            final ZipEntry entry = entries.nextElement();
            current = zip.getInputStream(entry);
            return new ArchiveEntry(entry);
        }

        @Override
        public int read() throws IOException {
            return current.read();
        }

        @Override
        public int read(final byte[] b, final int off, final int len) throws IOException {
            return current.read(b, off, len);
        }

        @Override
        public void close() throws IOException {
            zip.close();
        }
    }
}
