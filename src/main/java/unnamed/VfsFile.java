/*
 * Presents one archive entry as a file in a virtual file system. The constructor binds the wrapped
 * ArchiveEntry through attach, which chooses folder or file. When the entry was not reported as
 * existing, the constructor then overrides that choice with the imaginary type. Size and
 * modification time fall back to zero when no entry is bound. Content is read by scanning the
 * archive's stream up to the matching entry. Child names come from the childNames set, which this
 * class never writes itself.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashSet;

public class VfsFile extends BaseVfsFile<ArchiveFile> {
    public ArchiveEntry fileInfo;
    public final HashSet<String> childNames = new HashSet<>();
    public VfsFileType fileType;

    /**
     * @param fs       The file system that created this file object.
     * @param fileInfo The entry info object to wrap.
     * @param file     The file object to wrap.
     */
    public VfsFile(final VfsFileSystem fs, final ArchiveEntry fileInfo, final ArchiveFile file, final boolean existByApi) throws VfsException {
        super(fs, file);
        attach(fileInfo);

        if (!existByApi) {
            fileType = VfsFileType.IMAGINARY;
        }
    }

    /**
     * Binds only once: after a non-null entry is stored, later calls return at once. A null entry
     * is treated as a folder and leaves fileInfo null, so a later call can still bind a real
     * entry.
     */
    public void attach(ArchiveEntry fileInfo) {
        if (this.fileInfo != null) {
            return;
        }

        if (fileInfo == null) {
            fileType = VfsFileType.FOLDER;
        } else if (fileInfo.isDirectory()) {
            fileType = VfsFileType.FOLDER;
        } else {
            fileType = VfsFileType.FILE;
        }

        this.fileInfo = fileInfo;
    }

    @Override
    public long getContentSize() {
        if (fileInfo == null) {
            return 0;
        }

        return fileInfo.size;
    }

    @Override
    public InputStream getContent() throws Exception {
        // Types whose hasContent flag is false, such as folders, cannot be read and raise a
        // VfsException that names the file.
        if (!getType().hasContent) {
            throw new VfsException("vfs.provider/read-not-file.error", fileName);
        }

        final var archive = this.archive;
        final var entry = fileInfo;

        if (archive.file.exists()) {
            archive.open();
        }

        try {
            // skip entries until the wanted one is reached; the end of the stream means it is absent
            ArchiveEntry next;
            // Entries are compared with the wanted entry's equals, so a null returned at the end
            // of the stream fails the comparison and then reaches the throw below.
            while (!entry.equals(next = archive.stream.getNextEntry())) {
                if (next == null) {
                    throw new IOException("No entry " + fileName);
                }
            }

            // The caller gets the archive's own stream, positioned after the matching entry, not a
            // separate copy, so reading it advances the shared archive stream.
            return archive.stream;
        } catch (IOException e) {
            // Both the missing-entry case and stream read errors are reported as a VfsException
            // that carries the original message and cause.
            throw new VfsException(e.getMessage(), e, (Object[]) null);
        }
    }

    @Override
    public long getLastModifiedTime() throws Exception {
        if (fileInfo == null) {
            return 0;
        }

        // modTime is in seconds and is scaled to milliseconds; for example, 60 becomes 60000. The
        // Date round trip returns the same number.
        return new Date(fileInfo.modTime * 1000L).getTime();
    }

    @Override
    public VfsFileType getFileType() {
        return fileType;
    }

    @Override
    public String[] getChildren() {
        try {
            // getType can throw the checked VfsException, which this override cannot declare, so
            // it is wrapped unchecked. Types without children return null rather than an empty
            // array.
            if (!getType().hasChildren) {
                return null;
            }
        } catch (VfsException e) {
            throw new RuntimeException(e);
        }

        return childNames.toArray(new String[childNames.size()]);
    }

    @Override
    public boolean isHiddenFile() throws VfsException {
        return false;
    }
}
