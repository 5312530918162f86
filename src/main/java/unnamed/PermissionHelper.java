/*
 * Requests the storage permissions the manifest declares and checks the results Android returns.
 * Call requestPermissions first, then pass the grantResults from the activity's permission
 * callback to allGranted.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    /**
     * The storage permissions that the manifest declares.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionHelper() {
    }

    /**
     * Asks for the storage permissions; shows the rationale first when Android says to.
     */
    public static void requestPermissions(final Activity activity, final int requestCode, final int rationaleResId) {
        // At most one rationale toast is shown, because the loop stops at the first permission
        // Android says needs one.
        for (final String permission : STORAGE) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toaster.show(activity, activity.getString(rationaleResId));
                break;
            }
        }
        // The request is always made, whether or not a rationale was shown, so the system dialog
        // follows any toast.
        ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
    }

    public static boolean allGranted(final int[] grantResults) {
        for (final int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // This line is reached only when every result was granted, yet an empty array still gives
        // false, so receiving no results never counts as granted.
        return grantResults.length > 0;
    }
}
