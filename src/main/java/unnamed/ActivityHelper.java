/*
 * Static helpers for activities: one asks the App to apply its stored locale, the other asks
 * NavUtils for the parent activity's intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;

import com.telvovia.stbemu.App;

public final class ActivityHelper {
    /**
     * Private constructor; the class is only used through its static methods.
     */
    private ActivityHelper() {
    }

    /**
     * Applies the language stored in the settings to the app's resources.
     */
    public static void setupActivity(final Activity activity) {
        ((App) activity.getApplication()).applyLocale();
    }

    /**
     * The parent named in the manifest, or null when none is named.
     */
    public static Intent getParentIntent(final Activity activity) {
        return NavUtils.getParentActivityIntent(activity);
    }
}
