/*
 * Builder for ApplicationGraph: the setters store the context, the application and the preferences
 * XML id, and build constructs a new graph from them. Constructing a graph also reads and saves
 * the preference defaults, so each build call repeats that work.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class GraphFactory {
    private GraphFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Context context;
        public Application application;
        /**
         * Stays 0 if it is never set. getXml then fails on resource id 0, and seedDefaults only
         * logs the error.
         */
        public int preferencesXml;

        public Builder context(final Context context) {
            this.context = context;
            return this;
        }

        public Builder application(final Application application) {
            this.application = application;
            return this;
        }

        public Builder preferencesXml(final int preferencesXml) {
            this.preferencesXml = preferencesXml;
            return this;
        }

        public ApplicationGraph build() {
            return new ApplicationGraph(context, application, preferencesXml);
        }
    }
}
