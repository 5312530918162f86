/*
 * Wraps the Application so that start can register the component's UiExecutor for activity
 * lifecycle callbacks. start must run after AppHolder.setComponent; otherwise getComponent returns
 * null and reading uiExecutor throws NullPointerException.
 */
package unnamed;

import android.app.Application;

/**
 * Starts what the app needs running once the component is set.
 */
public class AppInitializer {
    public final Application application;

    public AppInitializer(final Application application) {
        this.application = application;
    }

    /**
     * Lets the UiExecutor follow the current activity, whose video view the player lays out.
     */
    public void start() {
        application.registerActivityLifecycleCallbacks(AppHolder.getComponent().uiExecutor);
    }
}
