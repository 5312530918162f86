/*
 * Stand-in for the VFS library's file type: whether a file has content and children.
 */
package unnamed;

public enum VfsFileType {
    FILE(true, false),
    FOLDER(false, true),
    IMAGINARY(false, false);

    public final boolean hasContent;
    public final boolean hasChildren;

    VfsFileType(final boolean hasContent, final boolean hasChildren) {
        this.hasContent = hasContent;
        this.hasChildren = hasChildren;
    }
}
