/*
 * Stand-in for the VFS library's file system exception: a message code and the values it names.
 */
package unnamed;

import java.util.Arrays;

public class VfsException extends Exception {
    public VfsException(final String code, final Object... info) {
        this(code, null, info);
    }

    public VfsException(final String code, final Throwable cause, final Object... info) {
        super(info == null ? code : code + " " + Arrays.toString(info), cause);
    }
}
