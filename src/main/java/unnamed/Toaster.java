/*
 * Shows a message as a short Toast in the given context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {
    private Toaster() {
    }

    public static void show(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
