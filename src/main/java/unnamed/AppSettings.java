/*
 * Reads global settings by key from the profile store, turning a missing value into "" and any
 * other value into its string form; the typed getters then parse that string.
 */
package unnamed;

/**
 * Typed reads of the global settings; the keys are those of res/xml/preferences.xml.
 */
public class AppSettings {
    public final ProfileStore profileStore;

    public AppSettings(final ProfileStore profileStore) {
        this.profileStore = profileStore;
    }

    public String getString(final String key) {
        final Object value = profileStore.globalSettings().values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public String getLanguage() {
        return getString("language");
    }

    public int getAspectMode() {
        // An absent aspect_mode yields "", which Integer.parseInt rejects with
        // NumberFormatException.
        return Integer.parseInt(getString("aspect_mode"));
    }

    public boolean isDirectUrl() {
        // parseBoolean gives false for "" and for any text other than "true", ignoring case.
        return Boolean.parseBoolean(getString("direct_url"));
    }

    public String getHttpProxy() {
        return getString("http_proxy");
    }

    public String getStreamProtocol() {
        return getString("stream_protocol");
    }
}
