/*
 * Loads the preferences resource against one fixed preferences file name.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * The system header's screen: preferences.xml over the global settings.
 */
public class SystemSettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, which binds the preferences to whatever
        // file name is set at that moment.
        getPreferenceManager().setSharedPreferencesName("com.telvovia.stb.emu.pro_preferences");
        addPreferencesFromResource(R.xml.preferences);
    }
}
