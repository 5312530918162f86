/*
 * Stand-in for the analytics SDK's tracking configuration. Nothing is sent anywhere.
 */
package unnamed;

public final class TrackingConfig {
    public final boolean disabled;

    public TrackingConfig(final boolean disabled) {
        this.disabled = disabled;
    }

    public static final class Builder {
        public boolean disabled;

        public Builder setDisabled(final boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public TrackingConfig build() {
            return new TrackingConfig(disabled);
        }
    }
}
