/*
 * Consumer that fixes a surface holder's buffer to the given width and height, whatever size the
 * view itself has.
 */
package unnamed;

import android.view.SurfaceHolder;

public class SurfaceSizer implements Consumer<SurfaceHolder> {
    public final int width;
    public final int height;

    public SurfaceSizer(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void accept(final SurfaceHolder holder) {
        holder.setFixedSize(width, height);
    }
}
