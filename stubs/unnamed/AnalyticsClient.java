/*
 * Stand-in for the analytics SDK's client. It talks to an in-process RemoteService that only keeps
 * what it was told; nothing is sent anywhere.
 */
package unnamed;

public final class AnalyticsClient {
    public static String deviceId;

    public final TrackingConfig config;
    public final ServiceClient serviceClient = new ServiceClient(new RemoteService());

    public AnalyticsClient(final TrackingConfig config) {
        this.config = config;
    }

    public static void setDeviceId(final String id) {
        deviceId = id;
    }

    public static final class Builder {
        public TrackingConfig config;

        public Builder config(final TrackingConfig config) {
            this.config = config;
            return this;
        }

        public AnalyticsClient build() {
            return new AnalyticsClient(config);
        }
    }
}
