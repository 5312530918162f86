/*
 * Stand-in for the VFS library's file system that creates file objects.
 */
package unnamed;

public class VfsFileSystem {
}
