/*
 * Stand-in for libVLC's LibVLC instance (org.videolan.libvlc), whose native engine cannot run on
 * this JVM. It keeps the options and user agent it is given.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC extends VLCObject {
    public final List<String> options;
    public String userAgent;

    public LibVLC(final Context context, final List<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void setUserAgent(final String name, final String http) {
        // Only http is kept; the real one also sets the application name.
        userAgent = http;
    }
}
