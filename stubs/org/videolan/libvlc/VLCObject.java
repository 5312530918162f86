/*
 * Stand-in for libVLC's VLCObject (org.videolan.libvlc): the released flag of a native object.
 */
package org.videolan.libvlc;

public abstract class VLCObject {
    public boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
