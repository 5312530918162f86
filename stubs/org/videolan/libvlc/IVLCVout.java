/*
 * Stand-in for libVLC's IVLCVout (org.videolan.libvlc; an interface there): the video output of
 * a player. It keeps the view, surface, window size and attachment; it draws nothing.
 */
package org.videolan.libvlc;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class IVLCVout {
    public SurfaceView videoView;
    public Surface surface;
    public Callback callback;
    public boolean attached;
    public int windowWidth;
    public int windowHeight;

    public void setVideoView(final SurfaceView view) {
        videoView = view;
    }

    public void setVideoSurface(final Surface surface, final SurfaceHolder holder) {
        this.surface = surface;
    }

    public void addCallback(final Callback callback) {
        this.callback = callback;
    }

    /**
     * The listener is kept nowhere, so no onNewVideoLayout call ever comes, unlike real libVLC,
     * which reports each new video size through it.
     */
    public void attachViews(final OnNewVideoLayoutListener listener) {
        attached = true;
        if (callback != null) {
            callback.onSurfacesCreated(this);
        }
    }

    public void detachViews() {
        if (attached && callback != null) {
            callback.onSurfacesDestroyed(this);
        }
        attached = false;
    }

    public boolean areViewsAttached() {
        return attached;
    }

    public void setWindowSize(final int width, final int height) {
        windowWidth = width;
        windowHeight = height;
    }

    public interface Callback {
        void onSurfacesCreated(IVLCVout vout);

        void onSurfacesDestroyed(IVLCVout vout);
    }

    public interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight,
                              int sarNum, int sarDen);
    }
}
