/*
 * Stand-in for the VFS library's base file object: its file system, the archive it lives in, its
 * name, and the operations a file type implements.
 */
package unnamed;

import java.io.InputStream;

public abstract class BaseVfsFile<T> {
    public final VfsFileSystem fileSystem;
    public final T archive;
    public String fileName;

    protected BaseVfsFile(final VfsFileSystem fileSystem, final T archive) {
        this.fileSystem = fileSystem;
        this.archive = archive;
    }

    public VfsFileType getType() throws VfsException {
        return getFileType();
    }

    public abstract long getContentSize();

    public abstract InputStream getContent() throws Exception;

    public abstract long getLastModifiedTime() throws Exception;

    public abstract VfsFileType getFileType();

    public abstract String[] getChildren();

    public abstract boolean isHiddenFile() throws VfsException;
}
