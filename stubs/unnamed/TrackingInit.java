/*
 * Stand-in for the analytics SDK's start-up: registers the client's activity-lifecycle callbacks
 * unless tracking is disabled.
 */
package unnamed;

import android.app.Application;

public final class TrackingInit {
    public static AnalyticsClient client;

    private TrackingInit() {
    }

    public static void init(final Application application, final AnalyticsClient client) {
        TrackingInit.client = client;
        if (!client.config.disabled) {
            application.registerActivityLifecycleCallbacks(client.serviceClient.new LifecycleCallbacks());
        }
    }
}
