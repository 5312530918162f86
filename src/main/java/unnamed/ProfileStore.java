/*
 * Wraps PreferenceStore. getSettings loads the single instance of a settings class stored under id
 * 0, creating it if absent, and profiles returns every stored ProfileEntity.
 */
package unnamed;

import java.util.List;

/**
 * Hands out the stored settings objects, creating each single one on first use.
 */
public class ProfileStore {
    public final PreferenceStore preferenceStore;

    public ProfileStore(final PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    public GlobalSettings globalSettings() {
        return getSettings(GlobalSettings.class);
    }

    public UpdateSettings updateSettings() {
        return getSettings(UpdateSettings.class);
    }

    public <T extends SettingsEntity> T getSettings(final Class<T> type) {
        // Id 0 is the field's default, so an instance created and saved below is found here next
        // time. Each call still returns a fresh copy, so edits need save.
        T settings = preferenceStore.findById(type, 0);
        if (settings == null) {
            try {
                // Needs an accessible no-argument constructor; any reflection failure surfaces as
                // IllegalArgumentException.
                settings = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            preferenceStore.save(settings);
        }
        return settings;
    }

    public List<ProfileEntity> profiles() {
        return preferenceStore.findAll(ProfileEntity.class);
    }
}
