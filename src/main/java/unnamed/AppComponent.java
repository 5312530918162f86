/*
 * Holds the app-wide services as final fields filled from a Builder. Each builder setter stores
 * one reference and returns the builder for chaining, and build copies every stored reference into
 * a new component. Nothing is checked, so a setter that is never called leaves its field null. The
 * stats and output suppliers and the UiExecutor are created by the component itself rather than
 * passed in, and settings() returns the same object as the settings field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

/**
 * The app-wide services that players and screens read through AppHolder.
 */
public final class AppComponent {
    public final Application application;
    public final Context context;
    public final String appName;
    public final ProfileStore profileStore;
    public final AppSettings settings;
    public final NetworkConfig networkConfig;
    public final PreferenceStore preferenceStore;
    /**
     * Each get() creates a new PlayerStats, so each caller gets its own stats object.
     */
    public final Supplier<PlayerStats> statsProvider = PlayerStats::new;
    public final Supplier<VideoOutput> outputProvider = VideoOutput::new;
    /**
     * One UiExecutor per component; AppInitializer.start registers this instance for activity
     * lifecycle callbacks.
     */
    public final UiExecutor uiExecutor = new UiExecutor();

    public AppComponent(final Builder builder) {
        this.application = builder.application;
        this.context = builder.context;
        this.appName = builder.appName;
        this.profileStore = builder.profileStore;
        this.settings = builder.settings;
        this.networkConfig = builder.networkConfig;
        this.preferenceStore = builder.preferenceStore;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AppSettings settings() {
        return settings;
    }

    public static final class Builder {
        public Application application;
        public Context context;
        public String appName;
        public ProfileStore profileStore;
        public AppSettings settings;
        public NetworkConfig networkConfig;
        public PreferenceStore preferenceStore;

        public Builder application(final Application application) {
            this.application = application;
            return this;
        }

        public Builder context(final Context context) {
            this.context = context;
            return this;
        }

        public Builder appName(final String appName) {
            this.appName = appName;
            return this;
        }

        public Builder profileStore(final ProfileStore profileStore) {
            this.profileStore = profileStore;
            return this;
        }

        /**
         * Named settingsStore, but it fills the settings field that settings() returns.
         */
        public Builder settingsStore(final AppSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder networkConfig(final NetworkConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public Builder preferenceStore(final PreferenceStore preferenceStore) {
            this.preferenceStore = preferenceStore;
            return this;
        }

        /**
         * The constructor copies the builder's fields, so changing the builder after build does
         * not affect the component already built.
         */
        public AppComponent build() {
            return new AppComponent(this);
        }
    }
}
