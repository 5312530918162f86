/*
 * Builds the stores in dependency order: the preference store from the context, the profile store
 * over it, and the settings over the profile store. It then seeds missing defaults from the
 * preferences XML and saves them. The inject methods hand out these same instances: the profile
 * store goes to two activities, and the App gets a new AppInitializer and activity injector. The
 * accessors return the shared objects, so everything injected from one graph sees one profile
 * store.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.FirstStartDialogActivity;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * The app's object graph: the stores and settings, and what it injects into its classes.
 */
public class ApplicationGraph {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public final Application application;
    public final PreferenceStore preferenceStore;
    public final ProfileStore profileStore;
    public final AppSettings settings;
    public final NetworkConfig networkConfig = new NetworkConfig();

    public ApplicationGraph(final Context context, final Application application, final int preferencesXml) {
        this.application = application;
        this.preferenceStore = new PreferenceStore(context);
        this.profileStore = new ProfileStore(preferenceStore);
        this.settings = new AppSettings(profileStore);
        // Must run last, because seeding reads profileStore and saves through preferenceStore, and
        // both are assigned on the lines above.
        seedDefaults(context, preferencesXml);
    }

    /**
     * Gives the global settings each android:defaultValue of the preferences XML that they lack.
     */
    public final void seedDefaults(final Context context, final int preferencesXml) {
        final GlobalSettings global = profileStore.globalSettings();
        final Map<String, Object> values = global.values;
        try (XmlResourceParser parser = context.getResources().getXml(preferencesXml)) {
            // Walks every parser event, and only start tags carry attributes; element names are
            // not filtered, so any tag with both a key and a defaultValue is seeded.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                final String key = parser.getAttributeValue(ANDROID_NS, "key");
                final String defaultValue = parser.getAttributeValue(ANDROID_NS, "defaultValue");
                // A stored value always wins, so building a graph again never overwrites saved
                // choices. Example: defaultValue "true" on a CheckBoxPreference is stored as
                // Boolean.TRUE, while on any other tag it is stored as the string "true".
                if (key != null && defaultValue != null && !values.containsKey(key)) {
                    values.put(key, "CheckBoxPreference".equals(parser.getName())
                            ? (Object) Boolean.valueOf(defaultValue) : defaultValue);
                }
            }
        } catch (Exception e) {
            // Any resource or parse failure is only logged and stops the walk early; defaults
            // added before the failure are still saved below.
            Log2.error(e);
        }
        // Saves every time, even when nothing was added or parsing failed.
        preferenceStore.save(global);
    }

    public void inject(final App app) {
        app.appComponent = new AppInitializer(application);
        app.activityInjector = new DispatchingActivityInjector<>();
    }

    public void inject(final com.telvovia.stbemu.activities.AppSettings activity) {
        activity.profileStore = profileStore;
    }

    public void inject(final FirstStartDialogActivity activity) {
        activity.profileStore = profileStore;
    }

    public ProfileStore profileStore() {
        return profileStore;
    }

    public AppSettings settingsStore() {
        return settings;
    }

    public NetworkConfig networkConfig() {
        return networkConfig;
    }

    public PreferenceStore preferenceStore() {
        return preferenceStore;
    }
}
