/*
 * Shows pref_profile for one profile by pointing the preference manager at a file named after that
 * profile's id.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The preferences of the profile whose id came as "extra_profile_id"; the numeric file name routes
 * them to that profile in AppSettings.getSharedPreferences.
 */
public class ProfileFragment extends PreferenceFragment {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name must be set before addPreferencesFromResource, which binds against it. A
        // missing id reads as 0.
        getPreferenceManager().setSharedPreferencesName(String.valueOf(getArguments().getLong("extra_profile_id")));
        addPreferencesFromResource(R.xml.pref_profile);
    }
}
